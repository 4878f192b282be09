/*
 * Groups a user_id with a goods_list of nested CartBean entries, each holding goods_id, num and
 * item_id; every value is a string, so num is not checked as a number here.
 */
package cn.callazo.jucat.app.entity;

import java.util.List;

public class CardAddSaveBean {
    private String user_id;
    private List<CartBean> goods_list;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public List<CartBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<CartBean> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * This CartBean differs from CardBean.CartBean, which holds name, img and a CartGoodBean list,
     * so the import must name the intended one.
     */
    public static class CartBean {
        private String goods_id;
        private String num;
        private String item_id;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }
    }
}

/*
 * Holds cart data three levels deep: a CardBean wraps a CartListBean, whose cart list groups
 * CartGoodBean items under named CartBean groups, while its overdue list holds CartGoodBean items
 * directly.
 */
package cn.callazo.jucat.app.entity;

import java.util.List;

public class CardBean {
    private CartListBean cart_list;

    public CartListBean getCart_list() {
        return cart_list;
    }

    public void setCart_list(CartListBean cart_list) {
        this.cart_list = cart_list;
    }

    public static class CartListBean {
        private List<CartBean> cart;
        /**
         * overdue skips the group level, so code that walks both lists must handle two shapes, and
         * either list is null until set.
         */
        private List<CartGoodBean> overdue;

        public List<CartBean> getCart() {
            return cart;
        }

        public void setCart(List<CartBean> cart) {
            this.cart = cart;
        }

        public List<CartGoodBean> getOverdue() {
            return overdue;
        }

        public void setOverdue(List<CartGoodBean> overdue) {
            this.overdue = overdue;
        }
    }

    /**
     * Each group carries a name and img alongside its data list of CartGoodBean items.
     */
    public static class CartBean {
        private String name;
        private String img;
        private List<CartGoodBean> data;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public List<CartGoodBean> getData() {
            return data;
        }

        public void setData(List<CartGoodBean> data) {
            this.data = data;
        }
    }
}

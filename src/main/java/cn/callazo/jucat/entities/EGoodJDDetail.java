/*
 * Pairs a GoodsDetail under goods with a list of Goods under like and a tuwen string. Compared
 * with EGoodDetail the field names differ, and a single string stands in place of the image list.
 */
package cn.callazo.jucat.entities;

import java.util.List;

public class EGoodJDDetail {
    private GoodsDetail goods;
    private List<Goods> like;
    private String tuwen;

    public GoodsDetail getGoods() {
        return goods;
    }

    public void setGoods(GoodsDetail goods) {
        this.goods = goods;
    }

    public List<Goods> getLike() {
        return like;
    }

    public void setLike(List<Goods> like) {
        this.like = like;
    }

    public String getTuwen() {
        return tuwen;
    }

    public void setTuwen(String tuwen) {
        this.tuwen = tuwen;
    }
}

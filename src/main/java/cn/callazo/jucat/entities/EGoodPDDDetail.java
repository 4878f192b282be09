/*
 * Pairs a GoodsPDDDetail under goods with a list of Goods under like, through plain accessors with
 * no defaults.
 */
package cn.callazo.jucat.entities;

import java.util.List;

public class EGoodPDDDetail {
    private GoodsPDDDetail goods;
    private List<Goods> like;

    public GoodsPDDDetail getGoods() {
        return goods;
    }

    public void setGoods(GoodsPDDDetail goods) {
        this.goods = goods;
    }

    public List<Goods> getLike() {
        return like;
    }

    public void setLike(List<Goods> like) {
        this.like = like;
    }
}

/*
 * Bundles one GoodsDetail with a list of Goods under likeGoods and a list of image strings. Each
 * is exposed through a plain getter and setter with no defaults, so any may be null.
 */
package cn.callazo.jucat.entities;

import java.util.List;

public class EGoodDetail {
    private GoodsDetail details;
    private List<Goods> likeGoods;
    private List<String> images;

    public GoodsDetail getDetails() {
        return details;
    }

    public void setDetails(GoodsDetail details) {
        this.details = details;
    }

    public List<Goods> getLikeGoods() {
        return likeGoods;
    }

    public void setLikeGoods(List<Goods> likeGoods) {
        this.likeGoods = likeGoods;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}

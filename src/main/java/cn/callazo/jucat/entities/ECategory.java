/*
 * Bundles a banner string, a list of Category entries, a RecommendGoods object and a list of
 * Goods.
 */
package cn.callazo.jucat.entities;

import java.util.List;

public class ECategory {
    private String banner;
    private List<Category> cateList;
    private RecommendGoods recommendGoods;
    private List<Goods> goodsList;

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public List<Category> getCateList() {
        return cateList;
    }

    public void setCateList(List<Category> cateList) {
        this.cateList = cateList;
    }

    /**
     * recommendGoods and goodsList have only getters, so outside this class they can be filled
     * only by setting the private fields reflectively; until then they are null.
     */
    public RecommendGoods getRecommendGoods() {
        return recommendGoods;
    }

    public List<Goods> getGoodsList() {
        return goodsList;
    }
}

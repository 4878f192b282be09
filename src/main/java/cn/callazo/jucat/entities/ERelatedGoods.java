/*
 * Wraps a list of RelatedGoods items behind a plain getter and setter; the list may be null.
 */
package cn.callazo.jucat.entities;

import java.util.List;

public class ERelatedGoods {
    private List<RelatedGoods> relatedGoodsList;

    public List<RelatedGoods> getRelatedGoodsList() {
        return relatedGoodsList;
    }

    public void setRelatedGoodsList(List<RelatedGoods> relatedGoodsList) {
        this.relatedGoodsList = relatedGoodsList;
    }
}

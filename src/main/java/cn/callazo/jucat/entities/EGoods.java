/*
 * Wraps a single list of Goods, which is stored and returned by reference with no copy.
 */
package cn.callazo.jucat.entities;

import java.util.List;

public class EGoods {
    private List<Goods> goodsList;

    public List<Goods> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<Goods> goodsList) {
        this.goodsList = goodsList;
    }
}

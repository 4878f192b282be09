/*
 * Wraps a list of DouGoods items; the getter returns the stored list itself, possibly null.
 */
package cn.callazo.jucat.entities;

import java.util.List;

public class EDouGoods {
    private List<DouGoods> douGoodsList;

    public List<DouGoods> getDouGoodsList() {
        return douGoodsList;
    }

    public void setDouGoodsList(List<DouGoods> douGoodsList) {
        this.douGoodsList = douGoodsList;
    }
}

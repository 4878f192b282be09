/*
 * Holds a total count and a list of Goods that Gson maps from the JSON key "list".
 */
package cn.callazo.jucat.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecommendGoods {
    /**
     * total is stored on its own and is not derived from the list size, so the two can differ.
     */
    private int total;
    @SerializedName("list")
    private List<Goods> recommendGoodsList;

    public List<Goods> getRecommendGoodsList() {
        return recommendGoodsList;
    }

    public void setRecommendGoodsList(List<Goods> recommendGoodsList) {
        this.recommendGoodsList = recommendGoodsList;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}

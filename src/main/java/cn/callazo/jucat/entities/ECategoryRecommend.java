/*
 * Wraps a list of CategoryRecommend items behind a plain getter and setter; the list is null
 * unless assigned.
 */
package cn.callazo.jucat.entities;

import java.util.List;

public class ECategoryRecommend {
    private List<CategoryRecommend> categoryRecommendList;

    public List<CategoryRecommend> getCategoryRecommendList() {
        return categoryRecommendList;
    }

    public void setCategoryRecommendList(List<CategoryRecommend> categoryRecommendList) {
        this.categoryRecommendList = categoryRecommendList;
    }
}

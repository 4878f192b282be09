/*
 * Bundles three int and seven String values into one Serializable object so they travel as a
 * single unit; each accessor reads or writes its field directly, applying no defaults, ranges or
 * checks.
 */
package cn.callazo.jucat.app.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or retyping a field makes earlier serialized copies unreadable.
 */
public class GoodgetInputBean implements Serializable {
    /**
     * rebate, limit and page are ints, so an unset one reads as 0 rather than null, and a caller
     * cannot tell "not set" from zero.
     */
    private int rebate;
    private int limit;
    private String user_id;
    private String category_id;
    private String recommend;
    private String hot;
    private String search;
    /**
     * order_key and order_value are separate strings; nothing here checks that they are set
     * together.
     */
    private String order_key;
    private String order_value;
    private int page;

    public int getRebate() {
        return rebate;
    }

    public void setRebate(int rebate) {
        this.rebate = rebate;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public String getOrder_key() {
        return order_key;
    }

    public void setOrder_key(String order_key) {
        this.order_key = order_key;
    }

    public String getOrder_value() {
        return order_value;
    }

    public void setOrder_value(String order_value) {
        this.order_value = order_value;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}

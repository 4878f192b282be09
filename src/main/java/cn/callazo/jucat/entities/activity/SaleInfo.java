/*
 * Mutable record with an int id, a title, copywriting text, a long create_time and a goods_info
 * list of strings.
 */
package cn.callazo.jucat.entities.activity;

import java.util.List;

public class SaleInfo {
    /**
     * id is a primitive int and reads 0 until set.
     */
    private int id;
    private String title;
    private String copywriting;
    private long create_time;
    /**
     * goods_info here is a List of String, while GoodsInfo uses the same field name for a List of
     * ActivityGoodsInfo, so code written for one class's field does not fit the other.
     */
    private List<String> goods_info;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCopywriting() {
        return copywriting;
    }

    public void setCopywriting(String copywriting) {
        this.copywriting = copywriting;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public List<String> getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(List<String> goods_info) {
        this.goods_info = goods_info;
    }
}

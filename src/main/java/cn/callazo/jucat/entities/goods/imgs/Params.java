/*
 * Mutable holder for a childrenStyle string, a picUrl string and a Size object. Accessors store
 * and return values unchanged, and any field never set reads back as null.
 */
package cn.callazo.jucat.entities.goods.imgs;

public class Params {

    private String childrenStyle;
    private Size size;
    private String picUrl;

    public void setChildrenStyle(String childrenStyle) {
        this.childrenStyle = childrenStyle;
    }

    public String getChildrenStyle() {
        return childrenStyle;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public Size getSize() {
        return size;
    }

    public void setSize(Size size) {
        this.size = size;
    }
}

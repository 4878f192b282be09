/*
 * Groups a string id, one GoodsDetail and a list of image strings. GoodsInfo holds a list of
 * these.
 */
package cn.callazo.jucat.entities.activity;

import cn.callazo.jucat.entities.GoodsDetail;

import java.util.List;

public class ActivityGoodsInfo {
    private String id;
    private GoodsDetail details;
    /**
     * img keeps the list passed to setImg, so later changes to that same list show through getImg.
     */
    private List<String> img;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public GoodsDetail getDetails() {
        return details;
    }

    public void setDetails(GoodsDetail details) {
        this.details = details;
    }

    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }
}

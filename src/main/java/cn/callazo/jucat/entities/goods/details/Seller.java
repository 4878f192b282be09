/*
 * Holds shopIcon, shopName and taoShopUrl strings plus a list of Evaluates, and sits beside Item
 * inside the details Data class.
 */
package cn.callazo.jucat.entities.goods.details;

import java.util.List;

public class Seller {
    private String shopIcon;
    private String shopName;
    private String taoShopUrl;
    /**
     * evaluates keeps the list reference given to setEvaluates and may be null, so check for null
     * before iterating.
     */
    private List<Evaluates> evaluates;

    public String getShopIcon() {
        return shopIcon;
    }

    public void setShopIcon(String shopIcon) {
        this.shopIcon = shopIcon;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getTaoShopUrl() {
        return taoShopUrl;
    }

    public void setTaoShopUrl(String taoShopUrl) {
        this.taoShopUrl = taoShopUrl;
    }

    public List<Evaluates> getEvaluates() {
        return evaluates;
    }

    public void setEvaluates(List<Evaluates> evaluates) {
        this.evaluates = evaluates;
    }
}

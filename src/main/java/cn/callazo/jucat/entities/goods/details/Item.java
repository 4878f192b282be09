/*
 * Holds a single moduleDescUrl string at the Item level of a details response.
 */
package cn.callazo.jucat.entities.goods.details;

public class Item {
    private String moduleDescUrl;

    public String getModuleDescUrl() {
        return moduleDescUrl;
    }

    public void setModuleDescUrl(String moduleDescUrl) {
        this.moduleDescUrl = moduleDescUrl;
    }
}

/*
 * Top-level holder that wraps a Data object alongside the api and v strings. Accessors pass values
 * through untouched, so absent fields read back as null.
 */
package cn.callazo.jucat.entities.goods.imgs;

public class TBGoodsDetailsImgsResponse {

    private String api;
    private Data data;
    private String v;

    public void setApi(String api) {
        this.api = api;
    }

    public String getApi() {
        return api;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public void setV(String v) {
        this.v = v;
    }

    public String getV() {
        return v;
    }
}

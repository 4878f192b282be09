/*
 * Top of the details tree: one Data that holds the Seller and the Item.
 */
package cn.callazo.jucat.entities.goods.details;

public class TBGoodsDetailsResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}

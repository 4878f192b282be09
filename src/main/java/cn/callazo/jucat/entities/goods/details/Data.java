/*
 * Pairs a Seller and an Item for one TBGoodsDetailsResponse; either may be null until set.
 */
package cn.callazo.jucat.entities.goods.details;

public class Data {
    private Seller seller;
    private Item item;

    public Seller getSeller() {
        return seller;
    }

    public void setSeller(Seller seller) {
        this.seller = seller;
    }

    public Item getItem() {
        return item;
    }

    public void setItem(Item item) {
        this.item = item;
    }
}

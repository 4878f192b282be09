/*
 * Models the full record for one goods item: scalar fields for names, text, prices and counts, one
 * nested grade object, and four lists of nested beans for images, spec filters, spec prices and
 * related goods. The whole object graph implements Serializable so it can be written as one
 * object. Accessors store and hand out object and list references directly, so a caller that
 * mutates a returned list changes this bean's state. Nothing fills defaults, so unset objects and
 * lists stay null.
 */
package cn.callazo.jucat.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization needs every object reached through a non-transient field to be Serializable
 * when written, or it throws NotSerializableException; that is why the nested beans shown here
 * implement it. With no serialVersionUID declared, changing any field changes the derived one and
 * old serialized copies no longer read back.
 */
public class GoodsDetailbean implements Serializable {
    private int goods_id;
    private String goods_name;
    private String goods_image;
    /**
     * goods_remark and goods_content are independent strings; neither is derived from the other.
     */
    private String goods_remark;
    private String goods_content;
    /**
     * Prices, score and both commission values are Strings, so comparing shop_price with
     * market_price needs parsing first: a plain string compare puts "9.00" after "10.00" because
     * '9' sorts after '1'.
     */
    private String shop_price;
    private String market_price;
    private String score;
    private String commission;
    /**
     * commission and commission_new are stored side by side; this class does not compute one from
     * the other.
     */
    private String commission_new;
    private String qfg;
    private String label;
    private int xg;
    private int sales_sum;
    private int store_count;
    /**
     * is_on_sale is an int, not a boolean, so any value is accepted and it reads 0 when never set.
     */
    private int is_on_sale;
    /**
     * The MyBean values sit two levels down, so getGrade().getMy().getScore() throws
     * NullPointerException if either level was never set.
     */
    private GoodsGradeBean grade;
    /**
     * Each list stays null until set; callers iterating must check for null as well as for empty.
     */
    private List<GoodsImagesBean> goods_images;
    private List<FilterSpecBean> filter_spec;
    private List<SpecGoodsPriceBean> spec_goods_price;
    private List<RecommendGoodsBean> recommend_goods;

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getGoods_remark() {
        return goods_remark;
    }

    public void setGoods_remark(String goods_remark) {
        this.goods_remark = goods_remark;
    }

    public String getGoods_content() {
        return goods_content;
    }

    public void setGoods_content(String goods_content) {
        this.goods_content = goods_content;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getCommission_new() {
        return commission_new;
    }

    public void setCommission_new(String commission_new) {
        this.commission_new = commission_new;
    }

    public String getQfg() {
        return qfg;
    }

    public void setQfg(String qfg) {
        this.qfg = qfg;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getXg() {
        return xg;
    }

    public void setXg(int xg) {
        this.xg = xg;
    }

    public int getSales_sum() {
        return sales_sum;
    }

    public void setSales_sum(int sales_sum) {
        this.sales_sum = sales_sum;
    }

    public int getStore_count() {
        return store_count;
    }

    public void setStore_count(int store_count) {
        this.store_count = store_count;
    }

    public int getIs_on_sale() {
        return is_on_sale;
    }

    public void setIs_on_sale(int is_on_sale) {
        this.is_on_sale = is_on_sale;
    }

    public GoodsGradeBean getGrade() {
        return grade;
    }

    public void setGrade(GoodsGradeBean grade) {
        this.grade = grade;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries changes this bean.
     */
    public List<GoodsImagesBean> getGoods_images() {
        return goods_images;
    }

    public void setGoods_images(List<GoodsImagesBean> goods_images) {
        this.goods_images = goods_images;
    }

    public List<FilterSpecBean> getFilter_spec() {
        return filter_spec;
    }

    public void setFilter_spec(List<FilterSpecBean> filter_spec) {
        this.filter_spec = filter_spec;
    }

    public List<SpecGoodsPriceBean> getSpec_goods_price() {
        return spec_goods_price;
    }

    public void setSpec_goods_price(List<SpecGoodsPriceBean> spec_goods_price) {
        this.spec_goods_price = spec_goods_price;
    }

    public List<RecommendGoodsBean> getRecommend_goods() {
        return recommend_goods;
    }

    public void setRecommend_goods(List<RecommendGoodsBean> recommend_goods) {
        this.recommend_goods = recommend_goods;
    }

    /**
     * Wraps a single MyBean and adds nothing beyond that extra level of nesting.
     */
    public static class GoodsGradeBean implements Serializable {
        private MyBean my;

        public MyBean getMy() {
            return my;
        }

        public void setMy(MyBean my) {
            this.my = my;
        }
    }

    /**
     * Static, and declared beside GoodsGradeBean rather than inside it, so it can be created on
     * its own; its score is separate from the outer bean's score field, and is_deduction is an int
     * that reads 0 when unset.
     */
    public static class MyBean implements Serializable {
        private int is_deduction;
        private String score;

        public int getIs_deduction() {
            return is_deduction;
        }

        public void setIs_deduction(int is_deduction) {
            this.is_deduction = is_deduction;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }

    /**
     * Holds one image_url; entries in goods_images keep whatever order the list was given.
     */
    public static class GoodsImagesBean implements Serializable {
        private String image_url;

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }
    }

    /**
     * Pairs a spec_name with its list of values; spec_value can be null or empty whatever the name
     * holds.
     */
    public static class FilterSpecBean implements Serializable {
        private String spec_name;
        private List<SpecValueBean> spec_value;

        public String getSpec_name() {
            return spec_name;
        }

        public void setSpec_name(String spec_name) {
            this.spec_name = spec_name;
        }

        public List<SpecValueBean> getSpec_value() {
            return spec_value;
        }

        public void setSpec_value(List<SpecValueBean> spec_value) {
            this.spec_value = spec_value;
        }
    }

    /**
     * Repeats a subset of the outer fields (id, name, image, price, score) with the same names and
     * types, and carries no reference back to the outer bean.
     */
    public static class RecommendGoodsBean implements Serializable {
        private String goods_name;
        private String goods_image;
        private String shop_price;
        private String score;
        private int goods_id;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public String getShop_price() {
            return shop_price;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }
    }
}

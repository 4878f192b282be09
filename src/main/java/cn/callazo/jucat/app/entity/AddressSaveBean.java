/*
 * Collects the fields of an address to be saved: int ids for the address and the user, consignee
 * and mobile, each area level both as an int id and as a _name string, the street address and an
 * is_default int. Every field is a plain private value with its own getter and setter, and nothing
 * here validates them or links one to another.
 */
package cn.callazo.jucat.app.entity;

public class AddressSaveBean {
    /**
     * address_id and user_id read 0 until set, and this class cannot tell that 0 apart from an
     * assigned id of 0.
     */
    private int address_id;
    private int user_id;
    private String consignee;
    private String mobile;
    /**
     * Each int area id has a matching _name field below, and the setters are independent; setting
     * province to a new id leaves province_name unchanged until setProvince_name is also called.
     */
    private int province;
    private int city;
    private int district;
    private int twon;
    private String province_name;
    private String city_name;
    private String district_name;
    private String twon_name;
    private String address;
    /**
     * is_default is an int, matching AddressBean, so the value passes between the two without
     * conversion.
     */
    private int is_default;

    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getProvince() {
        return province;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public int getDistrict() {
        return district;
    }

    public void setDistrict(int district) {
        this.district = district;
    }

    public int getTwon() {
        return twon;
    }

    public void setTwon(int twon) {
        this.twon = twon;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public String getTwon_name() {
        return twon_name;
    }

    public void setTwon_name(String twon_name) {
        this.twon_name = twon_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }
}

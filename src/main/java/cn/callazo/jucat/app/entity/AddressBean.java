/*
 * Serializable address record for display: an int address_id, consignee and mobile, province,
 * city, district and twon names as strings, the street address, an is_default int and a check
 * boolean, each with a plain getter and setter.
 */
package cn.callazo.jucat.app.entity;

import java.io.Serializable;

public class AddressBean implements Serializable {
    /**
     * is_default is an int rather than a boolean, the same type AddressSaveBean uses, so a value
     * can be copied across without conversion.
     */
    private int is_default;
    private int address_id;
    private String consignee;
    private String mobile;
    /**
     * Area levels are names held as strings here, while AddressSaveBean carries each level as an
     * int id plus a separate _name string, so converting this record into that one needs ids this
     * class does not hold.
     */
    private String province;
    private String city;
    private String district;
    private String twon;
    private String address;
    /**
     * check starts false and no code here ties it to is_default, so the two can disagree.
     */
    private boolean check;

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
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

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getTwon() {
        return twon;
    }

    public void setTwon(String twon) {
        this.twon = twon;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}

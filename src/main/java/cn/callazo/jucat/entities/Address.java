/*
 * Serializable postal address with the contact's name and mobile number, so a whole address can
 * travel in an Intent extra or a Bundle.
 */
package cn.callazo.jucat.entities;

import java.io.Serializable;

public class Address implements Serializable {
    /**
     * int, so an address whose id was never set reads 0.
     */
    private int id;
    private String name;
    private String mobile;
    /**
     * Province, city, district and street go from broad to narrow and are independent Strings,
     * each null until set; nothing here joins or checks them.
     */
    private String province;
    private String city;
    private String district;
    private String street;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }
}

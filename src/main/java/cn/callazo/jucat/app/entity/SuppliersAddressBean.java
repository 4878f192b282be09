/*
 * Holds a supplier's contact name and phone, and an address split into province, city, district
 * and supplier_address, all as strings with no checks.
 */
package cn.callazo.jucat.app.entity;

public class SuppliersAddressBean {
    private String suppliers_contacts;
    /**
     * The phone is a String, so it keeps leading zeros and symbols such as '+' that a numeric type
     * would lose.
     */
    private String suppliers_phone;
    private String province;
    private String city;
    private String district;
    /**
     * Each of the four address parts is a separate field that starts null. Code joining them must
     * skip or replace null parts, or string concatenation writes the text "null".
     */
    private String supplier_address;

    public String getSuppliers_contacts() {
        return suppliers_contacts;
    }

    public void setSuppliers_contacts(String suppliers_contacts) {
        this.suppliers_contacts = suppliers_contacts;
    }

    public String getSuppliers_phone() {
        return suppliers_phone;
    }

    public void setSuppliers_phone(String suppliers_phone) {
        this.suppliers_phone = suppliers_phone;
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

    public String getSupplier_address() {
        return supplier_address;
    }

    public void setSupplier_address(String supplier_address) {
        this.supplier_address = supplier_address;
    }
}

/*
 * Carries one address selection at four levels, province, city, district and twon, with each level
 * stored twice: as an int id and as a display name. The pairs are independent fields, so setting
 * an id leaves its name unchanged and nothing keeps the two in step.
 */
package cn.callazo.jucat.app.entity;

public class P_c_d_t_bean {
    private int province_id;
    private int city_id;
    private int district_id;
    /**
     * twon_id is the fourth level beside district_id; like the other ids it defaults to 0 when
     * never set.
     */
    private int twon_id;
    /**
     * The names start null, unlike the ids, so code joining them into one address string must
     * handle a level left unset.
     */
    private String province_name;
    private String city_name;
    private String district_name;
    private String twon_name;

    public int getProvince_id() {
        return province_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public int getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(int district_id) {
        this.district_id = district_id;
    }

    public int getTwon_id() {
        return twon_id;
    }

    public void setTwon_id(int twon_id) {
        this.twon_id = twon_id;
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
}

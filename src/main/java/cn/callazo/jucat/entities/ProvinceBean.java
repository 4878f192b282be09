/*
 * Pairs a name with a list of CityBean entries.
 */
package cn.callazo.jucat.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProvinceBean {
    private String name;
    /**
     * Gson reads and writes this list under the JSON key city instead of the field name cityList.
     */
    @SerializedName("city")
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    /**
     * Returns the same name as getName, giving a second accessor for display text.
     */
    public String getPickerViewText() {
        return name;
    }
}

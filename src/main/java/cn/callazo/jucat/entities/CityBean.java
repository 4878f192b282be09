/*
 * Pairs a name with a list of area strings; the list is stored and returned as given, not copied.
 */
package cn.callazo.jucat.entities;

import java.util.List;

public class CityBean {
    private String name;
    private List<String> area;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getArea() {
        return area;
    }

    public void setArea(List<String> area) {
        this.area = area;
    }
}

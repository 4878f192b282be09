/*
 * Plain mutable holder of three strings, name, image and time, each behind a getter and setter
 * that store and return the value with no parsing or checks.
 */
package cn.callazo.jucat.entities;

public class Robots {
    private String name;
    private String image;
    private String time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}

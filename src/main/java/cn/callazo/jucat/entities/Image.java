/*
 * Wraps one int resource value, which reads 0 until set.
 */
package cn.callazo.jucat.entities;

public class Image {
    private int resource;

    public int getResource() {
        return resource;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }
}

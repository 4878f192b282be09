/*
 * Holds a single integer mobile setting with a plain getter and setter.
 */
package cn.callazo.jucat.app.entity;

public class PrivacyBean {

    private int mobile;

    public int getMobile() {
        return mobile;
    }

    public void setMobile(int mobile) {
        this.mobile = mobile;
    }
}

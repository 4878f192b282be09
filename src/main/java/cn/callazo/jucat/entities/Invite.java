/*
 * Holds avatar and username as public fields that are read directly, and mobile and wx behind
 * getters and setters.
 */
package cn.callazo.jucat.entities;

public class Invite {
    public String avatar;
    public String username;
    private String mobile;
    private String wx;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }
}

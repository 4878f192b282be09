/*
 * Collects nine String values, from username to device, through setters only; the class declares
 * no getters.
 */
package cn.callazo.jucat.entities.body;

public class ThirdLoginBody {
    private String username;
    private String avatar;
    /**
     * sex is a String here, unlike the int sex in UserInfo, so a numeric code must be turned into
     * text before setSex.
     */
    private String sex;
    private String unionid;
    private String type;
    /**
     * status is free text with no allowed values checked, and any field left unset stays null.
     */
    private String status;
    private String mobile;
    private String alias;
    private String device;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setDevice(String device) {
        this.device = device;
    }
}

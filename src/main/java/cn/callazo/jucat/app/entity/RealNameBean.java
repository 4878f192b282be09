/*
 * Holds four string fields for one real-name record: uid, realname, idcard and image. None of them
 * is validated, and idcard is kept as text, so it keeps any leading zeros that a numeric type
 * would drop.
 */
package cn.callazo.jucat.app.entity;

public class RealNameBean {
    private String uid;
    private String realname;
    private String idcard;
    private String image;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}

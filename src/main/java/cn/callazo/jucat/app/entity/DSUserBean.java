/*
 * Serializable user summary with an int uid, a nickname and an avatar string. An unset uid reads
 * as 0, and nothing here tells that apart from a real id.
 */
package cn.callazo.jucat.app.entity;

import java.io.Serializable;

public class DSUserBean implements Serializable {
    private int uid;
    private String nickname;
    private String avatar;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}

/*
 * Holds one entry in a ranking list: user id, nickname, avatar, rank position, score and money.
 * getMoney and getScore turn a null or empty value into "0". getNickname turns it into "--".
 * Avatar, uid and rankin come back as stored.
 */
package cn.callazo.jucat.app.entity;

import android.text.TextUtils;

public class RankinBean extends Entity {
    private int uid;
    private String score;
    private String nickname;
    private String avatar;
    /**
     * Rank position as an int; 0 when the response left it unset.
     */
    private int rankin;
    private String money;

    public String getMoney() {
        return TextUtils.isEmpty(money) ? "0" : money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getScore() {
        return TextUtils.isEmpty(score) ? "0" : score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getNickname() {
        return TextUtils.isEmpty(nickname) ? "--": nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * No fallback here, so a missing avatar comes back as null.
     */
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getRankin() {
        return rankin;
    }

    public void setRankin(int rankin) {
        this.rankin = rankin;
    }

    /**
     * Prints the raw fields, not the getter values. A null money shows as 'null' here, while
     * getMoney returns "0".
     */
    @Override
    public String toString() {
        return "RankinBean{" +
                "uid=" + uid +
                ", score='" + score + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", rankin=" + rankin +
                ", money='" + money + '\'' +
                '}';
    }
}

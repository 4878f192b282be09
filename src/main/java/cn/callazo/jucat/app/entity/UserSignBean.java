/*
 * Holds a user's sign-in data: uid, three streak or total counts, the sign score, the sign time, a
 * score, a boolean flag and an extra user score. Every accessor reads or writes its field
 * directly. Strings may therefore be null and numbers 0 or false when the source omitted them.
 */
package cn.callazo.jucat.app.entity;

public class UserSignBean extends Entity {

    private int uid;
    /**
     * The three continuity counts are plain ints, each 0 until set.
     */
    private int continuity_in;
    private int continuity_max;
    private int continuity_all;
    private String sign_score;
    /**
     * Stored and returned as a long with no unit conversion.
     */
    private long sign_time;
    private String score;
    /**
     * Starts false. Its getter is named isBools, the Java bean form for a boolean property.
     */
    private boolean bools;

    //    额外用户分数
    public String getUser_score() {
        return user_score;
    }

    public void setUser_score(String user_score) {
        this.user_score = user_score;
    }

    /**
     * Declared after its accessors; null until set.
     */
    private String user_score;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getContinuity_in() {
        return continuity_in;
    }

    public void setContinuity_in(int continuity_in) {
        this.continuity_in = continuity_in;
    }

    public int getContinuity_max() {
        return continuity_max;
    }

    public void setContinuity_max(int continuity_max) {
        this.continuity_max = continuity_max;
    }

    public int getContinuity_all() {
        return continuity_all;
    }

    public void setContinuity_all(int continuity_all) {
        this.continuity_all = continuity_all;
    }

    public long getSign_time() {
        return sign_time;
    }

    public void setSign_time(long sign_time) {
        this.sign_time = sign_time;
    }

    /**
     * Returned as stored, so it is null when absent, unlike the "0" fallbacks in the other beans
     * in this package.
     */
    public String getSign_score() {
        return sign_score;
    }

    public void setSign_score(String sign_score) {
        this.sign_score = sign_score;
    }

    public boolean isBools() {
        return bools;
    }

    public void setBools(boolean bools) {
        this.bools = bools;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }



}

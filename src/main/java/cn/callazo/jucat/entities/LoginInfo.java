/*
 * Serializable holder for a phone number, a password and a token, all Strings, with plain
 * accessors.
 */
package cn.callazo.jucat.entities;

import java.io.Serializable;

public class LoginInfo implements Serializable {
    private String phoneNum;
    /**
     * None of the fields is transient, so serialization writes each of them out.
     */
    private String passWord;
    private String token;

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

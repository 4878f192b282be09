/*
 * The "data" object becomes a private EDirectUser, set by Gson reflection and read through
 * geteDirectUser.
 */
package cn.callazo.jucat.response;

import cn.callazo.jucat.entities.EDirectUser;

import com.google.gson.annotations.SerializedName;

public class DirectUserResponse extends BaseResponse {
    @SerializedName("data")
    private EDirectUser eDirectUser;

    public EDirectUser geteDirectUser() {
        return eDirectUser;
    }
}

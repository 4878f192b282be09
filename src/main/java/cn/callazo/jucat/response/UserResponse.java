/*
 * The "data" object becomes user, and BindCodeAct saves its token on success.
 */
package cn.callazo.jucat.response;

import cn.callazo.jucat.entities.User;

import com.google.gson.annotations.SerializedName;

public class UserResponse extends BaseResponse {
    @SerializedName("data")
    public User user;
}

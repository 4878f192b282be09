/*
 * The "data" object is read into the public userInfo as one UserInfo.
 */
package cn.callazo.jucat.response;

import cn.callazo.jucat.entities.UserInfo;

import com.google.gson.annotations.SerializedName;

public class UserInfoResponse extends BaseResponse {
    @SerializedName("data")
    public UserInfo userInfo;
}

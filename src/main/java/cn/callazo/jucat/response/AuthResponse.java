/*
 * Reply whose "data" is one string, read into url.
 */
package cn.callazo.jucat.response;

import com.google.gson.annotations.SerializedName;

public class AuthResponse extends BaseResponse {
    @SerializedName("data")
    public String url;
}

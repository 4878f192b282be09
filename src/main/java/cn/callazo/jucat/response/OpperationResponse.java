/*
 * Reply whose "data" is one string, read into number.
 */
package cn.callazo.jucat.response;

import com.google.gson.annotations.SerializedName;

public class OpperationResponse extends BaseResponse {
    @SerializedName("data")
    public String number;
}

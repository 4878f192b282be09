/*
 * The "data" object is read into the public payInfo as one PayInfo.
 */
package cn.callazo.jucat.response;

import cn.callazo.jucat.entities.PayInfo;

import com.google.gson.annotations.SerializedName;

public class WxPayResponse extends BaseResponse {
    @SerializedName("data")
    public PayInfo payInfo;
}

/*
 * The "data" object, not a list, is read into the public myEarning.
 */
package cn.callazo.jucat.response;

import cn.callazo.jucat.entities.MyEarning;

import com.google.gson.annotations.SerializedName;

public class MyEarningResponse extends BaseResponse {
    @SerializedName("data")
    public MyEarning myEarning;
}

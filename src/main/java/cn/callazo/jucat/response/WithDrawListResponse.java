/*
 * Gson reads the "data" array into the public withDrawList of WithDraw entries.
 */
package cn.callazo.jucat.response;

import cn.callazo.jucat.entities.WithDraw;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WithDrawListResponse extends BaseResponse {
    @SerializedName("data")
    public List<WithDraw> withDrawList;
}

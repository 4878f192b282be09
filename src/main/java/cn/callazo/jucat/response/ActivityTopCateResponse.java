/*
 * Gson reads the reply's "data" array into topCates, next to the inherited code and msg.
 */
package cn.callazo.jucat.response;

import cn.callazo.jucat.entities.activity.TopCate;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivityTopCateResponse extends BaseResponse {
    @SerializedName("data")
    public List<TopCate> topCates;
}

/*
 * Gson reads the reply's "data" array into goodsInfos, next to the inherited code and msg.
 */
package cn.callazo.jucat.response;

import cn.callazo.jucat.entities.activity.GoodsInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivityGoodsInfoResponse extends BaseResponse {
    @SerializedName("data")
    public List<GoodsInfo> goodsInfos;
}

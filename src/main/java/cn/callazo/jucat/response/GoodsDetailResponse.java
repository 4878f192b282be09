/*
 * The "data" object becomes a private EGoodDetail, set by Gson and read through geteGoodDetail.
 */
package cn.callazo.jucat.response;

import cn.callazo.jucat.entities.EGoodDetail;

import com.google.gson.annotations.SerializedName;

public class GoodsDetailResponse extends BaseResponse {
    @SerializedName("data")
    private EGoodDetail eGoodDetail;

    public EGoodDetail geteGoodDetail() {
        return eGoodDetail;
    }
}

/*
 * The "data" object becomes a private EGoodJDDetail, set by Gson reflection and read through
 * geteGoodJDDetail.
 */
package cn.callazo.jucat.response;

import cn.callazo.jucat.entities.EGoodJDDetail;

import com.google.gson.annotations.SerializedName;

public class GoodsJDDetailResponse extends BaseResponse {
    @SerializedName("data")
    private EGoodJDDetail eGoodJDDetail;

    public EGoodJDDetail geteGoodJDDetail() {
        return eGoodJDDetail;
    }
}

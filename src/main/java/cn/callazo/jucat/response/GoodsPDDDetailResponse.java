/*
 * The "data" object becomes a private EGoodPDDDetail, set by Gson reflection and read through
 * geteGoodPDDDetail.
 */
package cn.callazo.jucat.response;

import cn.callazo.jucat.entities.EGoodPDDDetail;

import com.google.gson.annotations.SerializedName;

public class GoodsPDDDetailResponse extends BaseResponse {
    @SerializedName("data")
    private EGoodPDDDetail eGoodPDDDetail;

    public EGoodPDDDetail geteGoodPDDDetail() {
        return eGoodPDDDetail;
    }
}

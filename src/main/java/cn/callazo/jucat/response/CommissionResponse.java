/*
 * The "data" object becomes a private CommissionInfo that Gson sets by reflection and callers read
 * with getCommissionInfo.
 */
package cn.callazo.jucat.response;

import cn.callazo.jucat.entities.CommissionInfo;

import com.google.gson.annotations.SerializedName;

public class CommissionResponse extends BaseResponse {
    @SerializedName("data")
    private CommissionInfo commissionInfo;

    public CommissionInfo getCommissionInfo() {
        return commissionInfo;
    }
}

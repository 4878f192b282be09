/*
 * Gson reads the reply's "data" array into saleInfos, next to the inherited code and msg.
 */
package cn.callazo.jucat.response;

import cn.callazo.jucat.entities.activity.SaleInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivitySaleInfoResponse extends BaseResponse {
    @SerializedName("data")
    public List<SaleInfo> saleInfos;
}

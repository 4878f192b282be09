/*
 * The "data" object, not a list, is read into the public eGoods.
 */
package cn.callazo.jucat.response;

import cn.callazo.jucat.entities.EGoods;

import com.google.gson.annotations.SerializedName;

public class GoodsResponse extends BaseResponse {
    @SerializedName("data")
    public EGoods eGoods;
}

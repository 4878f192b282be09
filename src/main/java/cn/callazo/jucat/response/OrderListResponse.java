/*
 * Gson reads the "data" array into the public orderList of Order entries.
 */
package cn.callazo.jucat.response;

import cn.callazo.jucat.entities.Order;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderListResponse extends BaseResponse {
    @SerializedName("data")
    public List<Order> orderList;
}

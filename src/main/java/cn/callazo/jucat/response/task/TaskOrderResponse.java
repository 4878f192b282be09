/*
 * Gson deserializes the reply's data array into a list of TaskOrder entries; the other fields come
 * from BaseResponse.
 */
package cn.callazo.jucat.response.task;

import cn.callazo.jucat.entities.task.TaskOrder;
import cn.callazo.jucat.response.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskOrderResponse extends BaseResponse {
    @SerializedName("data")
    public List<TaskOrder> taskOrders;
}

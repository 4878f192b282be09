/*
 * Gson deserializes the reply's data array into a list of TaskManage entries; the other fields
 * come from BaseResponse.
 */
package cn.callazo.jucat.response.task;

import cn.callazo.jucat.entities.task.TaskManage;
import cn.callazo.jucat.response.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskManageResponse extends BaseResponse {

    @SerializedName("data")
    public List<TaskManage> taskManages;
}

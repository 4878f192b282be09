/*
 * Gson reads the reply's data object into taskDetail; every other field comes from BaseResponse.
 */
package cn.callazo.jucat.response.task;

import cn.callazo.jucat.entities.task.TaskDetail;
import cn.callazo.jucat.response.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class TaskDetailResponse extends BaseResponse {
    @SerializedName("data")
    public TaskDetail taskDetail;
}

/*
 * Gson maps the reply's data object onto eTask; the other fields come from BaseResponse.
 */
package cn.callazo.jucat.response.task;

import cn.callazo.jucat.entities.task.ETask;
import cn.callazo.jucat.response.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class TaskListResponse extends BaseResponse {

    @SerializedName("data")
    public ETask eTask;
}

/*
 * Maps only BaseResponse's code, msg and taskMsg; data is not read.
 */
package cn.callazo.jucat.response.task;

import cn.callazo.jucat.response.BaseResponse;

public class TaskPubResponse extends BaseResponse {

}

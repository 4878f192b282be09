/*
 * Only the inherited code, msg and taskMsg are mapped; data is not read.
 */
package cn.callazo.jucat.response;

public class TopCategoryResponse extends BaseResponse {

}

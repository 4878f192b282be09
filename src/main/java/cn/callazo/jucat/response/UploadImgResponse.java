/*
 * Only code, msg and taskMsg are mapped, and any data returned is ignored.
 */
package cn.callazo.jucat.response;

public class UploadImgResponse extends BaseResponse {

}

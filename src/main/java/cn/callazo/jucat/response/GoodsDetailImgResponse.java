/*
 * Maps only BaseResponse's code, msg and taskMsg; a data field is not read.
 */
package cn.callazo.jucat.response;

public class GoodsDetailImgResponse extends BaseResponse {

}

/*
 * Maps only the inherited code, msg and taskMsg; data is not read.
 */
package cn.callazo.jucat.response;

public class TeamResponse extends BaseResponse {

}

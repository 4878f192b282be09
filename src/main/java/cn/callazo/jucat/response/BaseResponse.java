/*
 * Shared reply fields: the screens compare code with Contant.SUCCESS and show taskMsg on failure.
 */
package cn.callazo.jucat.response;

public class BaseResponse {
    public int code;
    public String msg;
    public String taskMsg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

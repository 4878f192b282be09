/*
 * Generic reply wrapper whose data payload is typed by T, beside code, msg and errorCode.
 */
package cn.callazo.jucat.response;

public class BaseEntity<T> {
    public int code;
    public String msg;
    public String errorCode;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}

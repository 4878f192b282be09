package cn.callazo.jucat.app.errors;

/**
 * A failed request as the listeners see it: its kind (1 network, 2 parse, 3 server), the code and
 * the message.
 */
public class ApiError {

    public int type;
    public String errorCode;
    public String errorMsg;

    public ApiError(int type, String errorCode, String errorMsg) {
        this.type = type;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorShowMsg() {
        return errorMsg == null ? "" : errorMsg;
    }
}

package cn.callazo.jucat.app.errors;

/**
 * Standard HTTP status codes next to app-specific codes. 1002 and 1004 fall outside the HTTP
 * status range, so the two kinds never share a value.
 */
public interface ResponseCode {
    //500 Internal Server Error 服务器内部错误
    int INTERNAL_SERVER_ERROR = 500;
    //503 Service Unavailable 服务不可用
    int SERVICE_UNAVAILABLE = 503;
    //504 Gateway Timeout 网关超时
    int GATEWAY_TIMEOUT = 504;
    //502 Bad Gateway 网关错误。
    int BAD_GATEWAY = 502;
    //404 Not Found 请求失败，请求所希望得到的资源未被在服务器上发现。
    int NOT_FOUND = 404;
    //403 Forbidden 请求经过服务器理解，但是拒绝执行它。
    int FORBIDDEN = 403;
    //401 Unauthorized 请求要求身份验证。 对于需要登录的网页，服务器可能返回此响应。
    int UNAUTHORIZED = 401;
    //408 Request Timeout 服务器等候请求时发生超时
    int REQUEST_TIMEOUT = 408;
    //1002 非管理员权限
    int UN_PERMISSION = 1002;
    //1004 公会用户详细信息未完善
    int GOOGKER_INFO_INCOMPLETE = 1004;
}

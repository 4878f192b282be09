/*
 * Wraps an ApiError in a fastjson JSONException so callers can read it back through getApiError.
 */
package cn.callazo.jucat.app.errors;

import com.alibaba.fastjson.JSONException;

public class ResultException extends JSONException {

    private ApiError apiError;

    public ApiError getApiError() {
        return apiError;
    }

    public ResultException(ApiError apiError) {
        this.apiError = apiError;
    }
}

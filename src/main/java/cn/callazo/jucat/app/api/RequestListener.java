package cn.callazo.jucat.app.api;

import cn.callazo.jucat.app.errors.ApiError;

/**
 * Lifecycle callbacks for one request: start, then success with data or an ApiError, then finish.
 */
public interface RequestListener<T> {

    void onError(ApiError error);

    void onSuccess(T data);

    void onStart();

    void onFinish();

}

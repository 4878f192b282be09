package cn.callazo.jucat.app.api;

import cn.callazo.jucat.response.BaseEntity;

import rx.functions.Func1;

/**
 * Mapping step in an Rx chain that unwraps a BaseEntity response to its data field.
 */
public class ResultFunc<T> implements Func1<BaseEntity<T>, T> {

    public T call(BaseEntity<T> httpResItem) {
        return httpResItem.data;
    }
}

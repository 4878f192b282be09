/** Stand-in for selmedex SDK (not served): receives the body of a successful request. */
package com.selmedex.sdk.common.listener;

public interface IHttpCallback {
    void onResponse(String result);
}

/** Stand-in for JD Kepler (not served): status callback of an open request. */
package com.kepler.jd.Listener;

public interface OpenAppAction {
    void onStatus(int status, String url);
}

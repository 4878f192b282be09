/** Stand-in for obvadex ad mediation (not served): there is no report service, so reports are only logged. */
package com.obvadex.mediation.utils;

public class BiReporter {
    public static void report(String title, String reqId, String positionId, String event, String msg) {
        AdLog.log(title + " reqId=" + reqId + " pos=" + positionId + " event=" + event + " " + msg);
    }
}

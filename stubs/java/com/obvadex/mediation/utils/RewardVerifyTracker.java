/** Stand-in for obvadex ad mediation (not served): there is no tracking service, so a reward is only logged. */
package com.obvadex.mediation.utils;

public class RewardVerifyTracker {
    public static void track(String reqId, String positionId) {
        AdLog.log("reward verified reqId=" + reqId + " pos=" + positionId);
    }
}

/** Stand-in for obvadex ad mediation (not served): shared state (the last rewarded request id). */
package com.obvadex.b.global;

public class DnGlobal {
    private static final DnGlobal INSTANCE = new DnGlobal();

    public String rewardVerifyReqid;

    public static DnGlobal getInstance() {
        return INSTANCE;
    }
}

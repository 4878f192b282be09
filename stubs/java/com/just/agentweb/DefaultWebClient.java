/** Stand-in for AgentWeb 4.x (not served): how links to other apps are handled. */
package com.just.agentweb;

public final class DefaultWebClient {
    private DefaultWebClient() {
    }

    public enum OpenOtherPageWays { DISALLOW }
}

/** Stand-in for selmedex SDK (not served): preference keys, placeholder base URLs and the heartbeat countdown. */
package com.selmedex.sdk.common.constant;

public class Constants {
    public static final String BASEURL2 = "https://sdk.selmedex.example/";
    public static final String BASEURL2_DEBUG = "https://sdk-debug.selmedex.example/";
    public static final String APPKEY = "appkey";
    public static final String OAID = "oaid";
    public static final String TOKEN = "token";
    public static final String URL = "url";
    /** Seconds counted down between heartbeats. */
    public static final int TIME = 3;
}

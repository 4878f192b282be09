/** Stand-in for selmedex SDK (not served): turns request parameters into a sorted string map and a query string. */
package com.selmedex.sdk.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

public class OkHttpHelper {
    /** Values become strings (null becomes ""); the app key is sent as "appkey". */
    public static Map<String, String> getMap(String appKey, Map<String, ?> params) {
        Map<String, String> map = new TreeMap<>();
        for (Map.Entry<String, ?> e : params.entrySet()) {
            map.put(e.getKey(), e.getValue() == null ? "" : e.getValue().toString());
        }
        map.put("appkey", appKey == null ? "" : appKey);
        return map;
    }

    public static String toStr(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : map.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}

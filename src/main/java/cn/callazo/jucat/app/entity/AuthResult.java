/*
 * Parses an auth reply map into three strings, and each one stays null when the map, its "result"
 * entry or the matching key is absent.
 */
package cn.callazo.jucat.app.entity;

import java.util.Map;

/**
 * Alipay auth reply: resultStatus from the map, result_code and auth_code from its "k=v&k=v" result.
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves resultStatus, resultCode and authCode all null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        // For example, result_code="200"&auth_code="abc" with removeBrackets true gives resultCode
        // 200 and authCode abc; if a key repeats, its last pair wins.
        for (String pair : result.split("&")) {
            // Splitting at the first '=' keeps any later '=' inside the value, and a pair with no
            // '=' is skipped.
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String value = pair.substring(eq + 1);
            // The length check keeps a lone quote character as it is instead of stripping it to an
            // empty string.
            if (removeBrackets && value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            String key = pair.substring(0, eq);
            if (key.equals("result_code")) {
                resultCode = value;
            } else if (key.equals("auth_code")) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}

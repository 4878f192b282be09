package cn.callazo.jucat.app.platform.bugly;

import android.util.Log;

/**
 * Records a failed request (its path, parameters, code and message). The crash-report service is
 * not part of this build, so the record goes to the log.
 */
public class BuglyExceptionManager {

    public static void defaultRequestError(String api, String params, String code, String msg) {
        Log.e("RequestError", api + "?" + params + " code=" + code + " msg=" + msg);
    }
}

package cn.callazo.jucat.app.utill;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class TxtUtil {

    /**
     * Puts text on the clipboard and says so.
     */
    public static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtil.makeToast("复制成功");
    }

    /**
     * Compares dotted versions part by part as numbers: -1 if version1 is older, 1 if newer, 0 if
     * equal ("1.2" equals "1.2.0", "1.10" is newer than "1.9").
     */
    public static int compareVersion(String version1, String version2) {
        String[] v1 = version1.split("\\.");
        String[] v2 = version2.split("\\.");
        for (int i = 0; i < Math.max(v1.length, v2.length); i++) {
            int n1 = i < v1.length ? Integer.parseInt(v1[i].trim()) : 0;
            int n2 = i < v2.length ? Integer.parseInt(v2[i].trim()) : 0;
            if (n1 != n2) {
                return n1 < n2 ? -1 : 1;
            }
        }
        return 0;
    }
}

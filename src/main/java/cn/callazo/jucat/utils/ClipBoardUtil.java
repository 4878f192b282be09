/*
 * Reads the first item of the primary clip as text, using the clipboard service obtained through
 * the application.
 */
package cn.callazo.jucat.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import cn.callazo.jucat.App;

public class ClipBoardUtil {

    /**
     * The text on the clipboard, or "" when it holds no text.
     */
    public static String paste() {
        ClipboardManager cm = (ClipboardManager) App.get().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm.getPrimaryClip();
        // An absent clip, a clip with no items, or a first item without text all give "".
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString();
    }
}

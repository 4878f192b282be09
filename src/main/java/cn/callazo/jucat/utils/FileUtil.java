/*
 * Turns a Uri into a file path by handing it to PersonalInfoAct.getRealFilePath.
 */
package cn.callazo.jucat.utils;

import android.content.Context;
import android.net.Uri;

import cn.callazo.jucat.ui.act.PersonalInfoAct;

public class FileUtil {

    public static String getRealFilePath(Context context, Uri uri) {
        return PersonalInfoAct.getRealFilePath(context, uri);
    }
}

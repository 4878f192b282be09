/*
 * getPath passes the context and Uri straight on to PersonalInfoAct.getRealFilePath.
 */
package cn.callazo.jucat.utils;

import android.content.Context;
import android.net.Uri;

import cn.callazo.jucat.ui.act.PersonalInfoAct;

public class GetPathFromUri {

    public static String getPath(Context context, Uri uri) {
        return PersonalInfoAct.getRealFilePath(context, uri);
    }
}

package cn.callazo.jucat.utils;

import android.content.Context;

import cn.callazo.jucat.app.utill.SelectorUtils;

public class GetJsonDataUtil {

    /** The text of the assets file fileName. */
    public String getJson(Context context, String fileName) {
        return SelectorUtils.getJson(context, fileName);
    }
}

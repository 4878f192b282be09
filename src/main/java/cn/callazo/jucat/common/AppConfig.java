package cn.callazo.jucat.common;

import cn.callazo.jucat.App;

public class AppConfig {

    /** Folder of the share and saved pictures; SDUtils.initAppDirectory creates it. */
    public static final String JUCAT_CACHE_PIC_PATH = App.get().getCacheDir().getAbsolutePath() + "/pic";
}

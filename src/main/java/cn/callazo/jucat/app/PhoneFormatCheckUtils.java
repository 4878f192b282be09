package cn.callazo.jucat.app;

import cn.callazo.jucat.utils.AppUtil;

public class PhoneFormatCheckUtils {

    /** An 11-digit mainland mobile number, as AppUtil.isMobileNO checks it. */
    public static boolean isChinaPhoneLegal(String phone) {
        return AppUtil.isMobileNO(phone);
    }
}

package cn.callazo.jucat.utils;

import android.content.Context;
import android.util.Patterns;

import cn.callazo.jucat.app.utill.StringUtils;
import cn.callazo.jucat.ui.act.BindingMobileAct;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AppUtil {

    private static final String[] CN_DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Now, in milliseconds. */
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /** Today's date as yyyy-MM-dd. */
    public static String getCurrentDay() {
        return formatDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    /** Today at time ("HH:mm"), in milliseconds; "24:00" is the midnight that ends today. */
    public static long getFormatTime(String time) {
        return formatStringToDate(getCurrentDay() + " " + time, "yyyy-MM-dd HH:mm");
    }

    /** Parses date with pattern to milliseconds, or 0 when it does not parse. */
    public static long formatStringToDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String formatDateToString(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    public static boolean isMobileNO(String mobile) {
        return BindingMobileAct.checkPhoneNumber(mobile);
    }

    /** 6 to 20 letters or digits. */
    public static boolean isPassword(String password) {
        return password.matches("^[a-zA-Z0-9]{6,20}$");
    }

    /** A non-negative decimal number such as "12" or "12.50". */
    public static boolean isNumber(String str) {
        return str.matches("^[0-9]+(\\.[0-9]+)?$");
    }

    public static boolean isEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** 5 to 11 digits, not starting with 0. */
    public static boolean checkQQ(String qq) {
        return qq.matches("^[1-9][0-9]{4,10}$");
    }

    /** A QQ number, or a WeChat id: 6 to 20 letters, digits, "_" or "-", starting with a letter. */
    public static boolean isQQOrWX(String str) {
        return checkQQ(str) || str.matches("^[a-zA-Z][-_a-zA-Z0-9]{5,19}$");
    }

    /** 1 to 99 in Chinese numerals, e.g. 3 gives 三, 12 gives 十二, 20 gives 二十. */
    public static String numberToChinese(int number) {
        if (number < 10) {
            return CN_DIGITS[number];
        }
        String tens = number < 20 ? "十" : CN_DIGITS[number / 10] + "十";
        return number % 10 == 0 ? tens : tens + CN_DIGITS[number % 10];
    }

    /** The src of every img tag in html. */
    public static List<String> getPictureUrl(String html) {
        return StringUtils.getTextFromHtml(html, true);
    }
}

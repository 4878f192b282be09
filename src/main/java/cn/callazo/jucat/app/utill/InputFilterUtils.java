package cn.callazo.jucat.app.utill;

/**
 * Strips the characters an input field does not accept.
 */
public class InputFilterUtils {

    /** Letters, digits and Chinese characters. */
    public static String stringFilter(String str) {
        return str.replaceAll("[^a-zA-Z0-9\u4E00-\u9FA5]", "");
    }

    /** Letters and digits. */
    public static String keepLettersAndDigits(String str) {
        return str.replaceAll("[^a-zA-Z0-9]", "");
    }

    /** Chinese characters only. */
    public static String keepChineseOnly(String str) {
        return str.replaceAll("[^\u4E00-\u9FA5]", "");
    }

    /** Like stringFilter, but brackets are kept too. */
    public static String stringContainsBrackets(String str) {
        return str.replaceAll("[^a-zA-Z0-9\u4E00-\u9FA5()（）]", "");
    }
}

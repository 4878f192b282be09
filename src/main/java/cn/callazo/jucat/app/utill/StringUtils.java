/*
 * Static helpers for display strings. They mask phone numbers, emails and long ID-like codes with
 * asterisks, split HTML into text and image segments, and color keyword matches. They also
 * compare, sum and format decimal amounts passed as strings. getTextFromHtml drives the HTML path:
 * cutStringByImgTag splits the input into ordered segments, and getImgSrc pulls the src value out
 * of each image segment. The numeric helpers parse every argument with BigDecimal, so a null or
 * non-numeric string throws instead of returning false.
 */
package cn.callazo.jucat.app.utill;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * Only an 11-character value is masked, keeping the first three and last four characters:
     * "13812345678" becomes "138****5678". Null, empty or any other length comes back unchanged.
     */
    public static String getHidePhone(String mobile) {
        if (!TextUtils.isEmpty(mobile) && mobile.length() == 11) {
            return mobile.substring(0, 3) + "****" + mobile.substring(7, 11);
        }
        return mobile;
    }

    /**
     * 手机号
     */
    public static String settingphone(String phone) {
        // There is no length or null check here. The first run of eleven digits anywhere in the
        // string is masked the same way, and a null argument throws.
        phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        return phone;
    }

    /**
     * 邮箱
     */
    public static String settingemail(String email) {
        String emailcode = email.replaceAll("(\\w?)(\\w+)(\\w)(@\\w+\\.[a-z]+(\\.[a-z]+)?)", "$1****$3$4");
        return emailcode;

    }

    public static String getCarID(String car_id) {
        // Four digits, ten digits and four word characters become the first four, five asterisks
        // and the last four: "123456789012345678" gives "1234*****5678".
        car_id = car_id.replaceAll("(\\d{4})\\d{10}(\\w{4})", "$1*****$2");
        return car_id;
    }

    /**
     * Splits HTML into an ordered list in which each img tag with a double-quoted src is its own
     * element and the text between tags fills the others. For example "a<img src=\"x\">b" gives
     * "a", the tag, then "b", and an empty string gives an empty list.
     */
    public static List<String> cutStringByImgTag(String sourceString) {
        List<String> result = new ArrayList<>();
        int currentIndex = 0;
        // Reluctant quantifiers stop each match at the first closing >. Because . excludes line
        // breaks, a tag split across lines stays inside a text segment.
        String patternStr = "<img.*?src=\\\"(.*?)\\\".*?>";
        Pattern pattern = Pattern.compile(patternStr);
        Matcher matcher = pattern.matcher(sourceString);
        while (matcher.find()) {
            // Text before this tag is added only when it is non-empty, so adjacent tags leave no
            // empty strings between them.
            if (matcher.start() > currentIndex) {
                result.add(sourceString.substring(currentIndex, matcher.start()));
            }
            result.add(sourceString.substring(matcher.start(), matcher.end()));
            currentIndex = matcher.end();
        }
        // Adds the trailing text after the last tag, or the whole string when no tag matched.
        if (currentIndex != sourceString.length()) {
            result.add(sourceString.substring(currentIndex, sourceString.length()));
        }
        return result;
    }

    /**
     * Scans every img or IMG tag and overwrites src for each one with a quoted src attribute, so
     * the value from the last such tag wins. It returns null when none has one, and single or
     * double quotes are both accepted.
     */
    public static String getImgSrc(String htmlStr) {
        String src = null;
        String img = "";
        Pattern p_image;
        Matcher m_image;

        String regEx_img = "<(img|IMG)(.*?)(/>|></img>|>)";
        p_image = Pattern.compile(regEx_img);
        m_image = p_image.matcher(htmlStr);
        boolean found = m_image.find();
        if (found) {
            for (; found; found = m_image.find()) {
                // 得到<img />中的属性部分
                img = m_image.group(2);
                // 匹配<img>中的src数据
                Matcher m = Pattern.compile("(src|SRC)=(\"|')(.*?)(\"|')").matcher(img);
                if (m.find()) {
                    src = m.group(3);
                }
            }
        }
        return src;
    }

    /**
     * 搜索关键字变色
     */
    public static SpannableStringBuilder highlight(String string, String keyword) {

        // 加红显示
        SpannableStringBuilder style = new SpannableStringBuilder(string);
        // 找到所有关键字
        Pattern p = Pattern.compile(Pattern.quote(keyword));
        // Pattern.quote makes regex characters in the keyword match literally, so "a.b" colors
        // only that exact text. A fresh span is built per match because setting the same span
        // object again would move it rather than add a second range.
        Matcher m = p.matcher(string);
        while (m.find()) {

            // 设置前景色
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#EE5C42"));
            // 获取关键字的起始位置
            int start = m.start();
            // 获取关键字的结束位置
            int end = m.end();
            // 把关键字设成红色
            style.setSpan(span, start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return style;
    }

    /**
     * Returns either the image URLs or the text segments in document order, chosen by isImg.
     */
    public static ArrayList<String> getTextFromHtml(String str, boolean isImg) {
        ArrayList<String> textList = new ArrayList<>();
        ArrayList<String> imageList = new ArrayList<>();

        List<String> result = cutStringByImgTag(str);
        for (int i = 0; i < result.size(); i++) {
            String tag = result.get(i);
            // Any segment containing both substrings is treated as an image. getImgSrc returns
            // null when it finds no quoted src, and that null is added to the list.
            if (tag.contains("<img") && tag.contains("src=")) {
                String imageUrl = getImgSrc(tag);
                imageList.add(imageUrl);
            } else {
                textList.add(tag);
            }
        }
        if (isImg) {
            return imageList;
        } else {
            return textList;
        }
    }

    /**
     * True only when the value is strictly above zero. compareTo ignores scale, so "0.00" counts
     * as zero.
     */
    public static boolean isPositive(String per) {
        BigDecimal pera = new BigDecimal(per);
        BigDecimal peraSum = new BigDecimal(0);
        return pera.compareTo(peraSum) == 1;
    }

    /**
     * True when per is greater than or equal to per2; "1.0" and "1" compare equal.
     */
    public static boolean isAtLeast(String per, String per2) {
        BigDecimal pera = new BigDecimal(per);
        BigDecimal peraSum = new BigDecimal(per2);
        return pera.compareTo(peraSum) == 1 || pera.compareTo(peraSum) == 0;
    }

    /**
     * Strict greater-than; equal values return false.
     */
    public static boolean isGreater(String per, String per2) {
        BigDecimal pera = new BigDecimal(per);
        BigDecimal peraSum = new BigDecimal(per2);
        return pera.compareTo(peraSum) == 1;
    }

    /**
     * Values strictly above 10000 are shown in units of ten thousand with a "w" suffix, and others
     * as they are, both to two decimals: "12345" gives "1.23w" and "10000" gives "10000.00".
     * Dividing by 10000 always terminates, so the exact divide cannot throw here.
     */
    public static String getStringFromBigDecimal(String per) {
        BigDecimal pera = new BigDecimal(per);
        BigDecimal peraSum = new BigDecimal(10000);
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        if (pera.compareTo(peraSum) == 1) {
            return decimalFormat.format(pera.divide(peraSum)) + "w";
        } else {
            return decimalFormat.format((pera)) + "";
        }
    }

    /**
     * Adds both values first, then formats the sum like getStringFromBigDecimal: "6000" plus
     * "5000" gives "1.10w".
     */
    public static String getStringFromBigDecimalAll(String per, String per2) {
        BigDecimal pera = new BigDecimal(per);
        BigDecimal peraSum = new BigDecimal(per2);
        BigDecimal peraSum2 = new BigDecimal(10000);
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        peraSum = pera.add(peraSum);
        if (peraSum.compareTo(peraSum2) == 1) {
            return decimalFormat.format(peraSum.divide(peraSum2)) + "w";
        } else {
            return "" + decimalFormat.format(peraSum);
        }
    }

    /**
     * True when per plus per2 is strictly greater than val.
     */
    public static boolean getBigness(String per, String per2, int val) {
        BigDecimal pera = new BigDecimal(per);
        BigDecimal peraSum = new BigDecimal(per2);
        BigDecimal limit = new BigDecimal(val);
        pera = pera.add(peraSum);
        return pera.compareTo(limit) == 1;
    }

    /**
     * Same as getBigness with the limit fixed at 10000; a sum of exactly 10000 returns false.
     */
    public static boolean isSumOver10000(String per, String per2) {
        BigDecimal pera = new BigDecimal(per);
        BigDecimal peraSum = new BigDecimal(per2);
        BigDecimal peraSum2 = new BigDecimal(10000);
        peraSum = pera.add(peraSum);
        return peraSum.compareTo(peraSum2) == 1;
    }

}

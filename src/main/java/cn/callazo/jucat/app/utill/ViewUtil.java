package cn.callazo.jucat.app.utill;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ViewUtil {

    /**
     * An amount with two decimals, e.g. 1.5 gives "1.50".
     */
    public static String getText(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}

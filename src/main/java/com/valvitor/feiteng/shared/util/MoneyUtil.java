package com.valvitor.feiteng.shared.util;

import java.math.BigDecimal;

/**
 * Money is kept in cents and FEXC ("peach") in hundredths; these give the display text.
 */
public class MoneyUtil {

    /**
     * 12345 gives "123.45", 12340 "123.4", 12300 "123".
     */
    public static String centToYuanStrNoZero(long cents) {
        BigDecimal yuan = BigDecimal.valueOf(cents, 2).stripTrailingZeros();
        return yuan.scale() < 0 ? yuan.setScale(0).toPlainString() : yuan.toPlainString();
    }

    public static String centToYuan¥Str(long cents) {
        return "¥" + BigDecimal.valueOf(cents, 2).toPlainString();
    }

    public static String centToYuan¥StrNoZero(long cents) {
        return "¥" + centToYuanStrNoZero(cents);
    }

    public static String peachToStrNoZero(long peach) {
        return centToYuanStrNoZero(peach);
    }
}

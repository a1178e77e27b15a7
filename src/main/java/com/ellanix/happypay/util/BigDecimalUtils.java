package com.ellanix.happypay.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic on amounts held as strings. Results are rounded half up to the given
 * number of decimal places and written without exponent.
 */
public class BigDecimalUtils {

    /**
     * True when v1 is greater than v2.
     */
    public static boolean compare(String v1, String v2) {
        return new BigDecimal(v1).compareTo(new BigDecimal(v2)) > 0;
    }

    public static String mul(String v1, String v2, int scale) {
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String sub(String v1, String v2, int scale) {
        return new BigDecimal(v1).subtract(new BigDecimal(v2)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}

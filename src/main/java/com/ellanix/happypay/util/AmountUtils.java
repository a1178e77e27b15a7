package com.ellanix.happypay.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class AmountUtils {

    /**
     * Yuan to fen: "12.5" gives "1250". A third decimal place is rounded half up.
     */
    public static String changeY2F(String yuan) {
        return new BigDecimal(yuan).movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }
}

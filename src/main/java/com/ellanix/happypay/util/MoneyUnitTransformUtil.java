package com.ellanix.happypay.util;

import java.math.BigDecimal;

public class MoneyUnitTransformUtil {

    /**
     * Fen to yuan with two decimal places: 1250 gives "12.50", 0 gives "0.00".
     */
    public static String fen2yuan(long fen) {
        return BigDecimal.valueOf(fen).movePointLeft(2).setScale(2).toPlainString();
    }
}

package com.dorlaria.onspoteveryday.utils;

import java.math.BigDecimal;

public class ArithmeticUtils {

    // true when the decimal v1 is at least v2
    public static boolean compare(String v1, String v2) {
        return new BigDecimal(v1).compareTo(new BigDecimal(v2)) >= 0;
    }
}

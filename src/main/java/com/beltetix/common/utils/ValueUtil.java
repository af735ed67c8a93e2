/*
 * Tells whether a string parses as an int; null, blanks, decimals and values beyond int range give
 * false.
 */
package com.beltetix.common.utils;

public class ValueUtil {

    public static boolean isInt(String value) {
        try {
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}

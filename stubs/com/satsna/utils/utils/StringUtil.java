// Stand-in for com.satsna.utils.utils.StringUtil (a utility library no registry serves).
package com.satsna.utils.utils;

public class StringUtil {

    /** True for null or "" (blanks count as text). */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}

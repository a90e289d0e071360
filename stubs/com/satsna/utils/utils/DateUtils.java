// Stand-in for com.satsna.utils.utils.DateUtils (a utility library no registry serves): dates to
// and from text with SimpleDateFormat patterns.
package com.satsna.utils.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /** "" for a null date. */
    public static String formatDate(Date date, String pattern) {
        if (date == null) return "";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** Throws when text does not match pattern. */
    public static Date stringToDate(String text, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
    }

    /** null when text is null or does not match pattern. */
    public static Date parseDate(String text, String pattern) {
        if (text == null) return null;
        try {
            return stringToDate(text, pattern);
        } catch (ParseException e) {
            return null;
        }
    }
}

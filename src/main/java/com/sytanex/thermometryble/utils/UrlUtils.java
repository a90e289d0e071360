package com.sytanex.thermometryble.utils;

/**
 * Reads query parameters out of a link.
 */
public class UrlUtils {

    /**
     * The raw (not decoded) value of parameter name in url's query, or "" when it is absent, e.g.
     * ("app://x?name=Li&token=ab", "token") gives "ab".
     */
    public static String getValueByName(String url, String name) {
        int start = url.indexOf('?');
        if (start < 0) {
            return "";
        }
        for (String pair : url.substring(start + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return pair.substring(eq + 1);
            }
        }
        return "";
    }
}

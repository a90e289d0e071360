// Stand-in for FastBle's com.clj.fastble.utils.HexUtil.
package com.clj.fastble.utils;

public class HexUtil {

    /** Lower-case hex, e.g. {0x0A, 0x1B} gives "0a1b", or "0a 1b" with addSpace. */
    public static String formatHexString(byte[] data, boolean addSpace) {
        if (data == null) return "";
        StringBuilder builder = new StringBuilder();
        for (byte b : data) {
            if (addSpace && builder.length() > 0) builder.append(' ');
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }
}

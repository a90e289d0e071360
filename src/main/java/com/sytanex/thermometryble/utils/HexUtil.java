package com.sytanex.thermometryble.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds and reads the thermometer's frames. A frame is one command byte, one byte giving the
 * payload length, then the payload, e.g. "0200" asks for the device id and "0205" + 5 bytes
 * answers it. Hex strings are upper case, so replies compare against "0401FF", "030101" and so on.
 */
public class HexUtil {
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * Bytes to upper-case hex with no separators, e.g. {0x04, 0x01, (byte) 0xFF} gives "0401FF".
     */
    public static String formatHexString(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(DIGITS[(b >> 4) & 0x0F]).append(DIGITS[b & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * Hex (either case) to bytes, two digits a byte, e.g. "0500" gives {0x05, 0x00}.
     */
    public static byte[] hexStringToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /**
     * A number as two bytes of upper-case hex, high byte first, e.g. 10 gives "000A" and 600
     * gives "0258".
     */
    public static String numberToHexString2Bytes(int number) {
        return String.format("%04X", number & 0xFFFF);
    }

    /**
     * The device id of a "0205" reply: the four bytes after command and length, as hex.
     * "0205" + "1A2B3C4D" + "01" gives "1A2B3C4D".
     */
    public static String hexToDeviceId(String result) {
        return result.substring(4, 12);
    }

    /**
     * The policy byte of a "0205" reply, its last byte: "01" when a measuring policy is already on
     * the device, "02" when none is.
     */
    public static String hexToPolicy(String result) {
        return result.substring(12, 14);
    }

    /**
     * The temperatures of a record page's payload (the frame without command and length): two
     * bytes each, high byte first, in hundredths of a degree, e.g. "0E42" is 36.5. A full page,
     * length 0x12, holds nine.
     */
    public static List<Double> hexToTempList(String payload) {
        List<Double> temps = new ArrayList<>();
        for (int i = 0; i + 4 <= payload.length(); i += 4) {
            temps.add(Integer.parseInt(payload.substring(i, i + 4), 16) / 100.0);
        }
        return temps;
    }
}

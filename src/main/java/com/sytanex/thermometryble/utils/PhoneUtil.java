/*
 * Pattern checks for user input: phone numbers, whether a string contains a digit, positive
 * integers, invite codes and rate values.
 */
package com.sytanex.thermometryble.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneUtil {

    /**
     * 判断用户手机号
     */
    public static boolean isTelPhoneNumber(String number) {
        // The length is checked before compiling. The pattern then requires 1, then a digit from 3
        // to 9, then nine more digits.
        if (number != null && number.length() == 11) {
            Pattern p = Pattern.compile("^1[3-9][0-9]\\d{8}$");
            Matcher m = p.matcher(number);

            return m.matches();
        } else {
            return false;
        }
    }


    /**
     * 判断是否包含数字
     */
    public static boolean isDigit(String account) {
        // Scans from the last character backwards; an empty string returns false and null throws.
        int i = account.length();
        for (--i; i >= 0; --i) {
            if (Character.isDigit(account.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 大于0的整数
     */
    public static boolean isZero(String number) {

        if (number != null && !number.equals("")) {
            // Leading zeros fail: "10" passes, while "0" and "05" do not.
            Pattern p = Pattern.compile("^[1-9][0-9]*$");
            return p.matcher(number).matches();
        } else {
            return false;
        }
    }

    /**
     * 判断邀请码
     */
    public static boolean isInVite(String mInvite) {
        if (mInvite != null && mInvite.length() == 8) {
            // Requires a capital U followed by exactly seven digits.
            Pattern p = Pattern.compile("^[U][0-9]{7}$");
            Matcher m = p.matcher(mInvite);

            return m.matches();
        } else {
            return false;
        }

    }

    /**
     * 判断税率
     */
    public static boolean TaxRate(String TaxRate) {
        // Accepts digits with an optional fraction: "5" and "5.25" pass, while "5." and ".5" fail.
        return TaxRate != null && TaxRate.matches("^[0-9]+(\\.[0-9]{1,})?$");
    }

}

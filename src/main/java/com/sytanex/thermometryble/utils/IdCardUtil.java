/*
 * Validates an ID number of 15 or 18 characters in three steps: the length, then a format pattern
 * for that length, then, for 18 characters only, a weighted checksum. The checksum runs over the
 * first 17 digits and fixes which character must come last. A 15-character number passes on the
 * pattern alone.
 */
package com.sytanex.thermometryble.utils;

import com.blankj.utilcode.util.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IdCardUtil {

    /**
     * Holds one weight per leading digit, indexes 0 to 16, so the array must keep 17 entries.
     */
    private static int[] modulus18 = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static String regexp15 = "^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$";
    private static String regexp18 = "^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|x|X)$";

    public static boolean verify(String idCard) {
        boolean flag = false;
        if (StringUtils.isEmpty(idCard))
            return false;
        int length = idCard.length();
        if ((length != 18) && (length != 15))
            return false;
        Pattern pattern = null;
        if (length == 18)
            pattern = Pattern.compile(regexp18);
        else if (length == 15)
            pattern = Pattern.compile(regexp15);
        // pattern cannot be null here, because length was already limited to 15 or 18.
        Matcher matcher = pattern.matcher(idCard);
        boolean matches = matcher.matches();
        if (!matches)
            return false;

        if (length == 15) {
            flag = true;
        } else if (length == 18) {
            int modulus = 0;
            char[] chars = idCard.toCharArray();
            for (int index = 0; index < 17; index++) { //排除最后一位
                // The pattern has already guaranteed that the first 17 characters are digits, so
                // subtracting '0' gives each digit's value.
                int value = chars[index] - '0';
                modulus += (value * modulus18[index]);
            }
            // The remainder, 0 to 10, selects the one accepted last character. For example, a
            // weighted sum of 35 leaves 2, so the number passes only if it ends in X or x.
            modulus = modulus % 11;
            switch (modulus) {
                case 0:
                    // Unlike the other cases, flag is set only on a match; otherwise it keeps its
                    // earlier false value.
                    if (chars[17] == '1') //验证凭证最末位的为数字1的时候校验通过
                        flag = true;
                    break;
                case 1:
                    flag = (chars[17] == '0'); //验证凭证最末位的为数字0的时候校验通过
                    break;
                case 2:
                    flag = ((chars[17] == 'X') | (chars[17] == 'x')); //验证凭证最末位的为X的时候校验通过
                    break;
                case 3:
                    flag = (chars[17] == '9');
                    break;
                case 4:
                    flag = (chars[17] == '8');
                    break;
                case 5:
                    flag = (chars[17] == '7');
                    break;
                case 6:
                    flag = (chars[17] == '6');
                    break;
                case 7:
                    flag = (chars[17] == '5');
                    break;
                case 8:
                    flag = (chars[17] == '4');
                    break;
                case 9:
                    flag = (chars[17] == '3');
                    break;
                case 10:
                    flag = (chars[17] == '2');
                    break;
                default:
                    flag = false;
                    break;
            }
        } else {
            flag = false;
        }
        return flag;
    }
}

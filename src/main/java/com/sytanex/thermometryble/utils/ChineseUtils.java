/*
 * Two string checks: whether text is made only of common CJK ideographs, and which sex code an
 * 18-character ID number carries.
 */
package com.sytanex.thermometryble.utils;

import com.blankj.utilcode.util.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChineseUtils {
    /*检测字符串是否为中文*/
    public static boolean isChinese(String str) {
        // The pattern is anchored at both ends and allows zero characters, so an empty string
        // returns true.
        String ch = "^[\\u4e00-\\u9fa5]*$";//判断是否是中文
        Pattern ChPattern = Pattern.compile(ch);
        Matcher ChMatcher = ChPattern.matcher(str);
        if (ChMatcher.find()) {
            //是中文
            return true;
        } else {
            //不是中文
            return false;
        }
    }

    /*十八位身份证获取其性别*/
    public static int isSex(String ID) {
        if (((!StringUtils.isEmpty(ID)) && (ID.length() == 18))) {
            // Reads the 17th character; for a number ending in "3X" it gives 3, which is odd, so 1
            // is returned. A non-digit there throws NumberFormatException.
            int sex = Integer.parseInt(ID.substring(16, 17));
            if (sex % 2 == 0) {//女
                return 2;
            } else {//男
                return 1;
            }
        }
        // Null, empty or any length other than 18 yields 0.
        return 0;
    }
}

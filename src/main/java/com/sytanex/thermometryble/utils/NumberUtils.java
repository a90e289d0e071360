package com.sytanex.thermometryble.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.math.BigDecimal;

public class NumberUtils {

    /**
     * Rounds half up to one decimal, so steps of 0.1 stay exact: 37.300000000000004 gives 37.3.
     */
    public static double getOneNumber(double number) {
        return new BigDecimal(Double.toString(number)).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 按段比较版本号: the parts, split at punctuation, are compared as numbers (a missing part counts
     * as 0), so "1.10.0" is newer than "1.9.0". Negative, 0 or positive as a is older than, the same
     * as or newer than b; a part that is no number throws NumberFormatException.
     */
    public static int compareVersion(String a, String b) {
        String pattern = "[\n`~!@#$%^&*()+=|{}':;',\\[\\].<>~！@#￥%……&*（）——+|{}【】‘；：”“’。， 、？-]";
        String[] aParts = a.split(pattern), bParts = b.split(pattern);
        for (int i = 0; i < Math.max(aParts.length, bParts.length); i++) {
            int aPart = i < aParts.length ? Integer.parseInt(aParts[i]) : 0;
            int bPart = i < bParts.length ? Integer.parseInt(bParts[i]) : 0;
            if (aPart != bPart) {
                return Integer.compare(aPart, bPart);
            }
        }
        return 0;
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}

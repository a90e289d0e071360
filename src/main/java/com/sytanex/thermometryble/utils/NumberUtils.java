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
     * 隐藏软键盘
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}

// Stand-in for com.satsna.utils.utils.LogUtil (a utility library no registry serves): error-level
// logging through android.util.Log.
package com.satsna.utils.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /** tag is a String, or any object (a Context, say) whose class name becomes the tag; null logs under TAG. */
    public static void e(Object tag, String msg) {
        String name = tag == null ? TAG : tag instanceof String ? (String) tag : tag.getClass().getSimpleName();
        Log.e(name, String.valueOf(msg));
    }
}

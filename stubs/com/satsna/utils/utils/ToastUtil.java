// Stand-in for com.satsna.utils.utils.ToastUtil (a utility library no registry serves): toasts.
package com.satsna.utils.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void shortshow(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void shortshow(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void longshow(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}

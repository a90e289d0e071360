/*
 * A single static helper builds and shows a Material Dialogs alert on each call; nothing is kept
 * between calls.
 */
package com.sytanex.thermometryble.utils;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class DialogUtils {

    /**
     * Tells the user that the location service is off and offers its system settings page.
     */
    public static void showLocServiceDialog(final Context context) {
        new MaterialDialog.Builder(context)
                .title("定位服务未开启")
                .content("请在设置中打开定位服务,以获取您所在的位置")
                .positiveText("去设置")
                .negativeText("取消")
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (which == DialogAction.POSITIVE) {
                            context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        }
                    }
                }).show();
    }
}

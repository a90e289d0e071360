/*
 * Opens the ZXing capture screen for a result. The caller's onActivityResult should compare the
 * request code with REQUEST_CODE_SCAN to pick up the scan.
 */
package com.sytanex.thermometryble.utils;

import android.app.Activity;
import android.content.Intent;

import com.yzq.zxinglibrary.android.CaptureActivity;

public class QRCodeUtil {

    public static final int REQUEST_CODE_SCAN = 5858;
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, CaptureActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

}

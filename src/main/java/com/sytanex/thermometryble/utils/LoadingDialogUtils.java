/*
 * Builds a LoadingDialog with the given text and back-key interception turned off, and returns it
 * to the caller to show.
 */
package com.sytanex.thermometryble.utils;

import android.content.Context;

import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

public class LoadingDialogUtils {
    //Loading 字符方式创建
    public static LoadingDialog getDialog(Context mContext, String loadingStr) {
        LoadingDialog loadingDialog = new LoadingDialog(mContext).setLoadingText(loadingStr);
        loadingDialog.setInterceptBack(false);
        return loadingDialog;
    }

}

/*
 * Interprets server replies. The overloads default showError to true and the success code to 200,
 * then all reach one method that returns false on success and true otherwise. On failure it may
 * show a toast, and a 498 code clears the user session and sends the user to password login.
 */
package com.sytanex.thermometryble.utils;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.toast.ToastUtils;
import com.satsna.utils.utils.LogUtil;
import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.base.ActivityManager;
import com.sytanex.thermometryble.home.activity.login.PasswordLoginActivity;
import com.sytanex.thermometryble.manager.UserManager;

public class ResultUtils {


    public static boolean onResult(String content) {
        JSONObject object = JSONObject.parseObject(content);
        return onResult(object);
    }

    public static boolean onResult(JSONObject result) {
        return onResult(result, true, null, null);
    }

    public static boolean onResult(JSONObject result, String TAG) {
        return onResult(result, true, null, TAG);
    }

    public static boolean onResult(JSONObject result, boolean showError, String TAG) {
        return onResult(result, showError, null, TAG);
    }

    public static boolean onResult(JSONObject result, boolean showError, Integer successResult, String TAG) {
        // An empty reply parses to null and counts like a missing code.
        Integer code = result == null ? null : result.getInteger("code");
        String msg = result == null ? null : result.getString("message");
        return onResult(code, msg, showError, successResult, TAG);
    }

    public static boolean onResult(Integer code, String errorMessage) {
        return onResult(code, errorMessage, true, null, null);
    }
    /*
     * 返回错误（如果请求失败则返回true，请求成功返回false）
     * */
    public static boolean onResult(Integer code, String errorMessage, boolean showError, Integer successResult, String TAG) {
        if (code == null) {
            if (showError)
                ToastUtils.show(R.string.err_data);
            return true;
        }
        // Without a success code, only 200 counts as success. With one, only that exact code does,
        // so 200 then counts as a failure.
        if (successResult == null) {
            if (code != null && code == 200) {
                return false;
            }
        } else {
            if (code != null && code.equals(successResult))
                return false;
        }

        // Checked before the message handling, so a token expiry never shows a toast even when
        // showError is true.
        if (code == 498) {
            LogUtil.e(TAG, "别处登录,token失效");
            startLoginActivity();
            return true;
        }

        // The placeholder keeps the contains() call below from failing on a null message.
        if (StringUtils.isEmpty(errorMessage)) {
            errorMessage = "服务器异常:消息为空";
            LogUtil.e(TAG, "LLLLLLLLL=" + "服务器异常:消息为空" + code);
        }

        // Code 100 and messages containing "Exception" show a generic server-error text instead of
        // the raw message.
        if (showError) {
            if (code == 100) {
                LogUtil.e(TAG, "服务器异常=" + errorMessage);
                ToastUtils.show("服务器异常");
                LogUtil.e(TAG, "ssssssssssss=" + errorMessage + code);
            } else if (errorMessage.contains("Exception")) {
                LogUtil.e(TAG, "服务器异常=" + errorMessage);
                LogUtil.e(TAG, "dddddddddddddd=" + errorMessage + code);
                ToastUtils.show("服务器异常");
            } else {
                ToastUtils.show(errorMessage);
            }
        }
        return true;
    }


    public static void startLoginActivity() {
        // While this static flag is true, later calls return at once, so repeated expiry replies
        // start login only once. The flag is set before the session is cleared and all activities
        // are finished.
        if (PasswordLoginActivity.isAlive) {
            return;
        }
        PasswordLoginActivity.isAlive = true;
        UserManager.getInstance().clear();
        ActivityManager.getInstance().finishAllActivity();
        ActivityUtils.startActivity(PasswordLoginActivity.class);
    }
}

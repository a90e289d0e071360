/*
 * Account safety screen: a row opens a bottom sheet dialog whose log-off button posts the user's
 * token to the server's userQuit endpoint. On a reply the server accepts, the screen closes and
 * the login screen is opened; a refused reply shows the server's message, and a network error
 * shows the net_fail text.
 */
package com.sytanex.thermometryble.home.activity.bletooth;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.base.BaseActivity;
import com.sytanex.thermometryble.databinding.ActivitySafetyBinding;
import com.sytanex.thermometryble.databinding.SafetyDialogBinding;
import com.sytanex.thermometryble.manager.UserManager;
import com.sytanex.thermometryble.utils.OkGoUtil;
import com.sytanex.thermometryble.utils.ResultUtils;

/**
 * 账号安全: the drawer's account safety screen. Its row opens a dialog whose button logs the
 * account off (POST userQuit) and returns to login.
 */
public class SafetyActivity extends BaseActivity {
    Dialog safetyDialog;
    StringCallback quitCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySafetyBinding binding = ActivitySafetyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initSystemBar(R.color.color_ffffff, true);
        // The dialog is built before the row's listener is set, so safetyDialog is never null when
        // the row is tapped.
        initDialog();
        binding.Return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.llCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                safetyDialog.show();
            }
        });
    }

    /**
     * Inflates the dialog once; later taps show and dismiss the same instance.
     */
    private void initDialog() {
        SafetyDialogBinding dialogBinding = SafetyDialogBinding.inflate(getLayoutInflater());
        dialogBinding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                safetyDialog.dismiss();
            }
        });
        dialogBinding.tvLoginOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, so the dialog does not stay over the screen while the request
                // runs.
                safetyDialog.dismiss();
                quitData();
            }
        });
        safetyDialog = new Dialog(context, R.style.dialog_transparent);
        safetyDialog.setContentView(dialogBinding.getRoot());
        // Bottom gravity, the screen's full width and content height turn the dialog into a sheet
        // along the bottom edge.
        WindowManager.LayoutParams lp = safetyDialog.getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        safetyDialog.getWindow().setAttributes(lp);
    }

    private void quitData() {
        // Built on the first log-off and reused for later ones.
        if (quitCallback == null) {
            quitCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // onResult returning true is treated as a refusal: the reply's message field
                    // is shown and the user stays on this screen.
                    if (onResult(jsonObject, false)) {
                        ToastUtil.shortshow(context, jsonObject.getString("message"));
                        return;
                    }
                    ToastUtil.shortshow(context, "已退出");
                    // finish only schedules this screen's close; the login screen is started right
                    // after.
                    finish();
                    ResultUtils.startLoginActivity();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=" + "Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        OkGoUtil.addCommonParams();
        JSONObject param = new JSONObject();
        // The token goes into the JSON body under the key Authorization, not into an HTTP header.
        param.put("Authorization", UserManager.getInstance().getToken());
        // Tagged with this activity, so OkGo can cancel the request by that tag.
        OkGo.<String>post("http://api.thermometry.example:8090/phoneUserController/userQuit")
                .tag(this)
                .upJson(param.toJSONString())
                .execute(quitCallback);
    }
}

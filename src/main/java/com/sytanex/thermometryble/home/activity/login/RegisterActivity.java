/*
 * Drives the phone-number sign-up screen: it validates the form, requests an SMS verification
 * code, runs a resend countdown, and posts the registration. All clicks arrive through one onClick
 * switch. The code button goes through checkSMSData then getSmsData, and the register button
 * through checkData then uploadRegister. Both requests go through OkGo with this activity as tag
 * and reuse callbacks built on first use. A successful code request starts a Timer whose
 * background ticks are handed to a main-thread Handler to update the button label. A successful
 * registration stores the returned token, adds it as a header, and replaces every tracked activity
 * with MainActivity.
 */
package com.sytanex.thermometryble.home.activity.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.base.ActivityManager;
import com.sytanex.thermometryble.base.BaseActivity;
import com.sytanex.thermometryble.home.activity.MainActivity;
import com.sytanex.thermometryble.manager.UserManager;
import com.sytanex.thermometryble.second.activity.PrivacyAgreementActivity;
import com.sytanex.thermometryble.utils.OkGoUtil;
import com.sytanex.thermometryble.utils.PhoneUtil;

import java.util.Timer;
import java.util.TimerTask;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.image_icon) ImageView image_icon;
    @BindView(R.id.ct_check) CheckBox ct_check;
    @BindView(R.id.image_login) ImageView image_login;
    @BindView(R.id.et_phone) EditText et_phone;
    @BindView(R.id.et_auth_code) EditText et_auth_code;
    @BindView(R.id.tv_get_code) TextView tv_get_code;
    @BindView(R.id.et_password) EditText et_password;
    @BindView(R.id.et_password2) EditText et_password2;

    /**
     * isCode is true from a successful code request until the countdown ends, and blocks further
     * requests. register becomes true after a successful registration and blocks resubmission.
     */
    boolean isCode = false;
    boolean register = false;
    /**
     * Created on first use and then reused by every later request of the same kind.
     */
    StringCallback callback, smsCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        initSystemBar(true, true);
        ButterKnife.bind(this);

        // Must follow ButterKnife.bind, because the watcher is attached to et_phone and updates
        // image_icon and tv_get_code, which are unset before binding.
        initPhoneWatcher();
    }

    @OnClick({R.id.tv_get_code, R.id.rl_login, R.id.ct_check, R.id.tv_agreement, R.id.tv_private, R.id.tv_progress_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_private:
                startActivity(PrivacyAgreementActivity.class);
                return;
            case R.id.tv_progress_login:
                startActivity(PasswordLoginActivity.class);
                finish();
                return;
            case R.id.rl_login:
                // The check methods show their own toast on failure, so returning is all that is
                // needed here.
                if (!checkData()) return;
                uploadRegister();
                return;
            case R.id.tv_get_code:
                if (!checkSMSData()) return;
                getSmsData();
                return;
            case R.id.ct_check:
                // The register button's background follows the agreement checkbox; checkData
                // checks the box again before any submit.
                if (ct_check.isChecked())
                    image_login.setImageResource(R.drawable.bg_10rede);
                else image_login.setImageResource(R.drawable.shape_dl);
                break;
        }
    }

    private void getSmsData() {
        // While a countdown runs, taps on the code button do nothing.
        if (isCode) return;
        if (smsCallBack == null) {
            smsCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult reports true, the server's message field is toasted and no
                    // countdown starts, so the button stays usable.
                    if (onResult(jsonObject, false)) {
                        String message = jsonObject.getString("message");
                        ToastUtil.shortshow(context, message);
                        return;
                    }

                    isCode = true;
                    startTimer();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);

                    // Clearing the flag lets the user retry right after a network failure.
                    isCode = false;
                }
            };
        }

        // Called before each request in this class, ahead of building that request's own params.
        OkGoUtil.addCommonParams();
        String phone = et_phone.getText().toString();

        HttpParams params = new HttpParams();
        params.put("event", "register");
        params.put("mobile", phone);

        OkGo.<String>post("http://service.example:8090/phoneUserController/getVerifyNumber").tag(this).params(params).execute(smsCallBack);
    }

    private boolean checkSMSData() {
        String reg_phone = et_phone.getText().toString();
        if (StringUtils.isEmpty(reg_phone)) {
            ToastUtil.shortshow(context, "手机号不能为空");
            return false;
        }
        // Length is tested before PhoneUtil so a wrong length gets its own message; a 10-digit
        // entry stops here.
        if (reg_phone.length() != 11) {
            ToastUtil.shortshow(context, "手机号长度为11位");
            return false;
        }
        if (!PhoneUtil.isTelPhoneNumber(reg_phone)) {
            ToastUtil.shortshow(context, "请输入正确的手机号码");
            return false;
        }

        return true;
    }

    private void uploadRegister() {
        // Once a registration has succeeded, further submits from this screen are ignored.
        if (register) {
            return;
        }

        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject, false)) {
                        String message = jsonObject.getString("message");
                        ToastUtil.shortshow(context, message);
                        return;
                    }

                    register = true;
                    // The token is read from resultData.authorization, saved in UserManager with
                    // the logged-in flag, and set as the token header for later OkGo calls.
                    JSONObject object = jsonObject.getJSONObject("resultData");
                    String token = object.getString("authorization");
                    UserManager.getInstance().setToken(token);
                    UserManager.getInstance().setLogin(true);

                    OkGoUtil.addHeader("token", token);
                    // All tracked activities are finished before MainActivity starts, so back
                    // navigation does not return to the sign-up flow.
                    ActivityManager.getInstance().finishAllActivity();
                    startActivity(MainActivity.class);
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    register = false;
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        OkGoUtil.addCommonParams();
        String reg_account = et_phone.getText().toString();
        String reg_auth_code = et_auth_code.getText().toString();
        String reg_psw = et_password.getText().toString();

        HttpParams params = new HttpParams();
        params.put("mobile", reg_account);
        params.put("password", reg_psw);
        params.put("code", reg_auth_code);

        // The device's JPush registration ID is sent along with the account fields.
        String registrationID = JPushInterface.getRegistrationID(this);
        params.put("registrationID", registrationID);

        LogUtil.e(tag, "0000000000000=" + registrationID);
        OkGo.<String>post("http://service.example:8090/phoneUserController/userRegister").tag(this).params(params).execute(callback);
    }

    /**
     * Checks fields in a fixed order and toasts only the first problem. The order is phone empty,
     * phone length, phone format, password empty, password under 6 characters, confirmation empty
     * or different, code empty, and last the agreement box. For example, a 5-character password
     * with the box unchecked reports only the password length.
     */
    public boolean checkData() {
        String account = et_phone.getText().toString();
        if (StringUtil.isEmpty(account)) {
            ToastUtil.shortshow(context, "联系方式不能为空");
            return false;
        }

        if (account.length() != 11) {
            ToastUtil.shortshow(context, "联系方式长度为11位");
            return false;
        }
        if (!PhoneUtil.isTelPhoneNumber(account)) {
            ToastUtil.shortshow(context, "请输入正确的手机号码");
            return false;
        }

        String pwd = et_password.getText().toString();
        if (StringUtil.isEmpty(pwd)) {
            ToastUtil.shortshow(context, "密码不能为空");
            return false;
        }

        // A password of exactly 6 characters passes; one of 5 is rejected.
        if (et_password.getText().toString().length() < 6) {
            ToastUtil.shortshow(context, "请输入长度6位以上的密码");
            return false;
        }

        String again = et_password2.getText().toString();
        if (StringUtil.isEmpty(again)) {
            ToastUtil.shortshow(context, "确认密码不能为空");
            return false;
        }

        // The comparison is exact and case-sensitive, with no trimming.
        if (!pwd.equals(again)) {
            ToastUtil.shortshow(context, "确认密码与输入密码不同,请仔细输入");
            return false;
        }

        String sms = et_auth_code.getText().toString();
        if (StringUtil.isEmpty(sms)) {
            ToastUtil.shortshow(context, "验证码不能为空");
            return false;
        }

        if (!ct_check.isChecked()) {
            ToastUtil.shortshow(context,"请同意《用户使用协议》和《隐私政策》");
            return false;
        }
        return true;
    }

    Timer timer;
    /**
     * Set back to 60 by the Handler when a countdown ends, so the next countdown starts from the
     * full value.
     */
    private int countSeconds = 60;
    /**
     * Created on the main thread during field setup, so handleMessage runs there; the Timer thread
     * posts here because it must not touch views. Message 1 shows the remaining seconds. Message 2
     * restores the label and allows code requests again.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    tv_get_code.setText(countSeconds + "s");
                    break;
                case 2:
                    countSeconds = 60;
                    tv_get_code.setText("获取验证码");
                    isCode = false;
                    break;
            }
        }
    };

    private void startTimer() {
        // One Timer serves the whole activity; each countdown schedules a new task on it.
        if (timer == null) {
            timer = new Timer();
        }
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // The decrement comes before the label update, so the first tick, after 1 ms,
                // shows 59s. Ticks then come every second. At the 60th tick, about 59 seconds in,
                // the value reaches 0, message 2 is sent and the task cancels itself.
                countSeconds--;
                if (countSeconds >= 1) {
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(2);
                    cancel();
                }
            }
        };
        timer.schedule(task, 1, 1000);  //立即开启定时任务，且间隔1s执行一次
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops any running countdown, so no more ticks are posted once the screen is
        // destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    public void initPhoneWatcher() {
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                int mLength = str.length();
                // Only length is tested here: under 11 characters gives the dim icon and grey code
                // text, and 11 or more gives the active look. The number's format is checked only
                // when a button is pressed.
                if (StringUtils.isEmpty(str) || mLength < 11) {
                    image_icon.setImageResource(R.drawable.bg_10rede3);
                    tv_get_code.setTextColor(context.getResources()
                            .getColor(R.color.color_A1A1B8));
                } else {
                    image_icon.setImageResource(R.drawable.bg_10rede);
                    tv_get_code.setTextColor(context.getResources()
                            .getColor(R.color.color_ffffff));
                }
            }
        });
    }

}

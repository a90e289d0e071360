/*
 * Login screen that signs a user in with a phone number plus either a password or an SMS code, and
 * loginMode selects which form is shown. Each click goes through onClick, which validates input
 * with checkData or checkSMSData and then posts to an endpoint using a callback built once. A
 * successful login stores the returned token in UserManager, adds it as a request header, opens
 * MainActivity and finishes. A code request starts a Timer whose ticks go to the main-thread
 * handler to count down on the get-code label, while isCode blocks repeat requests.
 */
package com.sytanex.thermometryble.home.activity.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lzy.okgo.request.PostRequest;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.base.BaseActivity;
import com.sytanex.thermometryble.home.activity.MainActivity;
import com.sytanex.thermometryble.manager.UserManager;
import com.sytanex.thermometryble.utils.OkGoUtil;
import com.sytanex.thermometryble.utils.PhoneUtil;

import java.util.Timer;
import java.util.TimerTask;

public class PasswordLoginActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.et_auth_code)
    EditText et_auth_code;


    @BindView(R.id.tv_get_code)
    TextView tv_get_code;

    @BindView(R.id.ll_about)
    LinearLayout ll_about;

    @BindView(R.id.image_icon)
    ImageView image_icon;

    @BindView(R.id.tv_note_login)
    TextView tv_note_login;

    @BindView(R.id.et_password)
    EditText et_password;

    @BindView(R.id.tv_progress_login)
    TextView tv_progress_login;
    /**
     * Selects the visible form and the endpoint tv_login uses: 2 means password login and 3 means
     * SMS code login. The screen starts in password mode.
     */
    int loginMode = 2;


    /**
     * isLogin stays true while a password login is pending or after one succeeded, so uploadlogin
     * ignores repeat taps. isCode stays true from an accepted code request until the countdown
     * ends.
     */
    boolean isLogin = false;
    boolean isCode = false;

    //是否存活
    public static boolean isAlive = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_login);
        initSystemBar(true, true);
        ButterKnife.bind(this);
        initPhoneWatcher();
        // Set here and again in onResume and cleared in onDestroy, so any class can read this
        // public static flag to tell whether an instance is live.
        isAlive = true;
    }

    @Override
    protected void onResume() {
        isAlive = true;
        super.onResume();
    }

    @OnClick({R.id.ll_register, R.id.tv_login, R.id.tv_get_code, R.id.tv_note_login, R.id.tv_progress_login})
    public void onClick(View view) {
        // Each tapped view id picks one action. The two mode buttons only toggle visibility, so
        // text already typed into the hidden field is kept.
        switch (view.getId()) {
            case R.id.ll_register://注册
                startActivity(RegisterActivity.class);
                break;

            case R.id.tv_get_code://获取验证码
                if (!checkSMSData()) return;
                // While a countdown runs, isCode is true, so a second tap sends no new code
                // request.
                if (isCode) return;
                getSmsData();
                break;

            case R.id.tv_login://登录
                if (!checkData()) return;
                // Any other loginMode value would pass validation but send nothing; only 2 and 3
                // are ever assigned.
                if (loginMode == 2) {
                    uploadlogin();
                } else if (loginMode == 3) {
                    upNotelogin();
                }
                break;

            case R.id.tv_note_login://短信验证码

                // SMS mode shows the code row and the link back to password login, and it hides
                // the password field and its own link. The password case below does the exact
                // reverse.
                loginMode = 3;
                ll_about.setVisibility(View.VISIBLE);
                tv_progress_login.setVisibility(View.VISIBLE);
                et_password.setVisibility(View.GONE);
                tv_note_login.setVisibility(View.GONE);
                break;


            case R.id.tv_progress_login://密码登录
                loginMode = 2;
                ll_about.setVisibility(View.GONE);
                tv_progress_login.setVisibility(View.GONE);
                et_password.setVisibility(View.VISIBLE);
                tv_note_login.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 监听手机号输入
     */
    public void initPhoneWatcher() {
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = s.toString();
                int length = phone.length();
                // Only length gates the highlight. Typing the 11th character switches the icon and
                // the get-code text to the active look, and deleting back to 10 characters
                // restores the dimmed look. The number itself is not validated here.
                if (!StringUtils.isEmpty(phone) && length >= 11) {
                    image_icon.setImageResource(R.drawable.bg_10rede);
                    tv_get_code.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                } else {
                    image_icon.setImageResource(R.drawable.bg_10rede3);
                    tv_get_code.setTextColor(context.getResources().getColor(R.color.color_ffa1a1b8));
                }
            }
        });
    }


    /**
     * 上传登录
     */
    private void uploadlogin() {
        // Drops the tap while isLogin is true. The flag is set right after the request is queued
        // and is cleared only by an error result or a network failure.
        if (isLogin) return;
        if (callback == null) {
            // Built on the first password login and reused by every later one on this activity.
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    isLogin = true;
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // onResult is called with false, and a true return is treated as a server-side
                    // error whose message field is shown as a toast.
                    boolean isError = onResult(jsonObject, false);
                    if (isError) {
                        String message = jsonObject.getString("message");
                        isLogin = false;
                        ToastUtil.shortshow(context, message);
                        return;
                    }
                    JSONObject resultData = jsonObject.getJSONObject("resultData");//获取内部的值
                    // The token from resultData.authorization is stored as logged-in state and
                    // attached to later requests under the header name token, before MainActivity
                    // replaces this screen.
                    String token = resultData.getString("authorization");
                    UserManager instance = UserManager.getInstance();
                    instance.setToken(token);
                    instance.setLogin(true);
                    OkGoUtil.addHeader("token", token);
                    startActivity(MainActivity.class);
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    isLogin = false;
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    LogUtil.e(tag, "登录失败=吾问无为谓无无无无无");
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String mobile = et_phone.getText().toString();
        String password = et_password.getText().toString();
        OkGoUtil.addCommonParams();

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("username", mobile);
        jsonObject.put("password", password);
        // The JPush registration id is sent with the credentials in a JSON body, whereas the SMS
        // paths below send form parameters.
        jsonObject.put("registrationID", JPushInterface.getRegistrationID(this));
        String jsonString = jsonObject.toJSONString();

        OkGo.<String>post("http://api.example:8090/phoneUserController/userLogin")
                .tag(this)
                .upJson(jsonString)
                .execute(callback);
        // Set after execute queues the request, so any tap arriving before a response is dropped
        // by the guard above.
        isLogin = true;
    }

    /**
     * 短信登录
     */

    private void upNotelogin() {
        // Built on the first SMS login and reused afterwards. An error result or network failure
        // only shows a toast and leaves the screen as it is.
        if (NoteCallback == null) {
            NoteCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    LogUtil.e(tag, "登录返回数据");
                    JSONObject jsonObject = JSON.parseObject(body);

                    boolean isError = onResult(jsonObject, false);
                    if (isError) {
                        String message = jsonObject.getString("message");
                        ToastUtil.shortshow(context, message);
                        return;
                    }
                    JSONObject resultData = jsonObject.getJSONObject("resultData");//获取内部的值
                    String token = resultData.getString("authorization");
                    UserManager instance = UserManager.getInstance();
                    instance.setToken(token);
                    instance.setLogin(true);
                    OkGoUtil.addHeader("token", token);
                    startActivity(MainActivity.class);
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        OkGoUtil.addCommonParams();
        String mobile = et_phone.getText().toString();
        String code = et_auth_code.getText().toString();

        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        params.put("code", code);
        // Mobile, code and push registration id are sent as form parameters rather than JSON.
        params.put("registrationID", JPushInterface.getRegistrationID(this));
        OkGo.<String>post("http://api.example:8090/phoneUserController/userMessageLogin")
                .tag(this)
                .params(params)
                .execute(NoteCallback);

    }


    /**
     * 验证数据
     */
    public boolean checkData() {
        // The checks run in order and stop at the first failure with a toast: empty phone, a
        // length other than 11, a failed PhoneUtil check, then the field for the current mode. For
        // example, a 10-digit number stops at the length check even if the password is filled.
        String mobile = et_phone.getText().toString();
        if (StringUtil.isEmpty(mobile)) {
            ToastUtil.shortshow(context, "手机号不能为空");
            return false;
        }
        if (mobile.length() != 11) {
            ToastUtil.shortshow(context, "联系方式长度为11位");
            return false;
        }
        if (!PhoneUtil.isTelPhoneNumber(mobile)) {
            ToastUtil.shortshow(context, "请输入正确的手机号码");
            return false;
        }

        // Only the field of the active mode is required; the hidden one is ignored.
        if (loginMode == 2) {
            String password = et_password.getText().toString();

            if (StringUtils.isEmpty(password)) {
                ToastUtil.shortshow(context, "密码不能为空!");
                return false;
            }
        } else if (loginMode == 3) {
            String code = et_auth_code.getText().toString();
            if (StringUtil.isEmpty(code)) {
                ToastUtil.shortshow(context, "验证码不能为空");
                return false;
            }
        }
        return true;
    }

    /**
     * Seconds left in the code countdown. The timer task decrements it, and the handler resets it
     * to 60 when it reaches zero.
     */
    private int countSeconds = 60;
    Timer timer;
    /**
     * Response callbacks for the code request, SMS login and password login, each created on first
     * use and then reused.
     */
    StringCallback smsCallBack, NoteCallback, callback;


    /**
     * 获取短信验证码
     */
    private void getSmsData() {
        if (smsCallBack == null) {
            smsCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    boolean isError = onResult(jsonObject, false);
                    if (isError) {
                        String message = jsonObject.getString("message");
                        ToastUtil.shortshow(context, message);
                        return;
                    }
                    // The countdown starts only after the server accepts the request. An error
                    // result leaves isCode false, so the user can retry at once.
                    isCode = true;
                    startTimer();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                    isCode = false;
                }
            };
        }
        OkGoUtil.addCommonParams();
        String mobile = et_phone.getText().toString();
        String ret_url = "http://api.example:8090/phoneUserController/getVerifyNumber";
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        params.put("event", "login");
        OkGo.<String>post(ret_url)
                .tag(this)
                .params(params)
                .execute(smsCallBack);

    }


    /**
     * Runs the same phone checks as the first half of checkData and is used before requesting a
     * code, when no password or code is needed yet.
     */
    private boolean checkSMSData() {
        String mobile = et_phone.getText().toString();
        if (StringUtils.isEmpty(mobile)) {
            ToastUtil.shortshow(context, "手机号不能为空");
            return false;
        }
        if (mobile.length() != 11) {
            ToastUtil.shortshow(context, "手机号长度为11位");
            return false;
        }
        if (!PhoneUtil.isTelPhoneNumber(mobile)) {
            ToastUtil.shortshow(context, "请输入正确的手机号码");
            return false;
        }
        return true;
    }

    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        // The task runs on the Timer's own thread, so it touches no views and hands each tick to
        // the handler instead.
        final TimerTask task = new TimerTask() {
            @Override
            public void run() {
                countSeconds--;
                // Trace from 60: the first run, 1 ms after scheduling, makes it 59 and shows 59s,
                // and each later run lowers it by one. The run that reaches 0 sends the stop
                // message and cancels both the task and the timer, about 59 seconds after the
                // start.
                if (countSeconds >= 1) {
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(2);
                    cancel();
                    timer.cancel();
                    timer = null;
                }
            }
        };
        // Runs first after 1 ms and then once every 1000 ms.
        timer.schedule(task, 1, 1000);
    }


    /**
     * Built with the no-argument constructor during field setup on the main thread, so its
     * messages run where the label may be changed. Message 1 shows the remaining seconds; message
     * 2 restores the get-code text, resets the count to 60 and clears isCode.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://开始倒计时
                    tv_get_code.setText(countSeconds + "s");
                    break;
                case 2://停止倒计时
                    countSeconds = 60;
                    tv_get_code.setText("获取验证码");
                    isCode = false;
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Stops a running countdown so that no tick arrives after the activity is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        isAlive = false;
        super.onDestroy();
    }
}

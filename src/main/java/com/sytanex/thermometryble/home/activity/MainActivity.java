/*
 * Hosts the app's main screen: three tab fragments swapped into one container, a side drawer of
 * links to other screens, and a binding to the Bluetooth service held for the activity's life.
 * onCreate builds the views and the logout dialog, restores or creates the fragments, binds the
 * service, then reads the launch intent. onNewIntent reads each later intent the same way. Intent
 * extras can pick a tab or, when they carry a user name and token, pop up an invitation dialog
 * that posts a join request. QR results come back through onActivityResult and are routed by the
 * mode saved in startZxing: they either fetch device settings into UserManager and open a setup
 * screen, or hand a token to the third tab. Each server call posts JSON with OkGo, and each reply
 * passes through onResult before its fields are used.
 */
package com.sytanex.thermometryble.home.activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.base.BaseActivity;
import com.sytanex.thermometryble.bletooth.service.BletoothService;
import com.sytanex.thermometryble.home.activity.bletooth.BleActivity;
import com.sytanex.thermometryble.home.activity.bletooth.SafetyActivity;
import com.sytanex.thermometryble.home.activity.login.EditDataActivity;
import com.sytanex.thermometryble.home.activity.login.PerfectInformationActivity;
import com.sytanex.thermometryble.home.activity.login.SplashActivity;
import com.sytanex.thermometryble.home.fragment.HomeFragment;
import com.sytanex.thermometryble.manager.UserManager;
import com.sytanex.thermometryble.second.activity.AboutUsActivity;
import com.sytanex.thermometryble.second.activity.CertifyActivity;
import com.sytanex.thermometryble.second.activity.CertifyYesActivity;
import com.sytanex.thermometryble.second.activity.FeedbackActivity;
import com.sytanex.thermometryble.second.activity.MyCodeActivity;
import com.sytanex.thermometryble.second.fragment.SecondFragment;
import com.sytanex.thermometryble.third.fragment.ThirdFragment;
import com.sytanex.thermometryble.utils.OkGoUtil;
import com.sytanex.thermometryble.utils.QRCodeUtil;
import com.sytanex.thermometryble.utils.ResultUtils;
import com.sytanex.thermometryble.utils.SwitchFragmentHelper;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity extends BaseActivity {


    /**
     * Side panel that drawer() slides open inside the DrawerLayout bound below.
     */
    @BindView(R.id.menu)
    LinearLayout menu;
    @BindView(R.id.iv_first)
    ImageView iv_first;
    @BindView(R.id.tv_first)
    TextView tv_first;
    @BindView(R.id.ll_first)
    LinearLayout ll_first;
    @BindView(R.id.iv_coupons)
    ImageView iv_coupons;
    @BindView(R.id.tv_coupons)
    TextView tv_coupons;
    @BindView(R.id.ll_coupons)
    LinearLayout ll_coupons;
    @BindView(R.id.iv_chat)
    ImageView iv_chat;
    @BindView(R.id.tv_chat)
    TextView tv_chat;
    @BindView(R.id.ll_chat)
    LinearLayout ll_chat;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.iv_img)
    CircleImageView iv_img;


    /**
     * Tab fragments are created on first use or taken back from the fragment manager after a
     * restore, so code that calls into them must make sure they exist first.
     */
    public HomeFragment homeFragment;
    private SecondFragment secondFragment;
    private ThirdFragment thirdFragment;

    /**
     * Set only when the service connection reports connected; it stays null until then and is
     * cleared again in onDestroy.
     */
    public BletoothService bletoothService;
    public FrameLayout content;

    /**
     * Does the show and hide work for the fragments in the content container; its fragment manager
     * is set in init, which must run before initFragment.
     */
    public SwitchFragmentHelper switchFragmentHelper;
    //要打开或关闭的View
    public View v_Parent_Cover;

    /**
     * Time in milliseconds of the last back press that showed the exit hint; zero means none yet.
     */
    private long firstTime = 0;
    View customDialogView;
    Dialog customDialog;

    TextView tv_dispose;
    TextView tv_affirm;
    ServiceConnection serviceConnection;
    /**
     * Raw text of the last accepted product QR code, sent to the server and passed on to the
     * device screens.
     */
    String machineNumber = "";
    /**
     * Filled by getUserInfo; empty or null sends the certify item to the first certification
     * screen.
     */
    String peopleNumber = "";
    /**
     * Invitation sender and token from the intent extras; each getCode call overwrites them,
     * possibly with null.
     */
    String webUsername = "";
    String webtoken = "";


    /**
     * Made while the activity is constructed, so it posts to the main thread's looper, where
     * dialogs may be shown.
     */
    Handler handler = new Handler();


    /**
     * Rebuilt on every getCode call so its title matches the current webUsername.
     */
    Dialog joinDialog;
    EditText et_comment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: ButterKnife must bind the views before init and initFragment touch
        // them, and getCode runs last because it may switch tabs and show dialogs that need the
        // helper and fragments in place.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        ButterKnife.bind(this);

        init();
        outDialog();
        initFragment(savedInstanceState);
        bindService();
        getCode(getIntent());
    }

    @Override
    protected void onDestroy() {
        // Unbinds only if the service actually connected; the connection object is dropped too, so
        // a later bindService builds a fresh one.
        if (bletoothService != null) {
            context.unbindService(serviceConnection);
            bletoothService = null;
            serviceConnection = null;
        }
        super.onDestroy();
    }

    private void init() {
        content =  findViewById(R.id.content);
        //蒙版
        v_Parent_Cover =findViewById(R.id.v_Parent_Cover);

        //初始化切换Fragment辅助类
        switchFragmentHelper = new SwitchFragmentHelper();
        switchFragmentHelper.setFragmentManager(getSupportFragmentManager());
    }

    /**
     * Shows the home tab, creating its fragment if needed, and marks the first tab as selected;
     * getCode's code 5 relies on homeFragment existing after this call.
     */
    public void switchHomeFragment() {
        if (homeFragment == null){
            homeFragment = new HomeFragment();
        }
        switchFragmentHelper.switchFragment(R.id.content, homeFragment);
        changeBottomColor(ll_first);
        MainActivity.this.initSystemBar(true, true);
    }


    @OnClick({R.id.ll_about, R.id.ll_ans, R.id.ll_first, R.id.ll_coupons, R.id.ll_chat, R.id.ll_code, R.id.ll_feedback, R.id.ll_certify, R.id.ll_out, R.id.ll_register})
    public void onClick(View view) {
        // Tabs swap fragments in place and restyle the tab bar, the other items open their
        // screens, and the logout item shows the dialog built in outDialog.
        switch (view.getId()) {
            case R.id.ll_ans:
                startActivity(SafetyActivity.class);
                break;
            case R.id.ll_first:
                switchHomeFragment();
                break;
            case R.id.ll_coupons:
                if (secondFragment == null){
                    secondFragment = new SecondFragment();
                }
                switchFragmentHelper.switchFragment(R.id.content, secondFragment);
                changeBottomColor(ll_coupons);
                MainActivity.this.initSystemBar(true, true);
                break;
            case R.id.ll_chat:
                if (thirdFragment == null){
                    thirdFragment = new ThirdFragment();
                }
                switchFragmentHelper.switchFragment(R.id.content, thirdFragment);
                changeBottomColor(ll_chat);
                MainActivity.this.initSystemBar(true, true);
                break;
            case R.id.ll_about:
                startActivity(AboutUsActivity.class);
                break;
            case R.id.ll_code:
                startActivity(MyCodeActivity.class);
                break;
            case R.id.ll_feedback:
                startActivity(FeedbackActivity.class);
                break;
            case R.id.ll_certify:
                // peopleNumber comes from the last getUserInfo reply, so before that reply arrives
                // this branch always opens the first certification screen.
                if (StringUtils.isEmpty(peopleNumber)){
                    startActivity(CertifyActivity.class);
                }else {
                    startActivity(CertifyYesActivity.class);
                }

                break;
            case R.id.ll_out:
                customDialog.show();
                break;
            case R.id.ll_register:
                startActivity(EditDataActivity.class);
                break;
        }
    }

    /**
     * Builds the logout confirmation once at startup, to be shown later from the drawer;
     * confirming dismisses it and calls outData, cancelling only dismisses it.
     */
    private void outDialog() {
        customDialogView = getLayoutInflater().inflate(R.layout.logoff_dialog, null);
        tv_affirm =  customDialogView.findViewById(R.id.tv_affirm);
        tv_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                outData();
            }
        });
        tv_dispose =  customDialogView.findViewById(R.id.tv_dispose);
        tv_dispose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog = new Dialog(context, R.style.dialog_transparent);
        customDialog.setContentView(customDialogView);
        Window window = customDialog.getWindow();
        //获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        // Pins the dialog to the bottom edge at the full screen width, with its height following
        // its content.
        lp.gravity = Gravity.BOTTOM;
        //设置窗口宽度为充满全屏
        lp.width = ScreenUtils.getScreenWidth();
        //设置窗口高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //将属性设置给窗口
        customDialog.getWindow().setAttributes(lp);
    }



    /**
     * Created on the first logout and reused for later ones.
     */
    StringCallback outCallback;

    /**
     * Asks the server to end the session for the stored token. On success the activity finishes
     * and the login screen opens, while a failed reply or network error only shows a toast and
     * leaves the user here.
     */
    private void outData() {
        if (outCallback == null) {
            outCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    //1.获取json
                    String json = response.body();
                    JSONObject jsonObject = JSON.parseObject(json);
                    // onResult returns true when the reply reports failure; the server's message
                    // is then shown instead.
                    if (onResult(jsonObject, false)) {
                        //获取失败
                        String message = jsonObject.getString("message");
                        ToastUtil.shortshow(context, message);
                        return;
                    }
                    ToastUtil.shortshow(context, "已退出");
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
        // Common request params are set up before each call, as in the other request methods here.
        OkGoUtil.addCommonParams();
        JSONObject param = new JSONObject();
        param.put("Authorization", UserManager.getInstance().getToken());
        String jsonString = param.toJSONString();
        OkGo.<String>post("http://api.thermometry.example:8090/phoneUserController/userQuit")
                .tag(this)
                .upJson(jsonString)
                .execute(outCallback);
    }


    /**
     * Clears the saved user data first, then ends this activity and the process.
     */
    private void exitApp() {
        UserManager.getInstance().clear();
        finish();
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }


    @Override
    protected void onResume() {
        // Refreshes the profile on every resume, so the drawer header and peopleNumber follow
        // changes made while the activity was in the background.
        getUserInfo();
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent for the already running activity carries its own extras, so it is parsed
        // the same way as the launch intent.
        super.onNewIntent(intent);
        getCode(intent);

    }

    /**
     * Reads the extras in two steps: webInit picks up a possible invitation and initWebJoinDialog
     * builds the dialog for it, then a "code" extra selects a tab. webInit's delayed show runs 100
     * ms later, after initWebJoinDialog has already replaced joinDialog with one titled for the
     * new sender. A missing code, or any value other than 1, 2, 3 and 5, leaves the current tab as
     * it is.
     */
    private void getCode(Intent intent) {
        Bundle extras = null;
        if (intent == null) {
            extras = null;
        } else {
            extras = intent.getExtras();
        }
        webInit(extras);
        initWebJoinDialog();
        if (extras != null) {
            // -1 is the default when the extra is absent.
            if (extras.getInt("code", -1) != -1) {
                int index = extras.getInt("code", -1);
                switch (index) {
                    case 1:
                        switchHomeFragment();
                        break;
                    case 2:
                        if (secondFragment == null){
                            secondFragment = new SecondFragment();
                        }
                        switchFragmentHelper.switchFragment(R.id.content, secondFragment);
                        changeBottomColor(ll_coupons);
                        break;
                    case 3:
                        if (thirdFragment == null){
                            thirdFragment = new ThirdFragment();
                        }
                        switchFragmentHelper.switchFragment(R.id.content, thirdFragment);
                        changeBottomColor(ll_chat);
                        break;
                    // Code 5 opens the home tab like code 1 and then also calls setData on it;
                    // switchHomeFragment guarantees homeFragment is not null here.
                    case 5:
                        switchHomeFragment();
                        homeFragment.setData();
                        break;
                }
            }
        }
    }

    private void initFragment(Bundle savedInstanceState) {
        // After a restore the fragment manager still holds the old fragments, so they are looked
        // up by tag and reused; a tag that is not found leaves its field null for the lazy
        // creation elsewhere. On a fresh start all three are created up front, and either way the
        // home tab is shown first.
        if (savedInstanceState != null){
            if (getSupportFragmentManager().findFragmentByTag("HomeFragment") != null){
                homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("HomeFragment");
            }
            if (getSupportFragmentManager().findFragmentByTag("SecondFragment") != null){
                secondFragment = (SecondFragment) getSupportFragmentManager().findFragmentByTag("SecondFragment");
            }
            if (getSupportFragmentManager().findFragmentByTag("ThirdFragment") != null){
                thirdFragment = (ThirdFragment) getSupportFragmentManager().findFragmentByTag("ThirdFragment");
            }
        }else {
            homeFragment = new HomeFragment();
            secondFragment = new SecondFragment();
            thirdFragment = new ThirdFragment();
        }
        //默认显示第一页
        switchFragmentHelper.switchFragment(R.id.content, homeFragment);
        // The first tab is highlighted directly here rather than through changeBottomColor, which
        // would also call checkStatue on the home fragment.
        tv_first.setTextColor(getResources().getColor(R.color.blue_5));
        iv_first.setImageResource(R.mipmap.bg_gand3_up);
        MainActivity.this.initSystemBar(true, true);
    }

    /**
     * Restyles the three tab icons and labels so only the given tab looks selected; any view other
     * than the three tab containers changes nothing. Selecting the first tab also calls
     * checkStatue on the home fragment and selecting the third refreshes its user info, so those
     * fragments must exist before this call.
     */
    public void changeBottomColor(View v) {
        switch (v.getId()) {
            case R.id.ll_first:
                iv_first.setImageResource(R.mipmap.bg_gand3_up);
                iv_coupons.setImageResource(R.mipmap.bg_gand2_up);
                iv_chat.setImageResource(R.mipmap.bg_gand_up);
                tv_first.setTextColor(getResources().getColor(R.color.color_ff5860fe));
                tv_coupons.setTextColor(getResources().getColor(R.color.text_ffc5c7cc));
                tv_chat.setTextColor(getResources().getColor(R.color.text_ffc5c7cc));
                homeFragment.checkStatue();
                break;
            case R.id.ll_coupons:
                iv_first.setImageResource(R.mipmap.bg_gand3_iv);
                iv_coupons.setImageResource(R.mipmap.bg_gand2_iv);
                iv_chat.setImageResource(R.mipmap.bg_gand_up);
                tv_first.setTextColor(getResources().getColor(R.color.text_ffc5c7cc));
                tv_coupons.setTextColor(getResources().getColor(R.color.color_ff5860fe));
                tv_chat.setTextColor(getResources().getColor(R.color.text_ffc5c7cc));

                break;
            case R.id.ll_chat:
                iv_coupons.setImageResource(R.mipmap.bg_gand2_up);
                iv_first.setImageResource(R.mipmap.bg_gand3_iv);
                iv_chat.setImageResource(R.mipmap.bg_gand_iv);
                tv_coupons.setTextColor(getResources().getColor(R.color.text_ffc5c7cc));
                tv_first.setTextColor(getResources().getColor(R.color.text_ffc5c7cc));
                tv_chat.setTextColor(getResources().getColor(R.color.color_ff5860fe));
                thirdFragment.getUserInfo();
                break;
        }
    }


    /**
     * 双击退出
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // A back press more than 2000 ms after the last hinted one only shows a toast and is
        // consumed; a press within that window falls through to the normal handling. Example: a
        // press at 10000 ms with firstTime 0 shows the hint, a press at 11500 ms differs by 1500
        // and goes to the superclass, and a press at 13000 ms would show the hint again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Scan mode saved by startZxing and read in onActivityResult: 1 expects a product code and 3 a
     * user code for the third tab; other values ignore the result.
     */
    int smCode;

    /**
     * Stores the mode before opening the scanner, because the result callback learns which scan
     * this was only from smCode.
     */
    public void startZxing(int code) {
        smCode = code;
        QRCodeUtil.startActivity(MainActivity.this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is routed by smCode, and each branch then also checks the scan
        // request code, a successful result and non-null data before reading "codedContent".
        switch (smCode) {
            case 1:
                if (requestCode == QRCodeUtil.REQUEST_CODE_SCAN && resultCode == RESULT_OK && data != null) {
                    // 从Intent中取出二维码处理结果
                    String codedContent = data.getStringExtra("codedContent");
                    if (StringUtils.isEmpty(codedContent)){
                        return;
                    }
                    // The match is case-insensitive on a lowercased copy while the original text
                    // is kept as the machine number; e.g. "SN-0042" lowercases to "sn-0042",
                    // contains "sn", and is sent as "SN-0042".
                    String newScan = codedContent.toLowerCase();
                    if (newScan.contains("realtemp") || newScan.contains("sn") || newScan.contains("9a1")) {
                        machineNumber = codedContent;
                        getEwmData();
                    } else {
                        ToastUtil.shortshow(context, "产品二维码不正确");
                    }
                }
                break;
            case 3:
                if (requestCode == QRCodeUtil.REQUEST_CODE_SCAN && resultCode == RESULT_OK && data != null) {
                    // 从Intent中取出二维码处理结果
                    String codedContent = data.getStringExtra("codedContent");
                    // Here the prefix check is case-sensitive. The token is the text after the
                    // first colon: "RealTemp:abc:xyz" splits into three parts and passes "abc",
                    // while "RealTemp" with no colon gives one part and is rejected.
                    if (codedContent == null || !codedContent.startsWith("RealTemp")) {
                        ToastUtil.shortshow(context, "我的二维码不匹配!");
                        return;
                    }
                    String[] split = codedContent.split(":");
                    if (split.length < 2) {
                        ToastUtil.shortshow(context, "我的二维码不匹配!");
                        return;
                    }
                    String token = split[1];
                    thirdFragment.getTokenData(token);
                }
                break;
        }
    }


    /**
     * Reused for every product scan after the first.
     */
    StringCallback strCallBack;

    /**
     * Posts the scanned machine number and applies the returned settings before choosing where to
     * go next.
     */
    private void getEwmData() {
        if (strCallBack == null) {
            strCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    //1.获取json
                    String json = response.body();
                    LogUtil.e(tag, "获取策略信息ppppppppppp=" + json);
                    JSONObject jsonObject = JSON.parseObject(json);
                    if (onResult(jsonObject, false)) {
                        //获取失败
                        String message = jsonObject.getString("message");
                        ToastUtil.shortshow(context, message);
                        return;
                    }

                    JSONObject resultData = jsonObject.getJSONObject("resultData");
                    JSONObject configVo = resultData.getJSONObject("configVo");
                    UserManager instance = UserManager.getInstance();
                    int updateStatus = resultData.getIntValue("updateStatus");
                    int intervalValue = configVo.getIntValue("intervalValue");
                    double maxTemperature = configVo.getDouble("maxTemperature");
                    double minTemperature = configVo.getDouble("minTemperature");
                    int sampleTimes = configVo.getIntValue("sampleTimes");
                    int sellType = resultData.getIntValue("sellType");

                    // All settings are stored in UserManager, and the shutdown flag is reset,
                    // before any navigation, whatever the update status turns out to be.
                    instance.setMinTemperature(minTemperature);
                    instance.setMaxTemperature(maxTemperature);
                    instance.setInterval(intervalValue);
                    instance.setSampleTimes(sampleTimes);
                    instance.setUpdateStatus(updateStatus);
                    UserManager.getInstance().setShutdown(false);
                    instance.setSellType(sellType);

                    // Status 1 opens the Bluetooth screen and 2 or 3 the information form, each
                    // with the machine number both in the extras and as the stored machine name;
                    // any other status only keeps the settings.
                    switch (updateStatus){
                        case 1:
                            instance.setMachineName(machineNumber);
                            Intent intent = new Intent(context, BleActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("machineNumber", machineNumber);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            break;
                        case 2:
                        case 3:
                            instance.setMachineName(machineNumber);
                            Intent intent2 = new Intent(context, PerfectInformationActivity.class);
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("machineNumber", machineNumber);
                            intent2.putExtras(bundle2);
                            startActivity(intent2);
                            break;
                    }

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
        param.put("machineNumber", machineNumber);
        String jsonString = param.toJSONString();
        OkGo.<String>post("http://api.thermometry.example:8090/phoneBluetoothController/getBluetoothConfig")
                .tag(this)
                .upJson(jsonString)
                .execute(strCallBack);
    }


    /**
     * Binds once: if the service is already connected it returns at once. BIND_AUTO_CREATE starts
     * the service when it is not yet running, and the field is filled only later, when the
     * connection callback arrives.
     */
    public void bindService() {
        //初始化binder
        if (bletoothService != null) {
            return;
        }
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                LogUtil.e(tag, "service绑定成功");
                // The cast only succeeds when the service's binder is a BletoothServiceBinder.
                BletoothService.BletoothServiceBinder binder = (BletoothService.BletoothServiceBinder) service;
                bletoothService = binder.getService();
            }
            // Only logs; bletoothService keeps its old reference after a disconnect.
            @Override
            public void onServiceDisconnected(ComponentName name) {
                LogUtil.e(tag, "service解绑成功");
            }
        };
        Intent bindIntent = new Intent(context, BletoothService.class);
        context.bindService(bindIntent, serviceConnection, BIND_AUTO_CREATE);
    }

    /**
     * 保护app
     */
    @Override
    protected void protectApp() {
        // Handles the base class hook by restarting from the splash screen and closing this
        // activity.
        startActivity(SplashActivity.class);
        finish();
    }

    public void drawer() {
        // Slides the menu panel open in the drawer.
        drawer.openDrawer(menu);
    }


    StringCallback userCallBack;
    /**
     * Fetches the profile for the stored token and fills the drawer header, UserManager and
     * peopleNumber.
     */
    public void getUserInfo() {
        if (userCallBack == null) {
            userCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    //1.获取json
                    String json = response.body();
                    JSONObject jsonObject = JSON.parseObject(json);
                    if (onResult(jsonObject, false)) {
                        //获取失败
                        String message = jsonObject.getString("message");
                        ToastUtil.shortshow(context, message);
                        return;
                    }

                    JSONObject resultData = jsonObject.getJSONObject("resultData");
                    // resultData is read both as an object and as text; when it is absent the text
                    // is empty, and the method stops before the null object is touched.
                    String s = jsonObject.getString("resultData");
                    if (StringUtils.isEmpty(s)){
                        return;
                    }
                    String username = resultData.getString("name");
                    tv_nickname.setText(username);
                    String iconPosition = resultData.getString("iconPosition");
                    // Glide shows the default avatar while loading and if loading fails.
                    Glide.with(context).load(iconPosition).placeholder(R.mipmap.iv_avatar).error(R.mipmap.iv_avatar).into(iv_img);
                    UserManager instance = UserManager.getInstance();
                    instance.setUsername(username);
                    instance.setIconPosition(iconPosition);
                    peopleNumber = resultData.getString("peopleNumber");
                    LogUtil.e(tag, "2222222555555555555=" + peopleNumber);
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
        param.put("Authorization", UserManager.getInstance().getToken());
        String jsonString = param.toJSONString();
        OkGo.<String>post("http://api.thermometry.example:8090/phoneUserController/getUserInfo")
                .tag(this)
                .upJson(jsonString)
                .execute(userCallBack);
    }

    /**
     * Overwrites the invitation fields from the extras. When both are non-empty the dialog is
     * shown 100 ms later through the handler, which lets getCode build that dialog first.
     */
    private void webInit(Bundle extras) {
        if (extras != null) {
            webUsername = extras.getString("webUsername");
            webtoken = extras.getString("webtoken");
            LogUtil.e(tag, "7777777777=" + webUsername);
            if (!StringUtils.isEmpty(webUsername) && !StringUtils.isEmpty(webtoken)) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e(tag, "MainActivity_joinDialog.show()");
                        joinDialog.show();
                    }
                }, 100);
            }
        }
    }

    /**
     * Builds a new invitation dialog each time, centred at 90% of the screen width, e.g. 972 px on
     * a 1080 px screen. Its title embeds webUsername, so it must run after webInit.
     */
    public void initWebJoinDialog() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_dispose:
                        if (joinDialog != null) {
                            joinDialog.dismiss();
                        }
                        break;
                    case R.id.tv_login:
                        String comment = et_comment.getText().toString();
                        // An empty remark keeps the dialog open with a hint; only a non-empty one
                        // is sent.
                        if (!StringUtils.isEmpty(comment)) {
                            joinDialog.dismiss();
                            joinData(comment);
                        } else {
                            ToastUtil.shortshow(context, "请你填写备注名!");
                        }
                        break;
                }
            }
        };

        View joinDialogView = getLayoutInflater().inflate(R.layout.join_dialong, null);
        TextView tv_title = joinDialogView.findViewById(R.id.tv_title);
        tv_title.setText(webUsername + "邀请您加入家庭");
        et_comment = joinDialogView.findViewById(R.id.et_comment);
        joinDialogView.findViewById(R.id.iv_dispose).setOnClickListener(clickListener);
        joinDialogView.findViewById(R.id.tv_login).setOnClickListener(clickListener);
        joinDialog = new Dialog(context, R.style.dialog_transparent_close_false);
        joinDialog.setContentView(joinDialogView);
        Window window = joinDialog.getWindow();
        //获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        //设置窗口宽度为屏幕宽度的90%
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.9);
        //设置窗口高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //将属性设置给窗口
        joinDialog.getWindow().setAttributes(lp);
    }


    /**
     * Created on the first join and reused.
     */
    StringCallback joinCallback;

    /**
     * Posts the invitation sender, the typed remark and the invitation token; the result is
     * reported only by a toast.
     */
    public void joinData(String comment) {
        if (joinCallback == null) {
            joinCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    //1.获取json
                    String json = response.body();
                    JSONObject jsonObject = JSON.parseObject(json);
                    if (onResult(jsonObject, false)) {
                        //获取失败
                        String message = jsonObject.getString("message");
                        ToastUtil.shortshow(context, message);
                        return;
                    }
                    ToastUtil.shortshow(context, "成功加入家庭组!");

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
        param.put("username", webUsername);
        param.put("comment", comment);
        param.put("token", webtoken);
        String jsonString = param.toJSONString();
        OkGo.<String>post("http://api.thermometry.example:8090/phoneUserController/joinUserByToken")
                .tag(this)
                .upJson(jsonString)
                .execute(joinCallback);
    }


}

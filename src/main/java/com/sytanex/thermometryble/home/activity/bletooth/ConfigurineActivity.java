/*
 * Lets the user pick and adjust a temperature-sampling configuration for the paired thermometer
 * and hands it to the Bluetooth service. On create it binds BletoothService, builds a bottom
 * dialog listing presets, and posts the machine number to the server. The reply sets sellType,
 * which shows either the community panel (read-only interval, sample count and range) or the
 * personal panel (editable interval and alarm temperature with a computed duration), and fills
 * that panel from the first preset. Button clicks, the two text watchers and preset choices keep
 * interval, maxTemp and the default_* baseline in step, which decides the mode label. Confirm
 * stores the values in UserManager, posts ThowIssuedEvent and asks the service to issue them.
 */
package com.sytanex.thermometryble.home.activity.bletooth;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.base.BaseActivity;
import com.sytanex.thermometryble.base.BaseRecyclerViewAdapter;
import com.sytanex.thermometryble.bletooth.event.ThowIssuedEvent;
import com.sytanex.thermometryble.bletooth.service.BletoothService;
import com.sytanex.thermometryble.home.adapter.ConfigurineAdapter;
import com.sytanex.thermometryble.home.bean.ConfigurineInfo;
import com.sytanex.thermometryble.manager.UserManager;
import com.sytanex.thermometryble.utils.NumberUtils;
import com.sytanex.thermometryble.utils.OkGoUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConfigurineActivity extends BaseActivity {
    public static boolean isConfigurineActivity = false;
    private int customization = 3;//2、自定义模式、3、默认配置
    int sellType;//销售方式默认，1，社区，2，个人
    @BindView(R.id.ll_personage)
    LinearLayout ll_personage;//父布局包裹测温时间、高温预警
    @BindView(R.id.tv_time)
    EditText tv_time;//测温间隔
    @BindView(R.id.tv_temp_2)
    EditText tv_temp_2;//高温预警
    @BindView(R.id.ll_duration)
    LinearLayout ll_duration;//父布局包裹总时间
    @BindView(R.id.tv_duration)
    TextView tv_duration;//采样总次数

    @BindView(R.id.ll_community)
    LinearLayout ll_community;//父布局 包裹社区显示信息
    @BindView(R.id.tv_time_3)
    TextView tv_time_3;//间隔（分钟）
    @BindView(R.id.tv_time_4)
    TextView tv_time_4;//采样次数
    @BindView(R.id.tv_scope)
    TextView tv_scope;//测温范围

    @BindView(R.id.tv_hint)
    TextView tv_hint;//模式名称

    ConfigurineAdapter configurineAdapter;

    /**
     * Baseline taken from the last loaded or chosen preset; the personal panel shows the preset's
     * name only while interval and maxTemp both equal these.
     */
    int default_Interval, default_Sample; //次数
    double default_MaxTem;//温度
    String default_name;//模式 默认、简读模式
    /**
     * Current personal-panel values, parsed from tv_time and tv_temp_2 by init() and the text
     * watchers; they keep their old value when a field is empty.
     */
    int interval;
    double maxTemp;

    /**
     * Created once in getEwmData and reused on later requests.
     */
    StringCallback strCallBack;
    Dialog customDialog;
    View customDialogView;
    XRecyclerView xrv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configurine);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ffffff, true);
        // Binding completes asynchronously, so bletoothService stays null until
        // onServiceConnected, and confirm is ignored until then.
        bindService();
        // The dialog and its adapter must exist before getEwmData, because the request callback
        // fills configurineAdapter.
        configurineDialog();
        getEwmData();
        // The watchers are attached after the request is sent; the reply is delivered later on a
        // callback, so its setText calls on tv_time and tv_temp_2 still reach these watchers.
        initTime();
        initTemp();
    }

    /**
     * Re-reads the two personal fields into interval and maxTemp; an empty field leaves the
     * previous value in place.
     */
    private void init() {
        String interval_str = tv_time.getText().toString();
        if (!StringUtils.isEmpty(interval_str)) {
            interval = Integer.parseInt(interval_str);
        }
        String maxTemp_str = tv_temp_2.getText().toString();
        if (!StringUtils.isEmpty(maxTemp_str)) {
            maxTemp = Double.parseDouble(maxTemp_str);
        }
    }

    @OnClick({R.id.image_return, R.id.rl_hint, R.id.cb_check_minus,
            R.id.cb_check_minus_4, R.id.cb_check_add, R.id.cb_check_add_4, R.id.tv_affirm})
    public void onClick(View v) {
        // Refreshes interval and maxTemp from the text first, so the steps below start from what
        // is on screen.
        init();
        int day = 1;
        switch (v.getId()) {
            case R.id.image_return:
                finish();
                break;
            case R.id.rl_hint:
                customDialog.show();
                break;
            case R.id.cb_check_minus:
                // The step is computed from the parsed value, but the field is clamped to show at
                // least 1; for example, interval 1 gives minusInterval 0 while the field shows 1.
                int minusInterval = interval - 1;
                if (minusInterval <= 1) {
                    tv_time.setText("1");
                } else {
                    tv_time.setText(minusInterval + "");
                }
                //判断是什么状态 默认、还是简读模式、
                if (minusInterval == default_Interval && maxTemp == default_MaxTem) {
                    tv_hint.setText(default_name);
                    customization = 3;
                } else {
                    customization = 2;
                    tv_hint.setText("自定义模式");
                }
                //时间长度公式： day = 测温间隔 * 600 / 60 / 24
                day = getDay(minusInterval);
                if (day <= 1) {
                    tv_duration.setText("1");
                } else {
                    tv_duration.setText(day + "");
                }
                break;
            case R.id.cb_check_minus_4:
                // Steps the alarm temperature down by 0.1 from the parsed value; setText fires the
                // tv_temp_2 watcher, which re-parses maxTemp.
                double minusTemp = NumberUtils.getOneNumber(maxTemp - 0.1);
                tv_temp_2.setText(minusTemp + "");
                //判断是什么状态 默认、还是简读模式、
                if (interval == default_Interval && minusTemp == default_MaxTem) {
                    tv_hint.setText(default_name);
                    customization = 3;
                } else {
                    customization = 2;
                    tv_hint.setText("自定义模式");
                }
                break;
            case R.id.cb_check_add:
                // No upper bound is applied to the interval step.
                int addInterval = interval + 1;
                tv_time.setText(addInterval + "");
                //判断是什么状态 默认、还是简读模式、
                if (addInterval == default_Interval && maxTemp == default_MaxTem) {
                    tv_hint.setText(default_name);
                    customization = 3;
                } else {
                    customization = 2;
                    tv_hint.setText("自定义模式");
                }
                //时间长度公式： day = 测温间隔 * 600 / 60 / 24
                day = getDay(addInterval);
                if (day <= 1) {
                    tv_duration.setText("1");
                } else {
                    tv_duration.setText(day + "");
                }
                break;
            case R.id.cb_check_add_4:
                // Same as the minus step, in the other direction.
                double addTemp = NumberUtils.getOneNumber(maxTemp + 0.1);
                tv_temp_2.setText(addTemp + "");
                //判断是什么状态 默认、还是简读模式、
                if (interval == default_Interval && addTemp == default_MaxTem) {
                    tv_hint.setText(default_name);
                    customization = 3;
                } else {
                    customization = 2;
                    tv_hint.setText("自定义模式");
                }
                break;
            case R.id.tv_affirm:
                // Nothing is stored or sent until the service connection has delivered
                // bletoothService.
                if (bletoothService == null) {
                    return;
                }
                UserManager userManager = UserManager.getInstance();
                // sellType comes from the server reply; for any other value nothing is stored, yet
                // the event and issue call below still run.
                switch (sellType) {
                    case 1:
                        //社区
                        interval = Integer.parseInt(tv_time_3.getText().toString());
                        userManager.setInterval(interval);
                        int sampleTimes = Integer.parseInt(tv_time_4.getText().toString());
                        userManager.setSampleTimes(sampleTimes);
                        LogUtil.e(tag, "社区确认下达策略测温时长=" + sampleTimes);
                        //测温范围显示时带有单位 ℃，解析前去掉
                        userManager.setMaxTemperature(Double.parseDouble(tv_scope.getText().toString().replace("℃", "").trim()));
                        finish();
                        break;
                    case 2:
                        //个人
                        String interval_str = tv_time.getText().toString();
                        String maxTemp_str = tv_temp_2.getText().toString();
                        // An empty field stops confirm with a toast; nothing has been stored at
                        // this point.
                        if (StringUtils.isEmpty(interval_str)) {
                            ToastUtil.shortshow(context, "测温间隔需大于0");
                            return;
                        }
                        if (StringUtils.isEmpty(maxTemp_str)) {
                            ToastUtil.shortshow(context, "高温预警需大于0");
                            return;
                        }
                        interval = Integer.parseInt(interval_str);
                        userManager.setInterval(interval);
                        // The sample count stored is the duration value currently displayed.
                        int sampleTimes2 = Integer.parseInt(tv_duration.getText().toString());
                        userManager.setSampleTimes(sampleTimes2);
                        LogUtil.e(tag, "个人确认下达策略测温时长=" + sampleTimes2);
                        userManager.setMaxTemperature(Double.parseDouble(maxTemp_str));
                        // Only the personal branch records whether the values are a preset (3) or
                        // custom (2).
                        userManager.setCustomization(customization);
                        finish();
                        break;
                }
                // finish() in the branches only schedules closing, so execution reaches here after
                // either branch: subscribers get ThowIssuedEvent, then the service is asked to
                // issue, with the values already in UserManager.
                EventBus.getDefault().post(new ThowIssuedEvent());
                bletoothService.getIssuedture();
                finish();
                break;
        }
    }

    /**
     * Posts the machine number as JSON and configures the screen from the reply.
     */
    private void getEwmData() {
        if (strCallBack == null) {
            strCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult(jsonObject, false) returns true, the reply's message is shown
                    // and the screen is left as it was.
                    if (onResult(jsonObject, false)) {
                        String message = jsonObject.getString("message");
                        ToastUtil.shortshow(context, message);
                        return;
                    }
                    JSONObject resultData = jsonObject.getJSONObject("resultData");
                    sellType = resultData.getIntValue("sellType");
                    // sellType 1 shows only the community panel; 2 shows only the personal panel
                    // with its duration row; other values change no visibility.
                    switch (sellType) {
                        case 1:
                            //社区
                            ll_duration.setVisibility(View.GONE);
                            ll_personage.setVisibility(View.GONE);
                            ll_community.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            //个人
                            ll_duration.setVisibility(View.VISIBLE);
                            ll_personage.setVisibility(View.VISIBLE);
                            ll_community.setVisibility(View.GONE);
                            break;
                    }
                    UserManager userManager = UserManager.getInstance();
                    userManager.setSellType(sellType);
                    JSONArray jsonArray = resultData.getJSONArray("configVoList");
                    List<ConfigurineInfo> configurineInfos = JSON.parseArray(jsonArray.toString(), ConfigurineInfo.class);
                    // With no presets the list, mode name and defaults stay unset, although
                    // sellType has already been stored.
                    if (ListUtil.isEmpty(configurineInfos)) {
                        return;
                    }
                    configurineAdapter.addDataList(configurineInfos);
                    configurineAdapter.notifyDataSetChanged();
                    // The first preset is the initial choice: its name, id and values become the
                    // default_* baseline.
                    default_name = configurineInfos.get(0).getName();
                    tv_hint.setText(default_name);
                    userManager.setId(configurineInfos.get(0).getId());
                    switch (sellType) {
                        case 1:
                            //社区
                            default_Interval = configurineInfos.get(0).getIntervalValue();
                            tv_time_3.setText(default_Interval + "");
                            default_Sample = configurineInfos.get(0).getSampleTimes();
                            tv_time_4.setText(default_Sample + "");
                            default_MaxTem = configurineInfos.get(0).getMaxTemperature();
                            tv_scope.setText(default_MaxTem + " ℃ ");
                            break;
                        case 2:
                            //个人
                            default_Interval = configurineInfos.get(0).getIntervalValue();//次数
                            tv_time.setText(default_Interval + "");
                            default_MaxTem = configurineInfos.get(0).getMaxTemperature();//温度
                            tv_temp_2.setText(default_MaxTem + "");
                            //时间长度公式： day = 测温间隔 * 600 / 60 / 24
                            int day = getDay(default_Interval);
                            if (day <= 1) {
                                tv_duration.setText("1");
                            } else {
                                tv_duration.setText(day + "");
                            }

                            break;
                    }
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
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("machineNumber", UserManager.getInstance().getMachineName());
        String json = jsonObject.toJSONString();
        OkGo.<String>post("http://api.thermometry.example:8090/phoneBluetoothController/getBluetoothConfig")
                .tag(this)
                .upJson(json)
                .execute(strCallBack);
    }

    /**
     * Converts an interval into a whole-day count: interval × 600 ÷ 60 ÷ 24, cut toward zero by
     * the int cast. For example, 4 gives 1.67 and returns 1, and any interval of 2 or less returns
     * 0.
     */
    public int getDay(int interval) {
        //公式 day = Interval * 600 / 60 / 24
        double res = interval * 1.0 * 600.0 / 60.0 / 24.0;
        LogUtil.e(tag, "Interval=" + interval + "=res=" + res);
        return (int) res;
    }

    /**
     * 弹窗
     */
    private void configurineDialog() {
        // The view is inflated without a parent because it becomes the dialog's content.
        customDialogView = getLayoutInflater().inflate(R.layout.configurine_dialog, null);
        xrv = customDialogView.findViewById(R.id.xrv);
        // The list and adapter are built before the dialog exists; the item click later dismisses
        // customDialog, which is assigned just below.
        assignInit();

        customDialog = new Dialog(context, R.style.dialog_transparent);
        customDialog.setContentView(customDialogView);
        Window window = customDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // The dialog is anchored at the bottom, takes 90% of the screen width (972 px on a 1080 px
        // screen) and is as tall as its content.
        wl.gravity = Gravity.BOTTOM;
        int screenWidth = ScreenUtils.getScreenWidth();
        wl.width = (int) (screenWidth * 0.9);
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        customDialog.getWindow().setAttributes(wl);
    }

    private void assignInit() {
        initRecyclerView(xrv);
        configurineAdapter = new ConfigurineAdapter(context);
        configurineAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                customDialog.dismiss();
                // The adapter index is position - 1, so click position 1 maps to the adapter's
                // first item.
                ConfigurineInfo item = configurineAdapter.getItem(position - 1);
                UserManager userManager = UserManager.getInstance();
                // The chosen preset's id and upload interval are stored at once, before any
                // confirm.
                userManager.setId(item.getId());
                userManager.setUploadingInterval(item.getUploadingInterval());
                switch (sellType) {
                    // In community mode the baseline defaults are left unchanged; only the
                    // displayed values change.
                    case 1:
                        //社区
                        tv_hint.setText(item.getName());
                        tv_time_3.setText(item.getIntervalValue() + "");
                        tv_time_4.setText(item.getSampleTimes() + "");
                        double maxTemperature = item.getMaxTemperature();
                        tv_scope.setText(maxTemperature + " ℃ ");
                        break;
                    case 2:
                        //个人
                        default_name = item.getName();
                        tv_hint.setText(default_name);
                        default_Interval = item.getIntervalValue();//次数
                        tv_time.setText(default_Interval + "");
                        default_MaxTem = item.getMaxTemperature();//温度
                        tv_temp_2.setText(default_MaxTem + "");
                        //时间长度公式： day = 测温间隔 * 600 / 60 / 24
                        int day = getDay(item.getIntervalValue());
                        if (day <= 1) {
                            tv_duration.setText("1");
                        } else {
                            tv_duration.setText(day + "");
                        }
                        break;
                }
            }
        });
        xrv.setAdapter(configurineAdapter);
    }

    BletoothService bletoothService;
    ServiceConnection serviceConnection;

    /**
     * 绑定service
     */
    public void bindService() {
        // A second call keeps the existing binding.
        if (bletoothService != null) {
            return;
        }
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                LogUtil.e(tag, "service绑定成功");
                BletoothService.BletoothServiceBinder bletoothServiceBinder = (BletoothService.BletoothServiceBinder) binder;
                // From here on, confirm is accepted.
                bletoothService = bletoothServiceBinder.getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // bletoothService keeps its last reference here; only onDestroy clears it.
                LogUtil.e(tag, "service解绑成功");
            }
        };
        Intent intent = new Intent(context, BletoothService.class);
        context.bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        isConfigurineActivity = false;
        // Unbinding and clearing both references lets a later bindService start fresh; the null
        // check skips unbinding when no binding was requested.
        if (serviceConnection != null) {
            unbindService(serviceConnection);
            bletoothService = null;
            serviceConnection = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Re-syncs interval and maxTemp with the field text when the screen comes back to the
        // front.
        init();
        super.onResume();
    }

    /**
     * 监听 间隔时间变化
     */
    public void initTime() {
        // Every change to tv_time, whether typed or set in code, updates interval, the duration
        // and the mode label; an empty field is ignored.
        tv_time.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String interval_str = s.toString();
                if (StringUtils.isEmpty(interval_str)) {
                    return;
                }
                interval = Integer.parseInt(interval_str);
                int day = getDay(interval);
                // The raw getDay value is shown here; for example, interval 2 shows 0.
                tv_duration.setText(day + "");

                if (interval == default_Interval && maxTemp == default_MaxTem) {
                    customization = 3;
                    tv_hint.setText(default_name);
                } else {
                    customization = 2;
                    tv_hint.setText("自定义模式");
                }
            }
        });
    }

    /**
     * 监听 温度变化
     */
    public void initTemp() {
        // Every change to tv_temp_2 updates maxTemp and the mode label; the duration does not
        // depend on temperature.
        tv_temp_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String maxTemp_str = s.toString();
                if (StringUtils.isEmpty(maxTemp_str)) {
                    return;
                }
                maxTemp = Double.parseDouble(maxTemp_str);
                // The doubles are compared exactly. Parsing text written from default_MaxTem gives
                // back the same value, so a preset temperature shown unchanged counts as the
                // default.
                if (interval == default_Interval && maxTemp == default_MaxTem) {
                    customization = 3;
                    tv_hint.setText(default_name);
                } else {
                    customization = 2;
                    tv_hint.setText("自定义模式");
                }
            }
        });
    }
}

/*
 * Drives the home screen of a Bluetooth thermometer app. It shows the location and Bluetooth
 * status, the connection state of one device, and the latest temperature readings in a list. Most
 * state changes arrive as EventBus events delivered on the main thread: scan finished, connect
 * success or failure, disconnect, data ready and configuration issued. Each handler swaps the
 * visibility of the header's connecting, connected and disconnected labels and of the link and
 * shutdown buttons. Connection work goes through the host MainActivity's bluetooth service and a
 * BletoothManager, while flags such as shutdown, checkbox and the device settings persist in the
 * UserManager singleton. Several flows post ten-second runnables on one Handler that re-check
 * fields such as isCustomFailDialog before acting.
 */
package com.sytanex.thermometryble.home.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.clj.fastble.data.BleDevice;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.aMap.event.LocationEvent;
import com.sytanex.thermometryble.aMap.service.LocationService;
import com.sytanex.thermometryble.base.BaseFragment;
import com.sytanex.thermometryble.bletooth.event.AddDataToAdapterEvent;
import com.sytanex.thermometryble.bletooth.event.AddStatusEvent;
import com.sytanex.thermometryble.bletooth.event.BleConnDisEvent;
import com.sytanex.thermometryble.bletooth.event.BleConnFailEvent;
import com.sytanex.thermometryble.bletooth.event.BleConnSuccessEvent;
import com.sytanex.thermometryble.bletooth.event.BleScanFinishEvent;
import com.sytanex.thermometryble.bletooth.event.ShowIssuedDialogEvent;
import com.sytanex.thermometryble.bletooth.event.ThowIssuedEvent;
import com.sytanex.thermometryble.bletooth.manager.BletoothManager;
import com.sytanex.thermometryble.home.activity.MainActivity;
import com.sytanex.thermometryble.home.activity.bletooth.BleActivity;
import com.sytanex.thermometryble.home.activity.bletooth.ConfigurineActivity;
import com.sytanex.thermometryble.home.adapter.ScanResultAdapter;
import com.sytanex.thermometryble.home.adapter.TipViewPagerAdapter;
import com.sytanex.thermometryble.home.bean.ScanResultAdapterInfo;
import com.sytanex.thermometryble.manager.UserManager;
import com.sytanex.thermometryble.utils.BluetoothUtils;
import com.sytanex.thermometryble.utils.DialogUtils;
import com.sytanex.thermometryble.utils.LocationBroadcastReceiverHelper;
import com.sytanex.thermometryble.utils.PermissionUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.image_dw)
    ImageView image_dw;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_ble)
    TextView tv_ble;
    @BindView(R.id.image_ble)
    ImageView image_ble;
    @BindView(R.id.image_avatar)
    CircleImageView image_avatar;
    @BindView(R.id.image_sun)
    ImageView image_sun;
    /**
     * Visible while Bluetooth is on and the device is not yet configured; unbinding shows it
     * again.
     */
    @BindView(R.id.ll_center)
    LinearLayout ll_center;
    /**
     * Visible only while Bluetooth is off, in place of ll_center.
     */
    @BindView(R.id.ll_chat)
    RelativeLayout ll_chat;
    @BindView(R.id.rl_about)
    RelativeLayout rl_about;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.image_link)
    ImageView image_link;

    @BindView(R.id.xrv)
    XRecyclerView xrv;

    /**
     * Panel for a configured device, shown by onThowIssuedEvent and hidden again on unbind.
     */
    @BindView(R.id.ll_sc_view)
    LinearLayout ll_sc_view;
    /**
     * Header views belong to the XRecyclerView header inflated in addHeader, not to rootView,
     * which is why ButterKnife does not bind them.
     */
    TextView tv_set;
    ImageView image_icon;
    TextView tv_time;
    TextView tv_time3;
    TextView tv_name;
    /**
     * tv_connect, tv_break and tv_concatenate mark connected, disconnected and connecting. Every
     * handler that touches them shows one of the three and hides the other two.
     */
    TextView tv_connect;
    TextView tv_break;
    TextView tv_concatenate;

    /**
     * Used here for scanBle and disconnectAllDevice, while connectBle calls go through
     * mainActivity.bletoothService.bletoothManager.
     */
    public BletoothManager bletoothManager;
    /**
     * Carries every ten-second delayed runnable in this fragment; onDestroy removes all of them at
     * once.
     */
    private Handler handler = new Handler();

    /**
     * Replaced wholesale on each data event with the service's current list.
     */
    ScanResultAdapter adapter;
    /**
     * customDialog is the two-page temperature warning; customFailDialog reports a connection that
     * did not succeed.
     */
    Dialog customDialog;
    Dialog customFailDialog;
    TextView tv_hint_1, tv_dispose, tv_affirm;
    MainActivity mainActivity;
    /**
     * Warning text picked by onAddDataToAdapterEvent from the first reading and written into
     * tv_hint_1.
     */
    String reminder;// 提示文!

    TextView tv_dis, tv_verify;

    TextView tv_joint;

    /**
     * Filled from each LocationEvent. An empty address means no city has arrived yet, which makes
     * the status code start LocationService again.
     */
    double latitude;
    double longitude;
    String address = "";

    ImageView iv_delete, iv_delete_2, iv_indicator;

    /**
     * Set once a configuration is issued or the configuration screen is opened, and reset on
     * unbind. While it is true, onResume no longer redraws the status rows over the configured
     * layout.
     */
    private boolean isConfigurine = false;

    /**
     * Arming flag for the connection-failure dialog. Failure events and finished scans set it; a
     * successful connection, the retry button and the close button clear it. Pending watchdogs
     * show the dialog only if it is still true when they run.
     */
    boolean isCustomFailDialog = false;

    LinearLayout ll_check_box;
    ImageView iv_vanish;
    ImageView iv_checkbox;
    /**
     * In-memory state of the hint dialog's "don't remind" box. It is written to UserManager only
     * when it is 1 and the dialog is closed or used to reconnect.
     */
    int checkbox = 0;//0 false 1 true
    ImageView image_link_two;
    Dialog customHintDialog;


    Dialog shutdownDialog;
    /**
     * 是否解绑  !
     */
    boolean isUnbind = false;
    Dialog unbindDialog;

    /**
     * Returns the cached rootView when it already exists, so binding, EventBus registration and
     * dialog creation happen once per fragment instance. The order matters: ButterKnife must bind
     * before the init methods touch views, and addHeader (inside initTemp) and initDialog must
     * have run before events use tv_connect or tv_hint_1.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home, container, false);
            ButterKnife.bind(this, rootView);
            bleToothInit();
            EventBus.getDefault().register(this);
            init();
            openPower();
            initTemp();
            initDialog();
            initFailDialog();
            initHintDialog();
            initShutdownDialog();
            initUnbindDialog();
        }
        return rootView;
    }

    public void bleToothInit() {
        // Obtains the manager instance through BletoothManager.getInstance with the fragment's
        // context.
        bletoothManager = BletoothManager.getInstance(context);
    }

    /**
     * Assumes the host activity is MainActivity; the cast throws if it is hosted elsewhere. The
     * camera permission request ignores both outcomes.
     */
    private void init() {
        mainActivity = (MainActivity) getActivity();
        PermissionUtils.requestCameraPermissions(context, new com.blankj.utilcode.util.PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
            }
        });
    }

    /**
     * Registers a helper that reports the system location switch, then starts LocationService
     * right away and again once location permission is granted. The helper is kept in
     * locationReceiver so onDestroy can release it.
     */
    private void openPower() {
        /**
         * 位置服务
         */
        locationReceiver = new LocationBroadcastReceiverHelper(context, new LocationBroadcastReceiverHelper.LocationInterface() {
            @Override
            public void gpsSwitchState(boolean gpsSwitchState) {
                // Ignored while the fragment is not in the foreground. In that case onResume's
                // call to checkStatue redraws the same row later.
                if (!isForeground) return;
                // hasPermissions needs all three permissions, so a missing storage permission
                // counts as not granted even when fine location is allowed.
                String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
                if (PermissionUtils.isLocServiceEnable(context)) {
                    tv_location.setText("定位已打开");
                    tv_location.setTextColor(context.getResources().getColor(R.color.text_ff1f1f50));
                    image_dw.setImageResource(R.mipmap.iv_dw);
                    if (EasyPermissions.hasPermissions(context, perms)) {
                        // A city already received is shown directly. Otherwise the service is
                        // started to fetch one, and onReciveLocation stops it once a city arrives.
                        if (!StringUtils.isEmpty(address)) {
                            tv_location.setText(address);
                        } else {
                            Intent intent = new Intent(context, LocationService.class);
                            context.startService(intent);
                        }
                    } else {//请求权限
                        // Passing a null callback means the result of this request is not handled
                        // here; only the toast tells the user.
                        PermissionUtils.requestLocationPermissions(context, null);
                        ToastUtil.shortshow(context, "未授予定位权限!");
                    }

                } else {
                    tv_location.setText("定位未打开");
                    tv_location.setTextColor(context.getResources().getColor(R.color.color_ff484848));
                    image_dw.setImageResource(R.mipmap.bg_gand4_up);
                }
            }

        });
        // Started before the permission result is known. The grant callback starts the service
        // again, which on Android delivers another start command to the running service.
        Intent intent = new Intent(context, LocationService.class);
        context.startService(intent);
        PermissionUtils.requestLocationPermissions(context, new com.blankj.utilcode.util.PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                Intent intent = new Intent(context, LocationService.class);
                context.startService(intent);
                // Permission was granted but the system location switch is off, so the user is
                // prompted to turn it on.
                if (!PermissionUtils.isLocServiceEnable(context)) {
                    DialogUtils.showLocServiceDialog(context);
                }

            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                ToastUtil.shortshow(context, "未开启定位权限!");
            }
        });

    }

    /**
     * Handles the header buttons: unbind, shut down, connect, the centre panel, Bluetooth settings
     * and the avatar that opens the drawer.
     */
    @OnClick({R.id.image_link, R.id.rl_center, R.id.image_avatar, R.id.tv_open, R.id.image_sun, R.id.image_un})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_un:// 解绑!
                unbindDialog.show();
                break;
            case R.id.image_sun:// 断开蓝牙!
                shutdownDialog.show();
                break;
            case R.id.image_link:// 连接!!!
                // Clears the static BleActivity.isBleActivity flag before connecting, as every
                // other connect path in this fragment also does.
                BleActivity.isBleActivity = false;
                tv_connect.setVisibility(View.GONE);
                tv_break.setVisibility(View.GONE);
                tv_concatenate.setVisibility(View.VISIBLE);

                // After a shutdown or disconnect the flag is true. All links are then dropped and
                // a new scan is started, and onBleScanFinishEvent connects to the matching device.
                // Otherwise the device the service remembers is reconnected directly.
                if (UserManager.getInstance().isShutdown()) {//主动断开的蓝牙关机状态!
                    //开机动作!
                    //断开所有的链接和取消所有的重连!
                    mainActivity.bletoothService.bletoothManager.disconnectAllDevice();
                    bletoothManager.scanBle();
                } else {
                    BleDevice device = mainActivity.bletoothService.getBleDevice();
                    // With no remembered device the method returns before the watchdog is posted,
                    // so no failure dialog follows; the header keeps showing the connecting label.
                    if (device == null) {
                        LogUtil.e(tag, "请搜索设备");
                        ToastUtil.shortshow(context, "未搜索到设备!");
                        return;
                    }
                    mainActivity.bletoothService.bletoothManager.connectBle(device);
                }
                // Watchdog that fires ten seconds later and shows the failure dialog only if a
                // failure event or a finished scan has armed isCustomFailDialog and no success has
                // cleared it. Example: the scan finishes at 3 s (armed) and nothing connects, so
                // the dialog shows at 10 s; if success arrives at 5 s instead, the flag is false
                // and nothing happens.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isCustomFailDialog) return;
                        Fragment currentFragment = mainActivity.switchFragmentHelper.getCurrentFragment();
                        if (isForeground && currentFragment.equals(mainActivity.homeFragment)) {
                            customFailDialog.show();
                        }
                    }
                }, 10000);
                break;
            case R.id.rl_center:
                // Drops every connection before handing control to the activity's startZxing(1).
                mainActivity.bletoothService.bletoothManager.disconnectAllDevice();
                mainActivity.startZxing(1);
                break;
            case R.id.tv_open:
                // Opens the system Bluetooth settings screen.
                Intent intent = new Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS);
                startActivity(intent);
                break;
            case R.id.image_avatar:
                // This local variable shadows the mainActivity field but refers to the same host
                // activity.
                MainActivity mainActivity = (MainActivity) getActivity();
                mainActivity.drawer();
                break;
        }
    }


    @Override
    public void onDestroy() {
        // Removes every pending runnable first, so a delayed dialog or disconnect cannot run
        // against a destroyed fragment. Then the location service is stopped and the location
        // receiver helper is released.
        handler.removeCallbacksAndMessages(null);
        Intent intent = new Intent(context, LocationService.class);
        context.stopService(intent);
        if (locationReceiver != null) {
            locationReceiver.onDestroy();
            locationReceiver = null;
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReciveLocation(LocationEvent event) {
        AMapLocation location = event.getLocation();
        latitude = location.getLatitude();//获取纬度
        longitude = location.getLongitude();//获取经度
        address = location.getCity();
        if (StringUtils.isEmpty(address)) {
            tv_location.setText("定位未打开");
        } else {
            tv_location.setText(address);
            Intent intent = new Intent(context, LocationService.class);
            context.stopService(intent);
        }
        if (!StringUtils.isEmpty(address)) {
            UserManager.getInstance().setAddress(address);
            UserManager.getInstance().setLatitude(latitude + "");
            UserManager.getInstance().setLongitude(longitude + "");
        }
    }


    /**
     * Redraws the Bluetooth and location rows from the current system state. With Bluetooth on,
     * the avatar replaces the Bluetooth icon once the device is configured.
     */
    public void checkStatue() {
        if (BluetoothUtils.isEnable()) {
            tv_ble.setText("蓝牙已打开");
            image_avatar.setVisibility(View.GONE);
            if (!isConfigurine) {
                image_ble.setVisibility(View.VISIBLE);
                image_ble.setImageResource(R.mipmap.iv_bluetooth);
            } else {
                image_ble.setVisibility(View.GONE);
                image_avatar.setVisibility(View.VISIBLE);
            }
            ll_chat.setVisibility(View.GONE);
            tv_ble.setTextColor(context.getResources().getColor(R.color.text_ff1f1f50));
            ll_center.setVisibility(View.VISIBLE);
        } else {
            tv_ble.setText("蓝牙未打开");
            image_avatar.setVisibility(View.GONE);
            image_ble.setVisibility(View.VISIBLE);
            image_ble.setImageResource(R.mipmap.iv_ble);
            ll_chat.setVisibility(View.VISIBLE);
            ll_center.setVisibility(View.GONE);
            tv_ble.setTextColor(context.getResources().getColor(R.color.color_ff484848));
        }
        // Same location check as the switch callback, except that a missing permission only
        // produces a toast and is not requested again.
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
        if (PermissionUtils.isLocServiceEnable(context)) {
            tv_location.setText("定位已打开");
            tv_location.setTextColor(context.getResources().getColor(R.color.text_ff1f1f50));
            image_dw.setImageResource(R.mipmap.iv_dw);
            if (EasyPermissions.hasPermissions(context, perms)) {
                if (!StringUtils.isEmpty(address)) {
                    tv_location.setText(address);
                } else {
                    Intent intent = new Intent(context, LocationService.class);
                    context.startService(intent);
                }
            } else {//请求权限
                ToastUtil.shortshow(context, "未授予定位权限!");
            }

        } else {
            tv_location.setText("定位未打开");
            tv_location.setTextColor(context.getResources().getColor(R.color.color_ff484848));
            image_dw.setImageResource(R.mipmap.bg_gand4_up);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleConnFailEvent(BleConnFailEvent event) {
        isCustomFailDialog = true;
        tv_break.setVisibility(View.VISIBLE);
        tv_concatenate.setVisibility(View.GONE);
        tv_connect.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleConnDisEvent(BleConnDisEvent event) {
        if(!isForeground) return;
        tv_break.setVisibility(View.VISIBLE);
        tv_concatenate.setVisibility(View.GONE);
        tv_connect.setVisibility(View.GONE);
        image_sun.setVisibility(View.GONE);
        image_link.setImageResource(R.mipmap.iv_bg_link);
        image_link.setVisibility(View.VISIBLE);

        //注册蓝牙 状态 停止测温bl
        UserManager.getInstance().setShutdown(true);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddStatusEvent(AddStatusEvent event) {
        // The shutdown button is hidden and the link button shown, because the device is treated
        // as off from now on.
        //显示关机状态按钮 !
        image_sun.setVisibility(View.GONE);
        image_link.setVisibility(View.VISIBLE);
        UserManager.getInstance().setShutdown(true);
        image_link.setVisibility(View.VISIBLE);
        // Closes the hint dialog if it happens to be showing; dismissing a dialog that is not
        // showing has no effect.
        customHintDialog.dismiss();
    }

    /**
     * Adds the header before setting the adapter. Load-more is enabled and pull-to-refresh is
     * disabled, so the list can only be filled by data events.
     */
    public void initTemp() {
        initXRecyclerView(xrv);
        addHeader();
        adapter = new ScanResultAdapter(context);
        xrv.setLoadingMoreEnabled(true);
        xrv.setPullRefreshEnabled(false);
        xrv.setAdapter(adapter);
    }

    private void addHeader() {

        // Inflated against xrv without attaching, so its layout parameters resolve; addHeaderView
        // then does the attaching.
        View headerview = LayoutInflater.from(context).inflate(R.layout.homefragment_record_header, xrv, false);
        tv_set = headerview.findViewById(R.id.tv_set);
        image_icon = headerview.findViewById(R.id.image_icon);
        tv_time = headerview.findViewById(R.id.tv_time);
        tv_time3 = headerview.findViewById(R.id.tv_time3);
        tv_name = headerview.findViewById(R.id.tv_name);
        tv_connect = headerview.findViewById(R.id.tv_connect);
        tv_break = headerview.findViewById(R.id.tv_break);
        tv_concatenate = headerview.findViewById(R.id.tv_concatenate);
        xrv.addHeaderView(headerview);
    }


    /**
     * Fills the header from UserManager, with the interval in minutes and the duration in days;
     * for example an interval of 5 becomes "测温间隔：5 分".
     */
    public void setData() {
        UserManager userManager = UserManager.getInstance();
        tv_name.setText(userManager.getMachineName());
        tv_time.setText("测温间隔：" + userManager.getInterval() + " 分");
        tv_time3.setText("测温时长：" + userManager.getSampleTimes() + " 天");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddDataToAdapterEvent(AddDataToAdapterEvent addDataToAdapterEvent) {
        MainActivity mainActivity = (MainActivity) getActivity();
        ArrayList<ScanResultAdapterInfo> infos = mainActivity.bletoothService.getAdapterInfoList();
        // An empty list returns here, leaving the list untouched and scheduling no disconnect.
        if (ListUtil.isEmpty(infos)) return;
        if (ListUtil.isEmpty(infos)) {
            tv_hint.setVisibility(View.VISIBLE);
            xrv.setVisibility(View.GONE);
        } else {
            tv_hint.setVisibility(View.GONE);
            xrv.setVisibility(View.VISIBLE);
        }
        // Clearing before adding keeps the list an exact copy of the service list rather than
        // appending duplicates.
        adapter.clear();
        adapter.addDataList(infos);
        adapter.notifyDataSetChanged();

        double temp = infos.get(0).getTemp();
        if (temp <= 35) {
            reminder = "您的测温数据异常！ 请将臂环佩戴至正确位!";
            if (temp < 30) {
                reminder = "检测到您尚未佩戴温贴！\n请将臂环佩戴至正确位!";
            }
            tv_hint_1.setText(reminder);
            // A warning that cannot be shown, because the fragment is in the background or another
            // fragment is current, returns early and also skips the disconnect timer below. A
            // warning that is shown still lets the timer run.
            Fragment currentFragment = mainActivity.switchFragmentHelper.getCurrentFragment();
            if (!isForeground) return;
            if (currentFragment.equals(mainActivity.homeFragment)) {
                customDialog.show();//提示框
            } else {
                return;
            }
        }

        // 10 秒数据 断开蓝牙
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bletoothManager.disconnectAllDevice();
                image_sun.setVisibility(View.GONE);
                tv_connect.setVisibility(View.GONE);
                tv_concatenate.setVisibility(View.GONE);
                tv_break.setVisibility(View.VISIBLE);
                if (UserManager.getInstance().getCheckbox() == 1) {//不提示!
                    //直接断开蓝牙!
                    image_link.setVisibility(View.VISIBLE);
                    customHintDialog.dismiss();
                } else {

                    Fragment currentFragment = mainActivity.switchFragmentHelper.getCurrentFragment();
                    if (!isForeground) return;
                    if (currentFragment.equals(mainActivity.homeFragment)) {
                        if (isUnbind) return;// 是否解绑
                        image_link.setVisibility(View.VISIBLE);
                        customHintDialog.show();
                    } else {
                        return;
                    }

                }
            }
        }, 10 * 1000);


    }


    @Override
    public void onPause() {
        super.onPause();

    }



    @Override
    public void onResume() {
        // Runs before super.onResume. It is skipped once the device is configured so the status
        // rows do not overwrite the configured layout.
        if (!isConfigurine)
            checkStatue();
        super.onResume();

    }

    /**
     * Builds the warning dialog as a two-page ViewPager. tv_hint_1 comes from the first page, and
     * that is where the reminder text goes. The window is sized to 90% of screen width by 70% of
     * height; for example a 1080×2340 screen gives 972×1638.
     */
    public void initDialog() {
        View contentView = getLayoutInflater().inflate(R.layout.prompt_dialog, null);
        iv_delete = contentView.findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        ViewPager vp = contentView.findViewById(R.id.vp);
        iv_indicator = contentView.findViewById(R.id.iv_indicator);
        TipViewPagerAdapter tipViewPagerAdapter = new TipViewPagerAdapter();
        vp.setAdapter(tipViewPagerAdapter);

        View view1 = getLayoutInflater().inflate(R.layout.prompt_dialog_1, null);
        View view2 = getLayoutInflater().inflate(R.layout.prompt_dialog_2, null);
        tv_hint_1 = view1.findViewById(R.id.tv_hint_1);
        tipViewPagerAdapter.addData(view1);
        tipViewPagerAdapter.addData(view2);
        tipViewPagerAdapter.notifyDataSetChanged();

        customDialog = new Dialog(context, R.style.dialog_transparent);
        customDialog.setContentView(contentView);
        Window dialogWindow = customDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.9);
        lp.height = (int) (ScreenUtils.getScreenHeight() * 0.7);
        dialogWindow.setAttributes(lp);


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleConnSuccessEvent(BleConnSuccessEvent event) {
        isCustomFailDialog = false;
        isUnbind = false;
        UserManager.getInstance().setShutdown(false);

        mainActivity.bletoothService.readDeviceId();
        image_link.setVisibility(View.GONE);
        image_sun.setVisibility(View.VISIBLE);
        tv_connect.setVisibility(View.VISIBLE);
        tv_break.setVisibility(View.GONE);
        tv_concatenate.setVisibility(View.GONE);
        image_avatar.setVisibility(View.VISIBLE);
        tv_ble.setVisibility(View.VISIBLE);
        image_ble.setVisibility(View.GONE);

        Glide.with(context)
                .load(UserManager.getInstance().getIconPosition())
                .placeholder(R.mipmap.iv_avatar)   //加载等待时的图片，可以在占位图里面放一张gif的等待图，这样就能实现加载等待效果。
                .error(R.mipmap.iv_avatar)   //加载失败显示的图片
                .into(image_avatar);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleScanFinishEvent(BleScanFinishEvent event) {
        if (!isForeground) return;
        String machineName = UserManager.getInstance().getMachineName();
        for (int i = 0; i < event.getDevices().size(); i++) {
            BleDevice device = event.getDevices().get(i);
            String name = device.getName();
            if (StringUtils.isEmpty(name)) continue;
            if (name.contains(machineName)) {
                mainActivity.bletoothService.bletoothManager.connectBle(device);
                break;
            }
        }
        isCustomFailDialog = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowIssuedDialogEvent(ShowIssuedDialogEvent event) {
        if (!isForeground) return;
        if (ConfigurineActivity.isConfigurineActivity) return;//配置界面已经出去了!
        startActivity(ConfigurineActivity.class);
        ConfigurineActivity.isConfigurineActivity = true;
        isConfigurine = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThowIssuedEvent(ThowIssuedEvent event) {
        image_ble.setVisibility(View.GONE);
        image_avatar.setVisibility(View.VISIBLE);
        tv_ble.setVisibility(View.GONE);

        ll_center.setVisibility(View.GONE);
        ll_sc_view.setVisibility(View.VISIBLE);
        rl_about.setVisibility(View.VISIBLE);
        isConfigurine = true;

        int sellType = UserManager.getInstance().getSellType();
        switch (sellType) {
            case 1:
                tv_set.setText("社区设备");
                image_icon.setImageResource(R.mipmap.iv_com);
                break;
            case 3:
                tv_set.setText("方舱设备");
                image_icon.setImageResource(R.mipmap.iv_fc);
                break;
            case 2:
                tv_set.setText("个人设备");
                image_icon.setImageResource(R.mipmap.iv_personage);
                break;
        }

        setData();
    }


    /**
     * Builds the connection-failure dialog. The retry button rescans and re-arms the same
     * ten-second watchdog that the link button uses. The close button disarms the flag, so any
     * watchdog already pending does nothing.
     */
    public void initFailDialog() {
        View contentView = getLayoutInflater().inflate(R.layout.fail_dialog, null);
        tv_joint = contentView.findViewById(R.id.tv_joint);
        tv_joint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BleActivity.isBleActivity = false;
                customFailDialog.dismiss();
                // Cleared before rescanning, so the new watchdog fires only if the coming scan
                // finish or a failure arms the flag again.
                isCustomFailDialog = false;
                mainActivity.bletoothService.bletoothManager.disconnectAllDevice();
                bletoothManager.scanBle();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isCustomFailDialog) return;
                        Fragment currentFragment = mainActivity.switchFragmentHelper.getCurrentFragment();
                        if (isForeground && currentFragment.equals(mainActivity.homeFragment)) {
                            customFailDialog.show();
                        }
                    }
                }, 10000);
            }
        });
        iv_delete_2 = contentView.findViewById(R.id.iv_delete_2);
        iv_delete_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCustomFailDialog = false;
                customFailDialog.dismiss();
            }
        });

        customFailDialog = new Dialog(context, R.style.dialog_transparent_close_true);
        customFailDialog.setContentView(contentView);
        Window dialogWindow = customFailDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.9);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Builds the bottom hint dialog that appears after the data timer disconnects, with three
     * clickable parts: close, reconnect and the "don't remind" box. Only the value 1 is ever
     * written to UserManager from here, and only when the dialog is closed or used to reconnect.
     */
    public void initHintDialog() {
        View contentView = getLayoutInflater().inflate(R.layout.hint_dialog, null);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_vanish://取消提示!
                        if (checkbox == 1) {
                            UserManager.getInstance().setCheckbox(checkbox);
                        }
                        customHintDialog.dismiss();
                        image_link.setImageResource(R.mipmap.iv_bg_link);
                        image_link.setVisibility(View.VISIBLE);
                        image_sun.setVisibility(View.GONE);
                        break;
                    case R.id.image_link_two:// 联接蓝牙!
                        BleActivity.isBleActivity = false;
                        if (checkbox == 1) {
                            UserManager.getInstance().setCheckbox(checkbox);
                        }
                        customHintDialog.dismiss();
                        tv_break.setVisibility(View.GONE);
                        tv_concatenate.setVisibility(View.VISIBLE);
                        tv_connect.setVisibility(View.GONE);
                        image_link.setImageResource(R.mipmap.iv_bg_link);
                        image_link.setVisibility(View.VISIBLE);
                        image_sun.setVisibility(View.GONE);
                        // Same shutdown-or-reconnect choice and watchdog as the link button in
                        // onClick.
                        if (UserManager.getInstance().isShutdown()) {//主动断开的蓝牙关机状态!
                            //开机动作!
                            //断开所有的链接和取消所有的重连!
                            mainActivity.bletoothService.bletoothManager.disconnectAllDevice();
                            bletoothManager.scanBle();
                        } else {
                            BleDevice device = mainActivity.bletoothService.getBleDevice();
                            if (device == null) {
                                ToastUtil.shortshow(context, "未搜索到设备!");
                                return;
                            }
                            mainActivity.bletoothService.bletoothManager.connectBle(device);
                        }
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!isCustomFailDialog) return;
                                Fragment currentFragment = mainActivity.switchFragmentHelper.getCurrentFragment();
                                if (isForeground && currentFragment.equals(mainActivity.homeFragment)) {
                                    customFailDialog.show();
                                }
                            }
                        }, 10000);

                        break;
                    case R.id.ll_check_box:
                        // Toggles between 0 and 1 and swaps the box icon to match; nothing is
                        // stored until the dialog closes.
                        if (checkbox == 0) {
                            checkbox = 1;
                            iv_checkbox.setImageResource(R.mipmap.iv_home_close_2);
                        } else if (checkbox == 1) {
                            checkbox = 0;
                            iv_checkbox.setImageResource(R.mipmap.iv_home_icon);
                        }

                        break;
                }

            }
        };

        ll_check_box = contentView.findViewById(R.id.ll_check_box);
        image_link_two = contentView.findViewById(R.id.image_link_two);
        iv_vanish = contentView.findViewById(R.id.iv_vanish);
        iv_checkbox = contentView.findViewById(R.id.iv_checkbox);
        iv_vanish.setOnClickListener(clickListener);
        ll_check_box.setOnClickListener(clickListener);
        image_link_two.setOnClickListener(clickListener);

        customHintDialog = new Dialog(context, R.style.dialog_transparent_close_true);
        customHintDialog.setContentView(contentView);
        Window dialogWindow = customHintDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Anchored to the bottom edge at 90% of the screen width, with the height following its
        // content.
        lp.gravity = Gravity.BOTTOM;
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.9);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }


    /**
     * Builds a full-width bottom confirmation dialog. Confirming dismisses it and asks the service
     * to send the power-off command; cancelling only dismisses it.
     */
    public void initShutdownDialog() {
        View contentView = getLayoutInflater().inflate(R.layout.shutdown_dialog, null);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {

                    case R.id.tv_affirm:
                        shutdownDialog.dismiss();
                        //发送关机指令
                        mainActivity.bletoothService.turnOff();

                        break;
                    case R.id.tv_dispose:
                        shutdownDialog.dismiss();
                        break;
                }

            }
        };

        tv_affirm = contentView.findViewById(R.id.tv_affirm);
        tv_dispose = contentView.findViewById(R.id.tv_dispose);
        tv_affirm.setOnClickListener(clickListener);
        tv_dispose.setOnClickListener(clickListener);

        shutdownDialog = new Dialog(context, R.style.dialog_transparent_close_true);
        shutdownDialog.setContentView(contentView);
        Window dialogWindow = shutdownDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Builds the full-width bottom unbind confirmation dialog.
     */
    public void initUnbindDialog() {
        View contentView = getLayoutInflater().inflate(R.layout.unbind_dialog, null);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_verify://解绑
                        unbindDialog.dismiss();
                        bletoothManager.disconnectAllDevice();
                        // Set right away, so any data timer still pending sees it and skips the
                        // hint dialog.
                        isUnbind = true;
                        LogUtil.e(tag, "isUnbind55555=" + isUnbind);
                        // Token, coordinates and address are read before clear() and written back
                        // after it with the login flag, so unbinding keeps login and location while
                        // dropping the device settings.
                        UserManager instance = UserManager.getInstance();

                        String longitude = instance.getLongitude();
                        String latitude = instance.getLatitude();
                        String token = instance.getToken();
                        String address = instance.getAddress();
                        instance.clear();
                        // The home screen is reset to the unconfigured layout with Bluetooth shown
                        // as on, and follows the Bluetooth state again on resume.
                        isConfigurine = false;
                        ll_chat.setVisibility(View.GONE);
                        ll_center.setVisibility(View.VISIBLE);
                        image_ble.setVisibility(View.VISIBLE);
                        image_ble.setImageResource(R.mipmap.iv_bluetooth);
                        image_avatar.setVisibility(View.GONE);
                        ll_sc_view.setVisibility(View.GONE);
                        rl_about.setVisibility(View.GONE);
                        tv_ble.setText("蓝牙已打开");
                        tv_ble.setVisibility(View.VISIBLE);
                        instance.setToken(token);
                        instance.setLogin(true);
                        instance.setLongitude(longitude);
                        instance.setLatitude(latitude);
                        instance.setAddress(address);
                        break;
                    case R.id.tv_dis://取消
                        unbindDialog.dismiss();
                        break;
                }

            }
        };

        tv_verify = contentView.findViewById(R.id.tv_verify);
        tv_dis = contentView.findViewById(R.id.tv_dis);
        tv_verify.setOnClickListener(clickListener);
        tv_dis.setOnClickListener(clickListener);

        unbindDialog = new Dialog(context, R.style.dialog_transparent_close_true);
        unbindDialog.setContentView(contentView);
        Window dialogWindow = unbindDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Created in openPower, and released and set to null in onDestroy.
     */
    LocationBroadcastReceiverHelper locationReceiver;

}

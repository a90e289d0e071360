/*
 * Runs the screen that pairs the phone with the device over BLE and shows the device's location,
 * type and number. On create it binds BletoothService and listens for Bluetooth state changes. A
 * tap on pair starts a scan through the service. EventBus events for the scan and the connection
 * then switch the pair button between idle, pairing and paired. After each scan or retry, a
 * 10-second delayed check shows a failure dialog only if isFailDialogShow was set meanwhile.
 * onDestroy unbinds the service, drops the receiver and pending checks, and stops the scan if
 * nothing is connected.
 */
package com.sytanex.thermometryble.home.activity.bletooth;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.satsna.utils.utils.LogUtil;
import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.base.BaseActivity;
import com.sytanex.thermometryble.bletooth.event.BleConnFailEvent;
import com.sytanex.thermometryble.bletooth.event.BleConnSuccessEvent;
import com.sytanex.thermometryble.bletooth.event.BleScanFinishEvent;
import com.sytanex.thermometryble.bletooth.event.ShowIssuedDialogEvent;
import com.sytanex.thermometryble.bletooth.event.ThowIssuedEvent;
import com.sytanex.thermometryble.bletooth.service.BletoothService;
import com.sytanex.thermometryble.manager.UserManager;
import com.sytanex.thermometryble.utils.PermissionUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleActivity extends BaseActivity {

    /**
     * True from a pair tap until a success, failure or scan-finish event. While it is true, pair
     * taps are ignored. The retry button in the failure dialog does not set it.
     */
    private boolean isPairing=false;
    /**
     * Static, so its value outlives this instance; this class only ever sets it true, in
     * onDestroy.
     */
    public static  boolean isBleActivity =false;
    /**
     * Filled from the "machineNumber" extra and shown in tv_name; stays "" when the intent has no
     * extras.
     */
    String machineNumber="";
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.image_sz)
    ImageView image_sz;
    @BindView(R.id.tv_set)
    TextView tv_set;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.image_icon)
    ImageView image_icon;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_pair)
    TextView tv_pair;
    ServiceConnection serviceConnection;
    BletoothService bletoothService;
    /**
     * Created on the main thread, so the delayed failure checks run there and can show the dialog.
     */
    Handler handler=new Handler();
    /**
     * Device whose name matched in the last scan; written only in onBleScanFinishEvent.
     */
    BleDevice bleDevice;
    /**
     * Set true by a foreground failure, by a finished scan and by the close icon. Cleared by
     * success, by a retry tap and by every dialog dismissal. Only the 10-second checks read it.
     */
    boolean isFailDialogShow=false; //失败弹窗是否需要显示
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ffffff,true);
        PermissionUtils.requestLocationPermissions(context,null);
        registerReceiverBluetooth();
        // Binding is asynchronous, so bletoothService stays null until onServiceConnected runs;
        // onClick checks for that.
        bindService();
        init();
        // Must run before any delayed check fires, since those call customFailDialog.show().
        initFailDialog();
    }
    Dialog customFailDialog;
    @OnClick({R.id.image_return, R.id.rl_pair})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_return:
                finish();
                break;
            case R.id.rl_pair:
                // Ignore the tap while a pairing attempt is still in progress or the service is
                // not bound yet.
                if(isPairing||bletoothService==null)return;
                UserManager.getInstance().setScan(true);
                image_icon.setImageResource(R.drawable.shape_login_bg_2);
                iv_icon.setImageResource(R.mipmap.iv_bg_101);
                iv_icon.setVisibility(View.VISIBLE);
                tv_pair.setText("配对中");
                isPairing=true;
                bletoothService.scanBletooth();
                // Ten seconds after the tap, the dialog appears if a failure or finished scan set
                // the flag and no success cleared it. Example: the scan ends at 6 s with no match,
                // so the dialog shows at 10 s. A connection made at 8 s clears the flag, so
                // nothing shows.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(!isForeground)return;
                        if(!isFailDialogShow)return;
                        customFailDialog.show();
                    }
                },10000);
                break;
        }
    }

    private void init() {
        // Without extras, tv_name keeps its layout text.
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            machineNumber=bundle.getString("machineNumber");
            tv_name.setText(machineNumber);
        }
        UserManager manager=UserManager.getInstance();
        tv_location.setText(manager.getAddress());
        // Values 1, 2 and 3 pick the label and icon; any other value leaves the layout defaults.
        int sellType = manager.getSellType();
        switch (sellType) {
            case 1:
                tv_set.setText("社区设备");
                image_sz.setImageResource(R.mipmap.iv_com);
                break;
            case 2:
                tv_set.setText("个人设备");
                image_sz.setImageResource(R.mipmap.iv_personage);
                break;
            case 3:
                tv_set.setText("方舱设备");
                image_sz.setImageResource(R.mipmap.iv_fc);
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleConnSuccessEvent(BleConnSuccessEvent event) {
        isFailDialogShow=false;
        isPairing=false;
        // HomeFragment, under this screen, sends the 0200 handshake on the same event.
        image_icon.setImageResource(R.drawable.shape_login_bg_3);
        iv_icon.setImageResource(R.mipmap.iv_bg_102);
        iv_icon.setVisibility(View.VISIBLE);
        tv_pair.setText("配对成功");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleConnFailEvent(BleConnFailEvent event) {
        // The button is freed even in the background. The flag is set only in the foreground, so a
        // background failure never raises the dialog.
        isPairing=false;
        if(!isForeground)return;
        isFailDialogShow=true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleScanFinishEvent(BleScanFinishEvent event) {
        // Results arriving while the activity is in the background are dropped; the attempt
        // still ends, so the pair button works again.
        String machineName=UserManager.getInstance().getMachineName();
        // The isForeground test in the condition skips the whole loop when the activity is hidden.
        for(int i = 0; isForeground && i< event.getDevices().size(); i++){
            BleDevice device = event.getDevices().get(i);
            String name = device.getName();
            if(StringUtils.isEmpty(name))continue;
            // Substring match, so machine name "XYZ" matches device "XYZ-01". An empty machine
            // name matches the first device with a non-empty name. Only the first match is
            // connected.
            if(name.contains(machineName)){
                bleDevice=device;
                bletoothService.bletoothManager.connectBle(bleDevice);
                break;
            }
        }
        // Set even when a connect was started. A later success event clears it, but a success
        // arriving after the 10 seconds comes too late to stop the dialog.
        isFailDialogShow=true;
        isPairing=false;
        image_icon.setImageResource(R.drawable.shape_login_bg);
        iv_icon.setVisibility(View.GONE);
        tv_pair.setText("配对");
    }


    public void bindService() {
        // Guards against binding twice.
        if(bletoothService!=null)return;
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                LogUtil.e(tag, "service绑定成功");
                BletoothService.BletoothServiceBinder binder = (BletoothService.BletoothServiceBinder) service;
                bletoothService = binder.getService();
                // Every new binding starts pairing with no device connected.
                bletoothService.bletoothManager.disconnectAllDevice();//断开连接
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                LogUtil.e(tag, "service解绑成功");
            }
        };
        context.bindService(new Intent(context, BletoothService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private BluetoothListenerReceiver receiver;

    private void registerReceiverBluetooth() {
        receiver = new BluetoothListenerReceiver();
        IntentFilter filter = new IntentFilter();
        // Only adapter on/off state changes are received.
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);//如果监听其他广播在这里添加action
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        isBleActivity =true;
        // Kept before the field is cleared, so the scan and connection can still be stopped below.
        BletoothService service = bletoothService;
        if(serviceConnection!=null){
            unbindService(serviceConnection);
            bletoothService=null;
            serviceConnection=null;
        }
        if(receiver!=null){
            unregisterReceiver(receiver);
            receiver=null;
        }
        // Drops pending 10-second checks, so none can show a dialog for a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        try{
            handler.removeCallbacksAndMessages(null);
            // A connected device is left connected after the screen closes. If the service was
            // never bound, service is null and the resulting exception is caught and logged.
            if(!service.bletoothManager.isConnected()){
                service.bletoothManager.disconnectAllDevice();
                BleManager.getInstance().cancelScan();
            }
        }catch (Exception e){
            LogUtil.e(tag,"异常="+e.getMessage());
        }
        super.onDestroy();
    }

    public class BluetoothListenerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // The default 0 matches none of the cases, so it is ignored.
                    final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (state) {
                        case BluetoothAdapter.STATE_OFF:
                            LogUtil.e(tag, "onReceive---------蓝牙已经关闭");
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            LogUtil.e(tag, "onReceive---------蓝牙正在关闭中");
                            break;
                        case BluetoothAdapter.STATE_ON:
                            LogUtil.e(tag, "onReceive---------蓝牙已经打开");
                            // Turning Bluetooth back on restarts the scan without touching
                            // isPairing or the button state.
                            if(bletoothService!=null && bletoothService.bletoothManager!=null){
                                bletoothService.scanBletooth();
                            }
                            break;
                        case BluetoothAdapter.STATE_TURNING_ON:
                            LogUtil.e(tag, "onReceive---------蓝牙正在打开中");
                            break;
                    }
                    break;
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowIssuedDialogEvent(ShowIssuedDialogEvent event) {
        if(!isForeground)return;
        // The static flag stops a second ConfigurineActivity launch from any instance; it is set
        // after the start, then this screen closes.
        if(ConfigurineActivity.isConfigurineActivity)return;
        startActivity(ConfigurineActivity.class);
        ConfigurineActivity.isConfigurineActivity =true;
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThowIssuedEvent(ThowIssuedEvent event) {
        if(!isForeground)return;
        finish();
    }

    TextView tv_joint;
    ImageView iv_delete_2;
    /**
     * Builds the failure dialog once. Retry restarts a scan directly through the manager and
     * schedules another 10-second check. The close icon returns the button to idle.
     */
    public void initFailDialog() {
        View FailLayout = getLayoutInflater().inflate(R.layout.fail_dialog, null);
        tv_joint = FailLayout.findViewById(R.id.tv_joint);
        tv_joint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isFailDialogShow=false;
                customFailDialog.dismiss();
                image_icon.setImageResource(R.drawable.shape_login_bg_2);
                iv_icon.setImageResource(R.mipmap.iv_bg_101);
                iv_icon.setVisibility(View.VISIBLE);
                tv_pair.setText("配对中");
                // Dropping any existing connection first means the new scan starts with nothing
                // connected.
                bletoothService.bletoothManager.disconnectAllDevice();
                bletoothService.bletoothManager.scanBle();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(!isForeground)return;
                        if(!isFailDialogShow)return;
                        customFailDialog.show();
                    }
                },10000);
            }
        });
        iv_delete_2 = FailLayout.findViewById(R.id.iv_delete_2);
        iv_delete_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss listener clears this again once the dialog closes.
                isFailDialogShow=true;
                customFailDialog.dismiss();
                iv_icon.setVisibility(View.GONE);
                image_icon.setImageResource(R.drawable.shape_login_bg);
                tv_pair.setText("配对");

            }
        });

        customFailDialog = new Dialog(context, R.style.dialog_transparent_close_true);
        customFailDialog.setContentView(FailLayout);
        WindowManager.LayoutParams lp = customFailDialog.getWindow()
                .getAttributes();
        lp.gravity = Gravity.CENTER;
        // 90% of the screen width, e.g. 1080 px gives 972 px.
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.9);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        customFailDialog.getWindow().setAttributes(lp);
        // Any dismissal, including back or an outside tap, cancels a pending show.
        customFailDialog.setOnDismissListener(new DialogInterface.OnDismissListener() { //dialog关闭事件
            @Override
            public void onDismiss(DialogInterface dialog) {
                isFailDialogShow=false;
            }

        });
    }
}

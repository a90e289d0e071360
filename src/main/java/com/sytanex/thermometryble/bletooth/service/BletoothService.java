/*
 * Runs a bound Android service that talks to one BLE thermometer by command and reply, and
 * forwards its readings to a server. Each command method sets one waiting flag and posts a delayed
 * write through the handler. A successful write schedules a read 100 ms later, and
 * onBleReadSuccessEvent uses whichever flag is set to decide what the hex reply means. Replies
 * chain into further steps: a device-id reply may start temperature reading, and a policy
 * confirmation leads to a server POST whose success also starts reading. Temperature pages collect
 * in tempList until the last page, then uploadData posts them and turns the response into
 * adapterInfoList rows. Flags are cleared on disconnect or on a failed write, and queued handler
 * work is cancelled on disconnect and destroy.
 */
package com.sytanex.thermometryble.bletooth.service;

import android.Manifest;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.PermissionUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.satsna.utils.utils.DateUtils;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.base.BaseService;
import com.sytanex.thermometryble.bletooth.event.AddDataToAdapterEvent;
import com.sytanex.thermometryble.bletooth.event.AddStatusEvent;
import com.sytanex.thermometryble.bletooth.event.BleConnDisEvent;
import com.sytanex.thermometryble.bletooth.event.BleConnFailEvent;
import com.sytanex.thermometryble.bletooth.event.BleConnSuccessEvent;
import com.sytanex.thermometryble.bletooth.event.BleReadFailureEvent;
import com.sytanex.thermometryble.bletooth.event.BleReadSuccessEvent;
import com.sytanex.thermometryble.bletooth.event.ShowIssuedDialogEvent;
import com.sytanex.thermometryble.bletooth.event.ThowIssuedEvent;
import com.sytanex.thermometryble.bletooth.manager.BletoothManager;
import com.sytanex.thermometryble.home.bean.ScanResultAdapterInfo;
import com.sytanex.thermometryble.home.bean.ScannerTagInfo;
import com.sytanex.thermometryble.manager.UserManager;
import com.sytanex.thermometryble.utils.HexUtil;
import com.sytanex.thermometryble.utils.OkGoUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The context and tag used in toasts and logs are inherited, as is onResult, which the HTTP
 * callbacks use.
 */
public class BletoothService extends BaseService {
    private BletoothServiceBinder binder;
    public BletoothManager bletoothManager;
    /**
     * Holds readings from every page read since the last clear. Only a successful HTTP response in
     * uploadData or an empty first reply clears it, so a failed upload keeps the readings.
     */
    private List<Double> tempList = new ArrayList<>();
    /**
     * Created without a looper argument, so it runs on the thread that constructs the service,
     * which is the main thread for a Service. Every delayed write and read goes through it, so
     * removeAllHandlerPost can cancel all of them at once.
     */
    private Handler handler = new Handler();
    /**
     * onBleReadSuccessEvent checks these flags in the order device id, issued, temperature, turn
     * off. If two were set, the earlier one would consume the reply and the other would stay set.
     */
    private boolean isGetTemperature = false;//是否正在获取温度
    private boolean isTurnOff = false;//是否在关机
    private boolean isIssuedture = false;//是否在下发
    private boolean isGetDeviceId = false;//是否在获取设备id
    /**
     * Only a reply starting with 0205 to the id command assigns this.
     */
    public String deviceId;
    /**
     * Rows built from the upload response. The UI reads them through getAdapterInfoList after
     * AddDataToAdapterEvent is posted.
     */
    ArrayList<ScanResultAdapterInfo> adapterInfoList = new ArrayList<>();

    /**
     * Runs on the main thread and turns the raw bytes into a hex string before matching prefixes.
     * Each branch clears its own flag before handling the reply, so a later unrelated reply is not
     * read as an answer to the same command.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleReadSuccessEvent(BleReadSuccessEvent event) {
        String result = HexUtil.formatHexString(event.getData());
        LogUtil.e(tag, "蓝牙指令返回数据=" + result);
        if (isGetDeviceId) {//获取序列号
            isGetDeviceId = false;
            // The deviceId and the policy value are both pulled out of this same reply string.
            if (result.startsWith("0205")) {
                deviceId = HexUtil.hexToDeviceId(result);
                String policy = HexUtil.hexToPolicy(result);
                // For "01", the first temperature page is requested with 040101. For "02", the UI
                // is asked to show the dialog. Any other value does nothing further.
                if (policy.equals("01")) {//已经下发策略
                    getTemperature("040101");
                    EventBus.getDefault().post(new ThowIssuedEvent());
                } else if (policy.equals("02")) {//未下发的策略
                    EventBus.getDefault().post(new ShowIssuedDialogEvent());
                }
            } else {
                ToastUtil.shortshow(context, "读取失误,请重试");
            }
        } else if (isIssuedture) {//获取是否完成下发策略
            isIssuedture = false;
            // A confirmed reply does not start reading here. It registers the policy with the
            // server first, and reading begins only after the server accepts it.
            if (result.startsWith("030101")) {
                sendIssuedPolicy();
            } else {
                ToastUtil.shortshow(context, "指令下达失败,请重新下发");
            }
        } else if (isGetTemperature) {
            // The first four hex characters are the prefix checked here; only the text after them
            // is parsed into readings.
            isGetTemperature = false;
            //是否有数据
            if (!result.startsWith("0401FF")) {
                //取出数据判断成功
                List<Double> temp = HexUtil.hexToTempList(result.substring(4));
                // Example: a page starting with 0412 adds its values and requests 040102. The next
                // page starting with anything else adds its values and triggers one upload of both
                // pages together.
                tempList.addAll(temp);
                if (result.startsWith("0412")) {//是否要继续读取
                    //继续读取
                    getTemperature("040102");
                } else {
                    //上传数据
                    uploadData();
                }
            } else if (!tempList.isEmpty()) {
                //没有更多数据，上传已读取的数据
                uploadData();
            } else {
                //没有新数据
                tempList.clear();
            }
        } else if (isTurnOff) {
            isTurnOff = false;
            // Either way, AddStatusEvent tells listeners whether the device accepted the command.
            // Devices are disconnected only on success.
            if (result.startsWith("050101")) {
                //断开所有设备
                bletoothManager.disconnectAllDevice();

                AddStatusEvent addStatusEvent = new AddStatusEvent(true);
                EventBus.getDefault().post(addStatusEvent);
            } else {
                //关机命令下达失败
                AddStatusEvent addStatusEvent = new AddStatusEvent(false);
                EventBus.getDefault().post(addStatusEvent);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleConnDisEvent(BleConnDisEvent event) {
        // Drops any queued write or read so that it cannot run against a later connection.
        removeAllHandlerPost();
        //断开后不再等待未完成指令的回复
        isGetTemperature = isTurnOff = isIssuedture = isGetDeviceId = false;
    }


    /**
     * Connection is checked before the flag is set, so a disconnected device leaves no stale flag.
     * Reading starts 200 ms later.
     */
    public void getTemperature(final String cmd) {
        //判断蓝牙是否断开 如果断开 则终止任务
        if (!bletoothManager.isConnected()) {
            return;
        }
        isGetTemperature = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                byte[] data = HexUtil.hexStringToBytes(cmd);
                send(data);
            }
        }, 200);
    }

    //进行关机功能
    public void turnOff() {
        // Unlike getTemperature, this sets its flag without checking the connection. send checks
        // it later, and onBleConnDisEvent clears the flag.
        isTurnOff = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                byte[] data = HexUtil.hexStringToBytes("0500");
                send(data);
            }
        }, 100);
    }

    //下发策略后判断是否下发成功
    public void getIssuedture() {
        isIssuedture = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The payload is "0304" followed by the interval, then the sample times, each
                // formatted by numberToHexString2Bytes.
                byte[] data = HexUtil.hexStringToBytes("0304" + HexUtil.numberToHexString2Bytes(UserManager.getInstance().getInterval()) + HexUtil.numberToHexString2Bytes(UserManager.getInstance().getSampleTimes()));
                send(data);
            }
        }, 100);
    }

    //获取序列号
    public void readDeviceId() {
        // The write runs 100 ms after the flag is set. The reply is read 100 ms after the write
        // succeeds.
        isGetDeviceId = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                byte[] data = HexUtil.hexStringToBytes("0200");
                send(data);
            }
        }, 100);
    }


    /**
     * Created on the first send and reused for every later write, so all commands share the same
     * read-after-write behaviour.
     */
    BleWriteCallback writeCallback;

    //蓝牙发送指令
    public void send(byte[] send) {
        if (writeCallback == null) {
            writeCallback = new BleWriteCallback() {
                @Override
                public void onWriteSuccess(int current, int total, byte[] justWrite) {
                    LogUtil.e(tag, "成功=" + HexUtil.formatHexString(justWrite));
                    // Posted through the handler so that a disconnect or onDestroy can cancel the
                    // pending read.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            read();
                        }
                    }, 100);
                }

                @Override
                public void onWriteFailure(BleException exception) {
                    LogUtil.e(tag, "send失败=" + exception.toString());
                    //指令未发出，不再等待它的回复
                    isGetTemperature = isTurnOff = isIssuedture = isGetDeviceId = false;
                    ToastUtil.shortshow(context, "指令发送失败,请重试");
                }
            };
        }
        // When disconnected, queued work is cancelled but the caller's waiting flag is left for
        // onBleConnDisEvent to clear.
        if (bletoothManager.isConnected()) {//判断设备是否断开连接
            bletoothManager.sendOrder(send, writeCallback);
        } else {
            removeAllHandlerPost();
            ToastUtil.shortshow(context, "蓝牙已断开连接");
        }
    }

    //蓝牙读取指令
    public void read() {
        // Only starts the read. onBleReadSuccessEvent is where this service interprets the
        // returned data.
        if (bletoothManager.isConnected()) {//判断设备是否断开连接
            bletoothManager.read();
        } else {
            removeAllHandlerPost();
        }
    }

    /**
     * Created lazily like writeCallback and reused for every policy request.
     */
    StringCallback IssuedCallback;

    public void sendIssuedPolicy() {
        if (IssuedCallback == null) {
            IssuedCallback = new StringCallback() {

                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    // A true result from onResult is treated as the error path and shows the
                    // server's message. False is treated as success.
                    if (onResult(object, false)) {
                        String message = object.getString("message");//提示消息
                        ToastUtil.shortshow(context, message);
                    } else {//如果成功，那么就走完成下发策略流程
                        ToastUtil.shortshow(context, "策略已下达,稍后读取温度");
                        getTemperature("040101");
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        OkGoUtil.addCommonParams();
        JSONObject requestObject = new JSONObject();
        UserManager userManager = UserManager.getInstance();
        // sellType 1 sends configId and machineNumber. sellType 2 with customization 2 sends a
        // full configAddDTO built from UserManager plus machineNumber. sellType 2 otherwise
        // matches 1. Any other value sends an empty object.
        int sellType = userManager.getSellType();
        switch (sellType) {
            case 1:
                requestObject.put("configId", userManager.getId());//策略id
                requestObject.put("machineNumber", userManager.getMachineName());//机器序列号
                break;
            case 2:
                if (userManager.getCustomization() == 2) {
                    JSONObject configAddDTO = new JSONObject();
                    configAddDTO.put("intervalValue", userManager.getInterval());//采样间隔
                    configAddDTO.put("maxTemperature", userManager.getMaxTemperature());//最大开关机温度
                    configAddDTO.put("minTemperature", userManager.getMinTemperature());//最低开关机温度
                    // The policy name is always the literal "name".
                    configAddDTO.put("name", "name");//策略名字
                    configAddDTO.put("sampleTimes", userManager.getSampleTimes());//采样次数
                    configAddDTO.put("uploadingInterval", userManager.getUploadingInterval());//上传间隔
                    requestObject.put("configAddDTO", configAddDTO);
                    requestObject.put("machineNumber", userManager.getMachineName());//机器序列号
                } else {
                    requestObject.put("configId", userManager.getId());//策略id
                    requestObject.put("machineNumber", userManager.getMachineName());//机器序列号
                }
                break;
        }

        String json = requestObject.toJSONString();
        // Tagged with this service instance. The body is sent as JSON by upJson.
        PostRequest<String> postRequest = OkGo.<String>post("http://api.service.example:8090/phoneBluetoothController/addBluetoothTasks").tag(this);
        postRequest.upJson(json).execute(IssuedCallback);
    }

    /**
     * Upload callback, created on first use and reused.
     */
    StringCallback callback;

    public void uploadData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Cleared on any HTTP success, even when onResult reports an error, so those
                    // readings are not sent again. onError leaves them for the next upload.
                    tempList.clear();
                    JSONObject object = JSON.parseObject(response.body());
                    if (onResult(object, false)) {
                        String message = object.getString("message");//提示消息
                        ToastUtil.shortshow(context, message);
                    } else {
                        //添加到适配器的数据list
                        List<ScannerTagInfo.SamplerecordBean> listResult = JSON.parseArray(object.getJSONArray("resultData").toString(), ScannerTagInfo.SamplerecordBean.class);

                        // Each returned record becomes one row whose time is formatted as
                        // yyyy-MM-dd HH:mm from its createTime. For example, a record with number
                        // 36.5 becomes a row showing that value and its minute.
                        for (int i = 0; i < listResult.size(); i++) {
                            ScannerTagInfo.SamplerecordBean tempDTO = listResult.get(i);
                            String createTime = DateUtils.formatDate(new Date(tempDTO.getCreateTime()), "yyyy-MM-dd HH:mm");
                            ScanResultAdapterInfo scanResultAdapterInfo = new ScanResultAdapterInfo();
                            scanResultAdapterInfo.setTemp(tempDTO.getNumber());
                            scanResultAdapterInfo.setTime(createTime);
                            scanResultAdapterInfo.setExceedMax(tempDTO.exceedMax);
                            adapterInfoList.add(scanResultAdapterInfo);
                        }
                        AddDataToAdapterEvent event = new AddDataToAdapterEvent();
                        EventBus.getDefault().post(event);
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        UserManager userManager = UserManager.getInstance();
        OkGoUtil.addCommonParams();
        JSONObject object = new JSONObject();
        JSONArray recordList = new JSONArray();
        // Each reading is sent as a string built by concatenation, for example 36.5 becomes
        // "36.5".
        for (int i = 0; i < tempList.size(); i++) {
            JSONObject record = new JSONObject();
            record.put("number", "" + tempList.get(i));
            recordList.add(record);
        }
        object.put("recordList", recordList);//温度
        object.put("machineNumber", userManager.getMachineName());//机器名字
        object.put("latitude", userManager.getLatitude());//纬度
        object.put("longitude", userManager.getLongitude());//经度
        String json = object.toJSONString();

        PostRequest<String> postRequest = OkGo.<String>post("http://api.service.example:8090/phoneBluetoothController/addRecordList").tag(this);
        postRequest.upJson(json).execute(callback);
        // The request runs asynchronously, so this clear happens before the response arrives.
        // After the response, the list holds only rows from this upload.
        adapterInfoList.clear();
    }

    /**
     * Counts reconnect attempts since the last successful connection.
     */
    int connectTime = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleConnFailEvent(BleConnFailEvent event) {
        // Starting from 0, failures one to six each increment the count and reconnect. The seventh
        // sees 6 > 5 and disconnects. The count stays above 5 until a success resets it, so later
        // failures disconnect at once.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (connectTime > 5) {
                    bletoothManager.disconnectAllDevice();
                } else {
                    connectTime++;
                    bletoothManager.connectBle(bletoothManager.getBleDevice());
                }

            }
        }, 000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleConnSuccessEvent(BleConnSuccessEvent event) {
        connectTime = 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleReadFailureEvent(BleReadFailureEvent event) {
    }

    @Override
    public void onCreate() {
        // Registers for events before init, so subscribers exist as soon as the manager is
        // obtained.
        EventBus.getDefault().register(this);
        binder = new BletoothServiceBinder();
        init();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Clients use the binder's getService to call this service's public methods directly.
        return binder;
    }

    public void init() {
        // Takes the shared BletoothManager instance for the service context.
        bletoothManager = BletoothManager.getInstance(context);
    }

    public void scanBletooth() {
        // Scanning needs ACCESS_FINE_LOCATION in the granted list. If Bluetooth is off, the
        // adapter is reset and enabling is requested, but no scan starts, so the caller must scan
        // again.
        com.sytanex.thermometryble.utils.PermissionUtils.requestLocationPermissions(context, new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                if (!ListUtil.isEmpty(permissionsGranted) && permissionsGranted.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    BleManager bleManager = BleManager.getInstance();
                    if (!bleManager.isBlueEnable()) {
                        reSetBletooth();
                        ToastUtil.shortshow(context, "蓝牙不可用，正在打开蓝牙");
                        bleManager.enableBluetooth();
                    } else {
                        bletoothManager.scanBle();
                    }
                } else {
                    ToastUtil.shortshow(context, "未授予位置权限,无法搜索蓝牙");
                }
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                ToastUtil.shortshow(context, "未授予位置权限,无法搜索蓝牙");
            }
        });
    }

    /**
     * Resets the library's adapter only when it has none. Otherwise it just logs.
     */
    private void reSetBletooth() {
        BleManager bleManager = BleManager.getInstance();
        if (bleManager.getBluetoothAdapter() == null) {
            bleManager.reSetBluetoothAdapter();
        } else {
            LogUtil.e(tag, "bluetoothAdapter.isEnabled()==false");
        }
    }


    @Override
    public void onDestroy() {
        // Queued writes and reads are cancelled before unregistering, so none run after the
        // service is gone.
        removeAllHandlerPost();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void removeAllHandlerPost() {
        // A null token removes every callback and message queued on this handler.
        handler.removeCallbacksAndMessages(null);
    }

    public BleDevice getBleDevice() {
        return bletoothManager.getBleDevice();
    }

    public void setBleDevice(BleDevice bleDevice) {
        this.bletoothManager.setBleDevice(bleDevice);
    }

    public ArrayList<ScanResultAdapterInfo> getAdapterInfoList() {
        return adapterInfoList;
    }

    /**
     * Replaces the list that uploadData fills and clears.
     */
    public void setAdapterInfoList(ArrayList<ScanResultAdapterInfo> adapterInfoList) {
        this.adapterInfoList = adapterInfoList;
    }

    public List<Double> getTempList() {
        return tempList;
    }

    /**
     * Replaces the list that temperature replies append to and that uploadData sends.
     */
    public void setTempList(List<Double> tempList) {
        this.tempList = tempList;
    }

    /**
     * Returns the outer service instance, so a bound client works on the same object the events
     * update.
     */
    public class BletoothServiceBinder extends Binder {
        public BletoothService getService() {
            return BletoothService.this;
        }
    }


}

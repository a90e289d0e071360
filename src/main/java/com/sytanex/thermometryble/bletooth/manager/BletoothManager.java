/*
 * Wraps the FastBle singleton in one app-wide manager that scans for devices, keeps a link to one
 * device at a time, and reads from or writes to fixed characteristics on it. Results leave as
 * EventBus events (scan start and finish, connect start, success, failure and drop, read success
 * and failure) rather than as return values. Notify and indicate data is fanned out to listeners
 * registered by key. After a connection succeeds, getUUID fills the service, write and read UUIDs,
 * so read and the sendOrder overloads rely on a prior successful connect. The shared fields
 * bleDevice, isConnected and mIsBleAutoBound are read and changed by every callback and decide
 * which events are posted.
 */
package com.sytanex.thermometryble.bletooth.manager;

import android.bluetooth.BluetoothGatt;
import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleIndicateCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.utils.HexUtil;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.sytanex.thermometryble.bletooth.event.BleConnDisEvent;
import com.sytanex.thermometryble.bletooth.event.BleConnFailEvent;
import com.sytanex.thermometryble.bletooth.event.BleConnStartEvent;
import com.sytanex.thermometryble.bletooth.event.BleConnSuccessEvent;
import com.sytanex.thermometryble.bletooth.event.BleReadFailureEvent;
import com.sytanex.thermometryble.bletooth.event.BleReadSuccessEvent;
import com.sytanex.thermometryble.bletooth.event.BleScanFinishEvent;
import com.sytanex.thermometryble.bletooth.event.BleScanStartEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 蓝牙管理类
 */

public class BletoothManager {

    public static final String tag = "BletoothManager";
    /**
     * Lazily created single instance returned by getInstance; nothing in this class resets it.
     */
    private static BletoothManager bletoothManager;
    private BleManager bleManager;
    private Context context;

    /**
     * Target of every read, write, notify and indicate call. connectBle sets it, the
     * connect-success callback replaces it with the library's connected device, and getUUID sets
     * it again.
     */
    private BleDevice bleDevice;
    /**
     * These UUID fields are null until getUUID runs after a successful connect; notifyUUID changes
     * only through setNotifyUUID.
     */
    private String serviceUUID;
    private String writeUUID;
    private String notifyUUID;
    private String indicateUUID;
    private String readUUID;

    /**
     * Listeners that receive notify and indicate callbacks, keyed by a caller-chosen string.
     * Because this is a HashMap, the order in which listeners are called is not defined.
     */
    private HashMap<String, NotifyListener> notifyListenerMap = new HashMap<>();
    /**
     * Set on connect success; cleared on a drop, before a reconnect in connectBle, and in
     * disconnectAllDevice.
     */
    private boolean isConnected = false;            //设备是否连接
    /**
     * Results of the latest manual scan. The list is cleared at the start of each scan and passed
     * by reference to BleScanFinishEvent.
     */
    private List<BleDevice> bleDeviceList;
    /**
     * Created lazily by the first two sendOrder overloads and then reused; it only logs the
     * outcome.
     */
    BleWriteCallback callBack;  //写数据回调（发送指令用）

    /**
     * 是否是自动连接的蓝牙
     */
    private boolean mIsBleAutoBound = false;
    /**
     * Guards onConnectFail so that one connectBle call posts at most one BleConnFailEvent; it is
     * re-armed at the start of each attempt.
     */
    boolean isConnectFailOut = false;

    private BletoothManager(Context context) {
        bleManager = BleManager.getInstance();
        // Keeps the application context rather than the one passed in, so an activity given here
        // is not held by the singleton.
        if (this.context == null) {
            this.context = context.getApplicationContext();
        }

        bleDeviceList = new ArrayList<>();

    }

    /**
     * Creates the instance on the first call. The context argument matters only then; later calls
     * ignore it.
     */
    public static BletoothManager getInstance(Context context) {
        if (bletoothManager == null) {
            bletoothManager = new BletoothManager(context);
        }
        return bletoothManager;
    }

    /**
     * 扫描蓝牙设备
     */
    public void scanBle() {

        // Starts from an empty list so devices from an earlier scan do not carry over.
        bleDeviceList.clear();

        //手动扫描绑定,无需自动回连
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setAutoConnect(false)
                .setScanTimeOut(5000)
                .build();
        // The rule (no auto-connect, 5000 ms, i.e. a five-second timeout) is installed again on
        // every scan, just before scanning starts.
        BleManager.getInstance().initScanRule(scanRuleConfig);

        BleManager.getInstance().scan(new BleScanCallback() {

            @Override
            public void onScanStarted(boolean success) {
                // Posted whenever the start callback runs, whatever the success flag says.
                EventBus.getDefault().post(new BleScanStartEvent());
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                LogUtil.e(tag, "扫描到的设备:" + bleDevice.getName() + " " + bleDevice.getMac());
            }

            @Override
            public void onScanFinished(List<BleDevice> result) {

                LogUtil.e(tag, "onScanFinished=" + result.size());

                //如果是自动绑定蓝牙设备,无需添加到扫描集合
                if (!mIsBleAutoBound) {
                    // Skipped while an auto-connect from scanBle(mac) is still pending, that is,
                    // until connect success or failure resets the flag. During that time a manual
                    // scan's results are neither listed nor posted.
                    bleDeviceList.addAll(result);
                    // The event receives bleDeviceList itself, which the next scan clears.
                    EventBus.getDefault().post(new BleScanFinishEvent(bleDeviceList));
                }
            }
        });
    }

    /**
     * Scans like scanBle(), but connects automatically as soon as a device whose MAC equals mac
     * appears. A null or empty mac never matches, so the call then behaves like a plain scan.
     */
    public void scanBle(String mac) {
        bleDeviceList.clear();
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setAutoConnect(false)
                .setScanTimeOut(5000)
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);

        BleManager.getInstance().scan(new BleScanCallback() {

            @Override
            public void onScanStarted(boolean success) {
                EventBus.getDefault().post(new BleScanStartEvent());
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                LogUtil.e(tag, "扫描到的设备:" + bleDevice.getName() + " " + bleDevice.getMac());
                // Compares with exact, case-sensitive String equality against the MAC the library
                // reports.
                if (!StringUtils.isEmpty(mac) && bleDevice.getMac().equals(mac)) {
                    LogUtil.e(tag, "取消扫描，自动连接");
                    // The flag is set before cancelling, so a finish callback that runs after the
                    // cancel skips posting the list. The connect callbacks reset it later.
                    mIsBleAutoBound = true;
                    BleManager.getInstance().cancelScan(); //捕获到绑定的设备，停止扫描
                    // The connect-success callback will then post BleConnSuccessEvent with
                    // autoBound set to true.
                    connectBle(bleDevice);
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> result) {
                //如果是自动绑定蓝牙设备,无需添加到扫描集合
                if (!mIsBleAutoBound) {
                    // Same rule as in scanBle(): results are listed and posted only when no
                    // auto-connect is under way.
                    bleDeviceList.addAll(result);
                    EventBus.getDefault().post(new BleScanFinishEvent(bleDeviceList));
                }
            }
        });
    }

    /**
     * 连接蓝牙设备
     */
    public void connectBle(final BleDevice device) {
        // Connects by MAC address; results arrive only through the callbacks below, as EventBus
        // events.
        LogUtil.e(tag, "连接蓝牙===" + device);

        // Only one link is kept. An existing connection is dropped first, and the flag is cleared
        // at once rather than waiting for the drop callback.
        if (isConnected) {
            bleManager.disconnectAllDevice();
            isConnected = false;
            LogUtil.e(tag, "连接蓝牙1111111111===" + device);
        }
        // Re-arms the failure guard for this attempt.
        isConnectFailOut = false;

        // Stored before connecting so onStartConnect can log this device's name and MAC.
        bleDevice = device;
        LogUtil.e(tag, "连接蓝牙222222222222===" + device);
        bleManager.connect(bleDevice.getMac(), new BleGattCallback() {
            @Override
            public void onStartConnect() {
                // bleDevice here is the field, that is, the device stored just above.
                LogUtil.e(tag, "ble 开始连接=" + bleDevice.getName() + "=mac=" + bleDevice.getMac());
                EventBus.getDefault().post(new BleConnStartEvent());
                LogUtil.e(tag, "连接蓝牙3333333333333===" + device);

            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                // device here is the callback's own argument, which shadows the connectBle
                // parameter.
                LogUtil.e(tag, "ble 失去连接=" + device.getName() + "=mac=" + device.getMac());
                isConnected = false;
                LogUtil.e(tag, "连接蓝牙44444444444===" + device);
                // Posted for every drop; isActiveDisConnected is not checked, so drops this class
                // requested are reported too.
                EventBus.getDefault().post(new BleConnDisEvent());

            }

            @Override
            public void onConnectSuccess(BleDevice connectedDevice, BluetoothGatt gatt, int status) {
                LogUtil.e(tag, "ble 连接成功");
                // Keeps the library's connected-device instance for later reads and writes.
                BletoothManager.this.bleDevice = connectedDevice;
                isConnected = true;

                // Posted before the flag is reset so subscribers learn whether this link came from
                // scanBle(mac). Swapping the two steps would always report false.
                EventBus.getDefault().post(new BleConnSuccessEvent(connectedDevice, mIsBleAutoBound));

                mIsBleAutoBound = false;                                                            //恢复手动绑定
                LogUtil.e(tag, "连接蓝牙5555555555555===" + device);

                // Fills the UUID fields; until this runs, read and sendOrder have no UUIDs to use.
                getUUID();                                                                       //获取读写UUID
            }


            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // Later failures for the same attempt stop here, so at most one BleConnFailEvent
                // is posted per connectBle call.
                if (isConnectFailOut) {
                    return;
                }
                isConnectFailOut = true;
                mIsBleAutoBound = false;                                                            //恢复手动绑定

                EventBus.getDefault().post(new BleConnFailEvent());
            }

        });
    }

    /**
     * 取出已连接的设备并设置读写的uuid
     */
    public void getUUID() {
        // With no connected device, bleDevice and the UUIDs keep their previous values and a toast
        // is shown.
        if (ListUtil.isEmpty(bleManager.getAllConnectedDevice())) {
            LogUtil.e(tag, "没有连接蓝牙设备");
            LogUtil.e(tag, "连接蓝牙8888888888888===没有连接蓝牙设备");
            ToastUtil.shortshow(context,"没有连接蓝牙设备");
            return;
        }
        // The first entry of the library's connected-device list replaces bleDevice.
        bleDevice = bleManager.getAllConnectedDevice().get(0); //取出连接成功的设备
        // Fixed UUIDs for the service and for its write and read characteristics; notifyUUID and
        // indicateUUID are left unchanged.
        serviceUUID =  "18424398-7cbc-11e9-8f9e-2a86e4085a59";
         writeUUID = "0000aa01-0000-1000-8000-00805f9b34fb";
         readUUID = "0000aa02-0000-1000-8000-00805f9b34fb";


        LogUtil.e(tag, "serviceUUID=" + serviceUUID + "=writeUUID=" + writeUUID + "=readUUID=" + readUUID + "=notifyUUID=" + notifyUUID + "=indicateUUID=" + indicateUUID);
    }


    /**
     * 读取操作
     */
    public void read() {
        // Needs bleDevice, serviceUUID and readUUID from a successful connect; the outcome is
        // delivered only as an EventBus event.
        bleManager.read(bleDevice, serviceUUID, readUUID, new BleReadCallback() {

            @Override
            public void onReadSuccess(byte[] data) {
                // Logs the bytes twice: decoded as text with the default charset, and as hex.
                LogUtil.e(tag, "read()=读取成功=蓝牙返回=转义字符=" + new String(data) + "=十六进制=" + HexUtil.formatHexString(data,false)
                );
                // Subscribers receive the raw bytes, unparsed.
                BleReadSuccessEvent readEvent = new BleReadSuccessEvent();
                readEvent.setData(data);
                EventBus.getDefault().post(readEvent);
            }

            @Override
            public void onReadFailure(BleException exception) {
                LogUtil.e(tag, "读取失败=" + exception.toString());
                BleReadFailureEvent readEvent = new BleReadFailureEvent();
                readEvent.setException(exception);
                EventBus.getDefault().post(readEvent);
            }
        });
    }

    /**
     * 打开通知: 设备返回
     */
    private void openIndicate() {
        // Enables indications on indicateUUID and forwards each callback to every registered
        // listener through the same NotifyListener methods the notify path uses.
        BleManager.getInstance().indicate(bleDevice, serviceUUID,  indicateUUID,
                new BleIndicateCallback() {
                    @Override
                    public void onIndicateSuccess() {
                        LogUtil.e(tag, "打开通知成功");
                        Set<String> keys = notifyListenerMap.keySet();
                        for (String key : keys) {
                            // Every listener receives the same callback; keys do not filter by
                            // characteristic.
                            notifyListenerMap.get(key).onNotifySuccess();
                        }
                    }

                    @Override
                    public void onIndicateFailure(BleException exception) {
                        LogUtil.e(tag, "打开通知失败");
                        Set<String> keys = notifyListenerMap.keySet();
                        for (String key : keys) {
                            notifyListenerMap.get(key).onNotifyFailure(exception);
                        }
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        LogUtil.e(tag, "=蓝牙返回=转义字符=" + new String(data) + "=十六进制=" + HexUtil.formatHexString(data, true));
                        Set<String> keys = notifyListenerMap.keySet();
                        for (String key : keys) {
                            notifyListenerMap.get(key).onCharacteristicChanged(data);
                        }
                    }
                });
    }

    /**
     * 启用通知: 设备返回
     */
    private void openNotify() {
        // Same fan-out as openIndicate, but on notifyUUID, which only setNotifyUUID assigns.
        BleManager.getInstance().notify(bleDevice, serviceUUID, notifyUUID,
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        LogUtil.e(tag, "打开通知成功");
                        Set<String> keys = notifyListenerMap.keySet();
                        for (String key : keys) {
                            notifyListenerMap.get(key).onNotifySuccess();
                        }
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        LogUtil.e(tag, "打开通知失败");
                        Set<String> keys = notifyListenerMap.keySet();
                        for (String key : keys) {
                            notifyListenerMap.get(key).onNotifyFailure(exception);
                        }
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        // Unlike the indicate path, incoming data is not logged before it is
                        // handed to the listeners.
                        Set<String> keys = notifyListenerMap.keySet();
                        for (String key : keys) {
                            notifyListenerMap.get(key).onCharacteristicChanged(data);
                        }
                    }
                });

    }
//发送指令
    public void sendOrder(byte[] order) {
        // The shared write callback is built once and then reused by later calls of this overload
        // and the split overload.
        if (callBack == null) {

            callBack = new BleWriteCallback() {
                @Override
                public void onWriteSuccess(int current, int total, byte[] justWrite) {
                    LogUtil.e(tag, "成功");
                }

                @Override
                public void onWriteFailure(BleException exception) {
                    LogUtil.e(tag, "失败");
                }
            };
        }
        // The log decodes the command as text with the default charset.
        LogUtil.e(tag, "发送指令=" + new String(order));
        // Writes to writeUUID on bleDevice; the result is only logged.
        BleManager.getInstance().write(bleDevice, serviceUUID, writeUUID, order, callBack);


    }

    /**
     * When _isSplitWrite is true, the library sends the data in packets with _splitWriteDelay ms
     * between them. The fixed true argument makes each packet wait until the previous one has
     * succeeded.
     */
    public void sendOrder(byte[] write, boolean _isSplitWrite, long _splitWriteDelay) {
       LogUtil.e(tag, "发送指令=" + new String(write));
        if (callBack == null) {
            callBack = new BleWriteCallback() {
                @Override
                public void onWriteSuccess(int current, int total, byte[] justWrite) {
                    LogUtil.e(tag, "成功");
                }

                @Override
                public void onWriteFailure(BleException exception) {
                    LogUtil.e(tag, "失败");
                }
            };
        }
        BleManager.getInstance().write(
                bleDevice,
                serviceUUID, writeUUID,
                write, _isSplitWrite, true,
                _splitWriteDelay, callBack);
    }

    /**
     * The caller receives the write result through its own callback; the shared callBack is
     * neither used nor created here.
     */
    public void sendOrder(byte[] write, BleWriteCallback writeCallback) {

        LogUtil.e(tag, "发送指令=" + new String(write) + "=十六进制=" + HexUtil.formatHexString(write, false));
        BleManager.getInstance().write(bleDevice, serviceUUID, writeUUID, write, writeCallback);
    }


    /**
     * Reflects this class's view of the link as kept by the connect callbacks and
     * disconnectAllDevice; setConnected overrides it directly.
     */
    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public void setBleDevice(BleDevice bleDevice) {
        // Replacing the device does not reconnect; later reads and writes simply target it.
        this.bleDevice = bleDevice;
    }

    public String getServiceUUID() {
        return serviceUUID;
    }

    public void setServiceUUID(String serviceUUID) {
        // Overrides the fixed value from getUUID only until the next successful connect runs
        // getUUID again.
        this.serviceUUID = serviceUUID;
    }

    public String getWriteUUID() {
        return writeUUID;
    }

    public void setWriteUUID(String writeUUID) {
        // Like setServiceUUID, the next getUUID call overwrites this value.
        this.writeUUID = writeUUID;
    }

    public String getNotifyUUID() {
        return notifyUUID;
    }

    public void setNotifyUUID(String notifyUUID) {
        // Only this setter assigns notifyUUID, and openNotify reads it; getUUID leaves it
        // unchanged.
        this.notifyUUID = notifyUUID;
    }

    public void addNotifyListener(String key, NotifyListener listener) {
        // A key already present keeps its first listener; to replace that listener, call
        // removeNotifyListener first. For example, adding the key "home" twice leaves the first
        // listener registered.
        if (notifyListenerMap.containsKey(key)) {
            LogUtil.e(tag,"该监听已存在.无需重复添加");
        } else {
            notifyListenerMap.put(key, listener);
        }
    }

    public void removeNotifyListener(String key) {
        // Removing a key that is not present does nothing.
        notifyListenerMap.remove(key);
    }


    /**
     * Receives callbacks from both the notify path and the indicate path, so a listener cannot
     * tell which path sent them.
     */
    public interface NotifyListener {
        void onCharacteristicChanged(byte[] data);

        void onNotifySuccess();

        void onNotifyFailure(BleException exception);
    }

    public void disconnectAllDevice() {
        LogUtil.e(tag,"disconnectAllDevice=主动断开连接");
        BleManager.getInstance().disconnectAllDevice();
        // Cleared immediately instead of waiting for the drop callback.
        isConnected = false;
    }
}

// Stand-in for FastBle's com.clj.fastble.BleManager: LE scan, GATT connect, characteristic write,
// read, notify and indicate, and disconnect, done through android.bluetooth. The app's callbacks
// run on the main thread.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleIndicateCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

/**
 * Operations have no timeout here, so a write, read or descriptor write whose answer never comes
 * from the stack leaves its callback waiting; FastBle fails such an operation after its operate
 * timeout.
 */
public class BleManager {

    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** Bytes per packet when a write is split (the default LE payload). */
    private static final int SPLIT_WRITE_NUM = 20;

    private static BleManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Application context;
    private BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    private BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder().build();

    private ScanCallback scanCallback;
    private BleScanCallback bleScanCallback;
    private final LinkedHashMap<String, BleDevice> scanResults = new LinkedHashMap<>();
    private final Runnable scanTimeout = new Runnable() {
        @Override
        public void run() {
            cancelScan();
        }
    };

    /** One entry per device address, from connect() until the link is closed. */
    private final LinkedHashMap<String, Connection> connections = new LinkedHashMap<>();

    public static synchronized BleManager getInstance() {
        if (instance == null) {
            instance = new BleManager();
        }
        return instance;
    }

    public void init(Application app) {
        context = app;
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return bluetoothAdapter;
    }

    public void reSetBluetoothAdapter() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    public boolean isBlueEnable() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    public void enableBluetooth() {
        if (bluetoothAdapter != null) {
            bluetoothAdapter.enable();
        }
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRuleConfig = config;
    }

    public void scan(BleScanCallback callback) {
        BluetoothLeScanner scanner = bluetoothAdapter == null ? null : bluetoothAdapter.getBluetoothLeScanner();
        if (scanner == null || scanCallback != null) {
            callback.onScanStarted(false);
            return;
        }
        bleScanCallback = callback;
        scanResults.clear();
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, final ScanResult result) {
                final ScanCallback self = this;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onScanResultMain(self, result);
                    }
                });
            }
        };
        callback.onScanStarted(true);
        scanner.startScan(null, new ScanSettings.Builder().build(), scanCallback);
        // Only the timeout of the scan rule is used, and the scan runs with no filter, whereas
        // FastBle also filters results by the rule's service UUIDs, names and MAC.
        handler.postDelayed(scanTimeout, scanRuleConfig.getScanTimeOut());
    }

    private void onScanResultMain(ScanCallback from, ScanResult result) {
        String mac = result.getDevice().getAddress();
        if (from != scanCallback || scanResults.containsKey(mac)) return;
        BleDevice bleDevice = new BleDevice(result.getDevice(), result.getRssi(),
                result.getScanRecord() == null ? null : result.getScanRecord().getBytes(),
                result.getTimestampNanos());
        scanResults.put(mac, bleDevice);
        bleScanCallback.onScanning(bleDevice);
    }

    /** Stops a running scan; its callback gets onScanFinished with what was seen. */
    public void cancelScan() {
        if (scanCallback == null) return;
        handler.removeCallbacks(scanTimeout);
        BluetoothLeScanner scanner = bluetoothAdapter.getBluetoothLeScanner();
        if (scanner != null) {
            scanner.stopScan(scanCallback);
        }
        scanCallback = null;
        bleScanCallback.onScanFinished(new ArrayList<>(scanResults.values()));
    }

    public BluetoothGatt connect(String mac, BleGattCallback callback) {
        BluetoothDevice device = bluetoothAdapter.getRemoteDevice(mac);
        Connection old = connections.remove(mac);
        if (old != null) {
            old.close();
        }
        Connection connection = new Connection(new BleDevice(device), callback);
        connections.put(mac, connection);
        callback.onStartConnect();
        connection.gatt = device.connectGatt(context, scanRuleConfig.isAutoConnect(), connection,
                BluetoothDevice.TRANSPORT_LE);
        if (connection.gatt == null) {
            connections.remove(mac);
            callback.onConnectFail(connection.bleDevice, new BleException(-1, "connectGatt failed"));
        }
        return connection.gatt;
    }

    public List<BleDevice> getAllConnectedDevice() {
        List<BleDevice> list = new ArrayList<>();
        for (Connection connection : connections.values()) {
            if (connection.connected) list.add(connection.bleDevice);
        }
        return list;
    }

    public void disconnectAllDevice() {
        List<Connection> list = new ArrayList<>(connections.values());
        connections.clear();
        for (Connection connection : list) {
            boolean wasConnected = connection.connected;
            connection.close();
            if (wasConnected) {
                connection.gattCallback.onDisConnected(true, connection.bleDevice, connection.gatt,
                        BluetoothGatt.GATT_SUCCESS);
            }
        }
    }

    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data,
                      BleWriteCallback callback) {
        write(bleDevice, uuidService, uuidWrite, data, true, true, 0, callback);
    }

    /**
     * With split, data goes out in packets of 20 bytes. Each packet waits for the previous one's
     * write confirmation, then intervalBetweenTwoPackage ms (callers only pass
     * sendNextWhenLastSuccess = true).
     */
    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data,
                      boolean split, boolean sendNextWhenLastSuccess, long intervalBetweenTwoPackage,
                      BleWriteCallback callback) {
        // sendNextWhenLastSuccess is ignored, and each connection keeps one pending write, so a
        // new write, even to another characteristic, replaces the packets and callback of one
        // still running. FastBle keeps write callbacks per characteristic UUID, and given false it
        // sends each packet after the interval without waiting for the confirmation.
        Connection connection = connections.get(bleDevice.getMac());
        BluetoothGattCharacteristic characteristic = characteristic(connection, uuidService, uuidWrite);
        if (characteristic == null) {
            callback.onWriteFailure(new BleException(-1, "write characteristic not found"));
            return;
        }
        LinkedList<byte[]> packets = new LinkedList<>();
        int step = split ? SPLIT_WRITE_NUM : Math.max(data.length, 1);
        for (int i = 0; i < data.length; i += step) {
            packets.add(Arrays.copyOfRange(data, i, Math.min(i + step, data.length)));
        }
        connection.writeCharacteristic = characteristic;
        connection.writeCallback = callback;
        connection.writePackets = packets;
        connection.writeTotal = packets.size();
        connection.writeInterval = intervalBetweenTwoPackage;
        connection.writeNext();
    }

    /**
     * Each connection holds one read callback, so a second read before the first answer replaces
     * it and the first never hears back; FastBle keeps read callbacks per characteristic UUID.
     */
    public void read(BleDevice bleDevice, String uuidService, String uuidRead, BleReadCallback callback) {
        Connection connection = connections.get(bleDevice.getMac());
        BluetoothGattCharacteristic characteristic = characteristic(connection, uuidService, uuidRead);
        if (characteristic == null) {
            callback.onReadFailure(new BleException(-1, "read characteristic not found"));
            return;
        }
        if (!connection.gatt.readCharacteristic(characteristic)) {
            callback.onReadFailure(new BleException(-1, "readCharacteristic failed"));
            return;
        }
        // The stack's answer is posted to the main thread, so it comes after this.
        connection.readCallback = callback;
    }

    public void notify(BleDevice bleDevice, String uuidService, String uuidNotify, BleNotifyCallback callback) {
        enableChanges(bleDevice, uuidService, uuidNotify, callback,
                BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
    }

    public void indicate(BleDevice bleDevice, String uuidService, String uuidIndicate, BleIndicateCallback callback) {
        enableChanges(bleDevice, uuidService, uuidIndicate, callback,
                BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
    }

    /** setCharacteristicNotification, then the 0x2902 descriptor write; callback is a notify or indicate callback. */
    private void enableChanges(BleDevice bleDevice, String uuidService, String uuidCharacteristic,
                               Object callback, byte[] descriptorValue) {
        Connection connection = connections.get(bleDevice.getMac());
        BluetoothGattCharacteristic characteristic = characteristic(connection, uuidService, uuidCharacteristic);
        BluetoothGattDescriptor descriptor = characteristic == null ? null
                : characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        if (descriptor == null || !connection.gatt.setCharacteristicNotification(characteristic, true)) {
            enableFailed(callback, new BleException(-1, "characteristic or its config descriptor not found"));
            return;
        }
        descriptor.setValue(descriptorValue);
        if (!connection.gatt.writeDescriptor(descriptor)) {
            enableFailed(callback, new BleException(-1, "writeDescriptor failed"));
            return;
        }
        // Notify and indicate share this map and descriptorCallback, so enabling one on a
        // characteristic replaces the other's callback, and a second enable before the first
        // descriptor answer takes over that answer. FastBle keeps separate notify and indicate
        // callbacks per UUID.
        connection.changeCallbacks.put(characteristic.getUuid(), callback);
        connection.descriptorCallback = callback;
    }

    private static void enableFailed(Object callback, BleException exception) {
        if (callback instanceof BleNotifyCallback) {
            ((BleNotifyCallback) callback).onNotifyFailure(exception);
        } else {
            ((BleIndicateCallback) callback).onIndicateFailure(exception);
        }
    }

    /** The characteristic on a connected device, or null. */
    private static BluetoothGattCharacteristic characteristic(Connection connection, String uuidService,
                                                              String uuidCharacteristic) {
        if (connection == null || !connection.connected || uuidService == null || uuidCharacteristic == null) {
            return null;
        }
        BluetoothGattService service = connection.gatt.getService(UUID.fromString(uuidService));
        return service == null ? null : service.getCharacteristic(UUID.fromString(uuidCharacteristic));
    }

    /** One GATT link. The stack's callbacks are moved to the main thread before anything is done. */
    private class Connection extends BluetoothGattCallback {

        final BleDevice bleDevice;
        final BleGattCallback gattCallback;
        BluetoothGatt gatt;
        boolean connected;
        boolean closed;

        BluetoothGattCharacteristic writeCharacteristic;
        BleWriteCallback writeCallback;
        LinkedList<byte[]> writePackets;
        byte[] lastPacket;
        int writeTotal;
        long writeInterval;

        BleReadCallback readCallback;
        Object descriptorCallback;
        final HashMap<UUID, Object> changeCallbacks = new HashMap<>();

        Connection(BleDevice bleDevice, BleGattCallback gattCallback) {
            this.bleDevice = bleDevice;
            this.gattCallback = gattCallback;
        }

        void close() {
            closed = true;
            connected = false;
            if (gatt != null) {
                gatt.disconnect();
                gatt.close();
            }
        }

        /** Ends the link on the stack's word: a failed connect, or a lost connection. */
        void end(int status) {
            boolean wasConnected = connected;
            if (connections.get(bleDevice.getMac()) == this) {
                connections.remove(bleDevice.getMac());
            }
            closed = true;
            connected = false;
            gatt.close();
            if (wasConnected) {
                gattCallback.onDisConnected(false, bleDevice, gatt, status);
            } else {
                gattCallback.onConnectFail(bleDevice, new BleException(status, "connection failed"));
            }
        }

        void writeNext() {
            lastPacket = writePackets.poll();
            writeCharacteristic.setValue(lastPacket);
            if (!gatt.writeCharacteristic(writeCharacteristic)) {
                BleWriteCallback callback = writeCallback;
                writeCallback = null;
                callback.onWriteFailure(new BleException(-1, "writeCharacteristic failed"));
            }
        }

        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, final int status, final int newState) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (closed) return;
                    if (newState == BluetoothProfile.STATE_CONNECTED) {
                        if (!gatt.discoverServices()) end(status);
                    } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                        end(status);
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (closed || connected) return;
                    if (status != BluetoothGatt.GATT_SUCCESS) {
                        end(status);
                        return;
                    }
                    connected = true;
                    gattCallback.onConnectSuccess(bleDevice, gatt, status);
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
                                          final int status) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    BleWriteCallback callback = writeCallback;
                    if (closed || callback == null) return;
                    if (status != BluetoothGatt.GATT_SUCCESS) {
                        writeCallback = null;
                        callback.onWriteFailure(new BleException(status, "write failed"));
                        return;
                    }
                    if (writePackets.isEmpty()) {
                        writeCallback = null;
                    } else {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!closed) writeNext();
                            }
                        }, writeInterval);
                    }
                    callback.onWriteSuccess(writeTotal - writePackets.size(), writeTotal, lastPacket);
                }
            });
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
                                         final int status) {
            final byte[] value = characteristic.getValue();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    BleReadCallback callback = readCallback;
                    if (closed || callback == null) return;
                    readCallback = null;
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        callback.onReadSuccess(value);
                    } else {
                        callback.onReadFailure(new BleException(status, "read failed"));
                    }
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, final BluetoothGattDescriptor descriptor,
                                      final int status) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Object callback = descriptorCallback;
                    if (closed || callback == null) return;
                    descriptorCallback = null;
                    if (status != BluetoothGatt.GATT_SUCCESS) {
                        changeCallbacks.remove(descriptor.getCharacteristic().getUuid());
                        enableFailed(callback, new BleException(status, "descriptor write failed"));
                    } else if (callback instanceof BleNotifyCallback) {
                        ((BleNotifyCallback) callback).onNotifySuccess();
                    } else {
                        ((BleIndicateCallback) callback).onIndicateSuccess();
                    }
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
            final byte[] value = characteristic.getValue();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Object callback = changeCallbacks.get(characteristic.getUuid());
                    if (closed || callback == null) return;
                    if (callback instanceof BleNotifyCallback) {
                        ((BleNotifyCallback) callback).onCharacteristicChanged(value);
                    } else {
                        ((BleIndicateCallback) callback).onCharacteristicChanged(value);
                    }
                }
            });
        }
    }
}

/*
 * Subclass of FastBle's BleDevice that adds nothing of its own: each constructor, including the
 * Parcel one, passes its arguments straight to the matching BleDevice constructor.
 */
package com.sytanex.thermometryble.home.bean;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;

import com.clj.fastble.data.BleDevice;

/**
 * 蓝牙设备搜索信息类
 */
public class BluetoothSearchInfo extends BleDevice {

    public BluetoothSearchInfo(BluetoothDevice device) {
        super(device);
    }

    public BluetoothSearchInfo(BluetoothDevice device, int rssi, byte[] scanRecord, long timestampNanos) {
        super(device, rssi, scanRecord, timestampNanos);
    }

    protected BluetoothSearchInfo(Parcel in) {
        super(in);
    }
}

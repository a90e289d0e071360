/*
 * Thin wrappers over the BleManager singleton that check whether Bluetooth is on and turn it on.
 */
package com.sytanex.thermometryble.utils;

import com.clj.fastble.BleManager;

public class BluetoothUtils {
    /**
     * 判断蓝牙是否打开
     */
    public static boolean isEnable() {

        return BleManager.getInstance().isBlueEnable();
    }

    public static void enableBluetooth() {
        BleManager.getInstance().enableBluetooth();
    }




}

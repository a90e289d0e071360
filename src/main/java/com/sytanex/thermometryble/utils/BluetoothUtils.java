package com.sytanex.thermometryble.utils;

import com.clj.fastble.BleManager;

public class BluetoothUtils {
    /**
     * 判断蓝牙是否打开
     */
    public static boolean isEnable() {

        // Reads the state through the shared BleManager singleton.
        boolean enable = BleManager.getInstance().isBlueEnable();
        return enable;
    }

    public static void enableBluetooth() {
        BleManager.getInstance().enableBluetooth();
    }




}

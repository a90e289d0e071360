// Stand-in for FastBle's com.clj.fastble.callback.BleScanCallback (called on the main thread).
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {

    public abstract void onScanStarted(boolean success);

    /** Each device once per scan, the first time it is seen. */
    public abstract void onScanning(BleDevice bleDevice);

    /** At the scan timeout or on cancelScan, with every device seen. */
    public abstract void onScanFinished(List<BleDevice> scanResultList);
}

package com.sytanex.thermometryble.bletooth.event;

import com.clj.fastble.data.BleDevice;

import java.util.List;

/**
 * Posted when a scan ends, with the devices it found.
 */
public class BleScanFinishEvent {
    private List<BleDevice> devices;

    public BleScanFinishEvent(List<BleDevice> devices) {
        this.devices = devices;
    }

    public List<BleDevice> getDevices() {
        return devices;
    }
}

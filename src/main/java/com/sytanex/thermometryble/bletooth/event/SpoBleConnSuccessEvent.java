/*
 * Reports a connection made with a plain Android BluetoothDevice rather than a FastBle device,
 * plus the nullable autoBound flag. Both values come from the constructor and can be replaced
 * through setters.
 */
package com.sytanex.thermometryble.bletooth.event;

import android.bluetooth.BluetoothDevice;

public class SpoBleConnSuccessEvent {

    private BluetoothDevice device;

    private Boolean autoBound;

    public SpoBleConnSuccessEvent(BluetoothDevice device, Boolean autoBound) {
        this.device = device;
        this.autoBound = autoBound;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public Boolean getAutoBound() {
        return autoBound;
    }

    public void setAutoBound(Boolean autoBound) {
        this.autoBound = autoBound;
    }
}

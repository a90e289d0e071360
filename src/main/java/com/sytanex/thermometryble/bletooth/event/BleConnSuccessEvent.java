/*
 * Reports a successful BLE connection: the connected device, plus autoBound, which is true when
 * BletoothManager connected on its own after a MAC-targeted scan. autoBound is a boxed Boolean, so
 * it is null after the empty constructor.
 */
package com.sytanex.thermometryble.bletooth.event;

import com.clj.fastble.data.BleDevice;

public class BleConnSuccessEvent {
    private BleDevice device;

    private Boolean autoBound;

    public BleConnSuccessEvent() {
    }

    public BleConnSuccessEvent(BleDevice device, Boolean autoBound) {
        this.device = device;
        this.autoBound = autoBound;
    }

    public BleDevice getDevice() {
        return device;
    }

    public void setDevice(BleDevice device) {
        this.device = device;
    }

    public Boolean getAutoBound() {
        return autoBound;
    }

    public void setAutoBound(Boolean autoBound) {
        this.autoBound = autoBound;
    }
}

package com.sytanex.thermometryble.bletooth.event;

/**
 * Carries the bytes read from the device's read characteristic.
 */
public class BleReadSuccessEvent {
    private byte[] data;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}

// Stand-in for FastBle's com.clj.fastble.exception.BleException: why a BLE operation failed.
package com.clj.fastble.exception;

public class BleException {

    /** The GATT status when the stack gave one, else -1. */
    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return "BleException{code=" + code + ", description='" + description + "'}";
    }
}

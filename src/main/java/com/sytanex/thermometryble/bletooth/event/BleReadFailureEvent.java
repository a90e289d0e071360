/*
 * Reports a failed characteristic read with the library's BleException. BletoothManager builds it
 * with the empty constructor and then calls setException.
 */
package com.sytanex.thermometryble.bletooth.event;

import com.clj.fastble.exception.BleException;

public class BleReadFailureEvent {
    private BleException exception;

    public BleReadFailureEvent() {
    }

    public BleReadFailureEvent(BleException exception) {
        this.exception = exception;
    }

    public BleException getException() {
        return exception;
    }

    public void setException(BleException exception) {
        this.exception = exception;
    }
}

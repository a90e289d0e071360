package com.sytanex.thermometryble.bletooth.event;

/**
 * Posted after a turn-off command: turnedOff tells whether the device acknowledged it. The field is
 * public, so the accessors are optional.
 */
public class AddStatusEvent {

    public boolean turnedOff;

    public AddStatusEvent(boolean turnedOff) {
        this.turnedOff = turnedOff;
    }

    public boolean isTurnedOff() {
        return turnedOff;
    }

    public void setTurnedOff(boolean turnedOff) {
        this.turnedOff = turnedOff;
    }
}

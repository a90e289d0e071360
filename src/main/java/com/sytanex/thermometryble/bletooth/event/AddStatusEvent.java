package com.sytanex.thermometryble.bletooth.event;

/**
 * Carries one boolean flag. The field is public, so the accessors are optional.
 */
public class AddStatusEvent {

    public boolean stateful;

    public AddStatusEvent(boolean stateful) {
        this.stateful = stateful;
    }

    public boolean isStateful() {
        return stateful;
    }

    public void setStateful(boolean stateful) {
        this.stateful = stateful;
    }
}

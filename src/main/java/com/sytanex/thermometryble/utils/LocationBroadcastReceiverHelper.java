/*
 * Registration happens in the constructor, so a helper listens from the moment it is created. The
 * owner must call onDestroy exactly once to unregister; a second call makes Android throw
 * IllegalArgumentException.
 */
package com.sytanex.thermometryble.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;

/**
 * Listens for the system location switch and reports its new state (as PermissionUtils
 * .isLocServiceEnable reads it) until onDestroy.
 */
public class LocationBroadcastReceiverHelper {
    private Context context;
    private BroadcastReceiver receiver;

    public LocationBroadcastReceiverHelper(final Context context, final LocationInterface locationInterface) {
        this.context = context;
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // The intent's extras are ignored; the switch state is read again through
                // PermissionUtils with the constructor's context.
                locationInterface.gpsSwitchState(PermissionUtils.isLocServiceEnable(context));
            }
        };
        // Registered without a handler, so onReceive runs on the main thread.
        context.registerReceiver(receiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
    }

    public void onDestroy() {
        context.unregisterReceiver(receiver);
    }

    public interface LocationInterface {
        void gpsSwitchState(boolean gpsSwitchState);
    }
}

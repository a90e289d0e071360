/*
 * Empty marker posted by BletoothManager each time a scan's start callback runs.
 */
package com.sytanex.thermometryble.bletooth.event;

public class BleScanStartEvent {
}

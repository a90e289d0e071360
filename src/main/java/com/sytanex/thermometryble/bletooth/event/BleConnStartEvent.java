/*
 * Empty marker posted by BletoothManager when a connection attempt starts.
 */
package com.sytanex.thermometryble.bletooth.event;

public class BleConnStartEvent {
}

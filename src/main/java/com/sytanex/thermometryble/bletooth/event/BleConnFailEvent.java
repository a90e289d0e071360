/*
 * Empty marker that BletoothManager posts at most once per connect attempt when connecting fails.
 */
package com.sytanex.thermometryble.bletooth.event;

public class BleConnFailEvent {
}

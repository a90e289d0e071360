/*
 * Empty marker posted through EventBus whenever BletoothManager's connection drops.
 */
package com.sytanex.thermometryble.bletooth.event;

public class BleConnDisEvent {
}

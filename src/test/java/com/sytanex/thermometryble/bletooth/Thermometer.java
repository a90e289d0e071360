package com.sytanex.thermometryble.bletooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanResult;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plain stand-in for the Bluetooth thermometer (a device, not rebuilt), played through
 * Robolectric's Bluetooth shadows: it advertises a name holding its machine name, accepts a GATT
 * connection with the service and the write (aa01) and read (aa02) characteristics that
 * BletoothManager uses, and answers each frame written to aa01 by putting its reply in aa02 for
 * the next read: 0200 -> 0205 + id + policy (01 set, 02 not set), 0304 + interval + count ->
 * 030101, 040101 / 040102 -> a page of up to nine unread readings (0412 when full, 0401FF when
 * there is nothing new, after a full page too), 0500 -> 050101.
 */
public class Thermometer {
    private static final UUID SERVICE = UUID.fromString("18424398-7cbc-11e9-8f9e-2a86e4085a59");
    private static final UUID WRITE = UUID.fromString("0000aa01-0000-1000-8000-00805f9b34fb");
    private static final UUID READ = UUID.fromString("0000aa02-0000-1000-8000-00805f9b34fb");

    /** Every frame the app wrote, as upper-case hex. */
    public final List<String> received = new ArrayList<>();
    /** Readings not yet read by the app, oldest first. */
    public final List<Double> readings = new ArrayList<>();
    /** While true, connection attempts fail. */
    public boolean refuse;
    /** While true, the device takes no written frame: the write fails on the stack. */
    public boolean refuseWrites;
    /** Connection attempts seen. */
    public int connects;
    /** The latest connection. */
    public BluetoothGatt gatt;

    private final String mac;
    private final String id;
    private boolean policySet;

    /** Switches the device on: it advertises name, which should hold its machine name. */
    public Thermometer(String mac, String name, String id, boolean policySet, Double... readings) {
        this.mac = mac;
        this.id = id;
        this.policySet = policySet;
        for (Double r : readings) {
            this.readings.add(r);
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::accept);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, null, -50, 0));
    }

    private void accept(BluetoothGatt gatt) {
        connects++;
        this.gatt = gatt;
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        if (refuse) {
            shadow.getGattCallback().onConnectionStateChange(gatt, 133, BluetoothProfile.STATE_DISCONNECTED);
            return;
        }
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        final BluetoothGattCharacteristic read = new BluetoothGattCharacteristic(READ,
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE) {
            @Override
            public boolean setValue(byte[] value) {
                if (!refuseWrites) {
                    read.setValue(answer(value));
                }
                return super.setValue(value);
            }

            @Override
            public int getProperties() {
                return refuseWrites ? 0 : super.getProperties();
            }
        };
        service.addCharacteristic(write);
        service.addCharacteristic(read);
        shadow.addDiscoverableService(service);
        shadow.notifyConnection(mac);
    }

    private byte[] answer(byte[] frame) {
        StringBuilder hex = new StringBuilder();
        for (byte b : frame) {
            hex.append(String.format("%02X", b & 0xFF));
        }
        String command = hex.toString();
        received.add(command);
        String reply = "";
        if (command.equals("0200")) {
            reply = "0205" + id + (policySet ? "01" : "02");
        } else if (command.startsWith("0304") && command.length() == 12) {
            policySet = true;
            reply = "030101";
        } else if ((command.equals("040101") || command.equals("040102")) && readings.isEmpty()) {
            reply = "0401FF";
        } else if (command.equals("040101") || command.equals("040102")) {
            int n = Math.min(9, readings.size());
            reply = String.format("04%02X", n * 2);
            for (int i = 0; i < n; i++) {
                reply += String.format("%04X", Math.round(readings.remove(0) * 100));
            }
        } else if (command.equals("0500")) {
            reply = "050101";
        }
        byte[] bytes = new byte[reply.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(reply.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}

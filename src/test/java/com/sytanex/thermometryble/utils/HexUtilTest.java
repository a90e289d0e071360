/*
 * Checks HexUtil's frame helpers: hex formatting, parsing a handshake reply, turning record pages
 * into temperatures and building a policy frame.
 */
package com.sytanex.thermometryble.utils;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** The thermometer's frames as BletoothService builds and reads them. */
public class HexUtilTest {

    @Test
    public void handshakeReplyGivesDeviceIdAndPolicy() {
        // The reply splits as 02 05, a four-byte device id and a one-byte policy.
        String reply = HexUtil.formatHexString(new byte[]{0x02, 0x05, 0x1A, 0x2B, 0x3C, 0x4D, 0x02});
        assertEquals("02051A2B3C4D02", reply);
        assertEquals("1A2B3C4D", HexUtil.hexToDeviceId(reply));
        assertEquals("02", HexUtil.hexToPolicy(reply));
        assertEquals("01", HexUtil.hexToPolicy("0205FFFFFFFF01"));
    }

    @Test
    public void recordPagesGiveTemperatures() {
        assertEquals("0401FF", HexUtil.formatHexString(new byte[]{0x04, 0x01, (byte) 0xFF}));
        // Header 04 12 then nine two-byte values; substring(4) drops the header. Each value reads
        // as hundredths of a degree: 0x0E42 = 3650 gives 36.5, 0x0D5C = 3420 gives 34.2.
        String full = "0412" + String.join("", Collections.nCopies(8, "0E42")) + "0D5C";
        assertEquals(Arrays.asList(36.5, 36.5, 36.5, 36.5, 36.5, 36.5, 36.5, 36.5, 34.2),
                HexUtil.hexToTempList(HexUtil.formatHexString(HexUtil.hexStringToBytes(full)).substring(4)));
        assertEquals(Arrays.asList(37.05, 0.0), HexUtil.hexToTempList("0E790000"));
    }

    @Test
    public void policyFrameCarriesIntervalAndCount() {
        // Each number becomes four hex digits, big-endian: 600 = 0x0258 and 12 = 0x000C.
        String frame = "0304" + HexUtil.numberToHexString2Bytes(600) + HexUtil.numberToHexString2Bytes(12);
        assertEquals("03040258000C", frame);
        assertArrayEquals(new byte[]{0x03, 0x04, 0x02, 0x58, 0x00, 0x0C}, HexUtil.hexStringToBytes(frame));
    }
}

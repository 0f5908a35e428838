/*
 * Checks that a started capture sees a three-byte UDP datagram sent to loopback port 9, reading
 * every counted packet before stopping.
 */
package com.cytetor.hypacketlib;

import static org.junit.Assert.*;

import java.net.*;
import org.junit.Test;

public class HyPacketTest {
    @Test
    public void capturesLoopback() throws Exception {
        HyPacket hp = new HyPacket();
        assertEquals(0, hp.getCaptureStatus() + hp.getPacket().length);
        hp.startCapture();
        assertEquals(1, hp.getCaptureStatus());
        new DatagramSocket().send(new DatagramPacket(new byte[] {7, 7, 7}, 3, InetAddress.getLoopbackAddress(), 9));
        String seen = "";
        // The count is read once, so packets arriving during the loop are not read.
        for (int n = hp.getPacketCount(); n > 0; n--) seen += new String(hp.getPacket());
        assertTrue(seen.contains("\7\7\7"));
        hp.stopCapture();
        assertEquals(0, hp.getCaptureStatus());
    }
}

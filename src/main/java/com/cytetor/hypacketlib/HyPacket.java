/*
 * Wraps a native packet-capture library behind plain Java calls. The library loads once, when the
 * class is first initialised; each new instance then runs native setup before any other call.
 * Every public method forwards to one native method and logs what came back.
 */
package com.cytetor.hypacketlib;

import android.util.Log;

public class HyPacket {
    private final static String TAG = "HyPacket";

    private native void nativeSetup();
    private native void nativeStartCap();
    private native void nativeStopCap();
    private native int nativeGetCapStatus();
    private native int nativeGetPacketCount();
    private native byte[] nativeGetPacket();


    // Holds the native-side context; written by the native library
    private int mNativeContext;

    static {
        Log.d(TAG, "loading lib hypacket");
        // Runs during class initialisation, so a missing library raises UnsatisfiedLinkError and
        // no instance can be created.
        System.loadLibrary("hypacket");
    }

    public HyPacket() {
        // Native setup is called first, so later native calls on this object run after it.
        nativeSetup();

        Log.d(TAG, "native setup done, ver: " + Constants.VERSION);
    }

    public void startCapture() {
        Log.d(TAG, "start capture");
        nativeStartCap();
    }

    public void stopCapture() {
        Log.d(TAG, "stop capture");
        nativeStopCap();
    }

    public int getCaptureStatus() {
        int stat = nativeGetCapStatus();
        Log.d(TAG, "get cap stat: " + stat);
        return stat;
    }

    public int getPacketCount() {
        int count = nativeGetPacketCount();
        Log.d(TAG, "get packet count: " + count);
        return count;
    }

    public byte[] getPacket() {
        byte[] pkt = nativeGetPacket();
        Log.d(TAG, "get packet, len: " + pkt.length);
        return pkt;
    }
}

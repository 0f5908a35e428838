/*
 * Holds the library version string, which HyPacket logs after native setup.
 */
package com.cytetor.hypacketlib;

public class Constants {
    public static final String VERSION = "1.0.0";
}

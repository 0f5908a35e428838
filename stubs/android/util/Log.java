// Stand-in for Android's Log off the device.
package android.util;

public class Log {
    public static void d(String tag, String msg) {
        System.out.println("D/" + tag + ": " + msg);
    }
}

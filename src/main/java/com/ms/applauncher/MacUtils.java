/*
 * Returns the Wi-Fi MAC address, or an empty string whenever it cannot be read.
 */
package com.ms.applauncher;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class MacUtils {
    public static String getMAC(Context context) {
        // Taken from the application context so the service is not bound to the caller's activity.
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifi == null) {
            return "";
        }
        WifiInfo info = wifi.getConnectionInfo();
        if (info == null) {
            return "";
        }
        String mac = info.getMacAddress();
        // Since Android 6 apps get this fixed placeholder instead of the real address.
        if (mac == null || "02:00:00:00:00:00".equals(mac)) {
            return "";
        }
        return mac;
    }
}

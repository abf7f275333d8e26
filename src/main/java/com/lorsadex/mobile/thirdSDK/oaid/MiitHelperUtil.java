/*
 * Caches an id read from secure settings for getOaid, which returns null before init runs.
 */
package com.lorsadex.mobile.thirdSDK.oaid;

import android.app.Application;
import android.provider.Settings;

public class MiitHelperUtil {
    private static String oaid;

    // Reads the advertising id once; later calls keep the first value.
    public static void init(Application application) {
        if (oaid != null) {
            return;
        }
        String id = Settings.Secure.getString(application.getContentResolver(), "advertising_id");
        // Storing an empty string instead of null marks init as done even when the setting is
        // missing.
        oaid = id == null ? "" : id;
    }

    public static String getOaid() {
        return oaid;
    }
}

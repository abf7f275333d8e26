/*
 * Keeps one random UUID as a per-install identifier: sync loads it from private preferences or
 * creates and stores it, and until sync runs getOpenUDID returns null and isInitialized false.
 */
package com.ms.applauncher;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class OpenUDID_manager {
    private static String openUDID;

    public static void sync(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("openudid_prefs", Context.MODE_PRIVATE);
        openUDID = prefs.getString("openudid", null);
        if (openUDID == null) {
            openUDID = UUID.randomUUID().toString();
            prefs.edit().putString("openudid", openUDID).apply();
        }
    }

    public static boolean isInitialized() {
        return openUDID != null;
    }

    public static String getOpenUDID() {
        return openUDID;
    }
}

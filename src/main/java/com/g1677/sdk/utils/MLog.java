/*
 * Logging helpers. msg writes to Logcat under one fixed tag at a level picked by the int
 * constants, and the one-argument form uses verbose. debug sends text as a broadcast restricted to
 * this app's own package, for a receiver listening on the named action.
 */
package com.g1677.sdk.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class MLog {
    public static final int V = 0;
    public static final int D = 1;
    public static final int I = 2;
    public static final int W = 3;
    public static final int E = 4;

    private static final int LEVEL = V;
    private static final String TAG = "JUYOU_SDK";

    public static void msg(String msg) {
        msg(V, msg);
    }


    /**
     * A level outside 0 to 4 matches no case, so nothing is logged.
     */
    public static void msg(int level, String msg) {
        switch (level) {
            case V:
                Log.v(TAG, msg);
                break;
            case D:
                Log.d(TAG, msg);
                break;
            case I:
                Log.i(TAG, msg);
                break;
            case W:
                Log.w(TAG, msg);
                break;
            case E:
                Log.e(TAG, msg);
                break;
        }
    }


    public static void debug(Context context,String msg)
    {
        Intent intent = new Intent();
        // The same string serves as the action and the extra's key, so the receiver reads the
        // message from the extra with that name.
        intent.setAction("com.util.debugwindow.DebugBroadcastReceiver");
        // Only this app's own receiver gets the message, which can hold signed request parameters.
        intent.setPackage(context.getPackageName());
        intent.putExtra("com.util.debugwindow.DebugBroadcastReceiver", msg);
        context.sendBroadcast(intent);
    }

}

// Stand-in for the QuickSDK sign-in and billing service (not available from any registry): plain, local behaviour only.
package com.quicksdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

public class Sdk {
    private static final String TAG = "QuickSDK";
    private static Sdk instance;

    boolean inited;

    public static Sdk getInstance() {
        if (instance == null) {
            instance = new Sdk();
        }
        return instance;
    }

    public void init(Activity activity, String appKey, String productCode) {
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(productCode)) {
            QuickSDK.getInstance().initNotifier.onFailed("-1", "app key or product code missing");
            return;
        }
        inited = true;
        QuickSDK.getInstance().initNotifier.onSuccess();
    }

    public void showPrivace(Activity activity, BaseCallBack callBack) {
        new AlertDialog.Builder(activity)
                .setMessage("Please agree to the privacy policy to play.")
                .setPositiveButton("Agree", (d, w) -> callBack.onSuccess())
                .setNegativeButton("Decline", (d, w) -> callBack.onFailed())
                .setCancelable(false)
                .show();
    }

    public void exit(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", (d, w) -> QuickSDK.getInstance().exitNotifier.onSuccess())
                .setNegativeButton("Cancel", (d, w) -> QuickSDK.getInstance().exitNotifier.onFailed("0", "cancelled"))
                .show();
    }

    public void onCreate(Activity activity) {
        Log.d(TAG, "onCreate");
    }

    public void onResume(Activity activity) {
        Log.d(TAG, "onResume");
    }

    public void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent");
    }

    public void onPause(Activity activity) {
        Log.d(TAG, "onPause");
    }

    public void onDestroy(Activity activity) {
        Log.d(TAG, "onDestroy");
    }

    public void onStop(Activity activity) {
        Log.d(TAG, "onStop");
    }

    public void onStart(Activity activity) {
        Log.d(TAG, "onStart");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult");
    }

    public void onRestart(Activity activity) {
        Log.d(TAG, "onRestart");
    }
}

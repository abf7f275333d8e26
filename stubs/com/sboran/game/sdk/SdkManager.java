// Stand-in for the SboRan sign-in and billing SDK (not available from any registry): plain, local behaviour only.
package com.sboran.game.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

import com.sboran.game.sdk.data.bean.GameRoleInfo;
import com.sboran.game.sdk.platform.PayData;

import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;

public class SdkManager {
    private static final String TAG = "SboRanSDK";
    private static SdkManager instance;
    private SDKCallBackListener logoutListener;
    private int initCode;
    private int loginCode;
    private int payCode;
    private int exitCode;
    public PayData lastPayData;

    public static SdkManager defaultSDK() {
        if (instance == null) {
            instance = new SdkManager();
        }
        return instance;
    }

    // Test settings: a non-zero code replaces the normal answer.
    public void setInitCode(int code) { initCode = code; }

    public void setLoginCode(int code) { loginCode = code; }

    public void setPayCode(int code) { payCode = code; }

    public void setExitCode(int code) { exitCode = code; }

    private static void check(SDKCallBackListener listener) throws SDKCallbackListenerNullException {
        if (listener == null) {
            throw new SDKCallbackListenerNullException();
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public void initSDK(Context context, SboRanSdkSetting setting, SDKCallBackListener listener) throws SDKCallbackListenerNullException {
        check(listener);
        int code = initCode != 0 ? initCode
                : (!isEmpty(setting.getAppid()) && !isEmpty(setting.getAppkey()) ? 101 : 103);
        listener.callBack(code, code == 101 ? "init success" : "init failed");
    }

    public void setOnLogoutListener(SDKCallBackListener listener) {
        logoutListener = listener;
    }

    /**
     * Answers at once with a random token and userId, unlike the real SDK, which shows its login
     * screen first.
     */
    public void login(Context context, SDKCallBackListener listener) throws SDKCallbackListenerNullException {
        check(listener);
        if (loginCode != 0) {
            listener.callBack(loginCode, loginCode == 212 ? "login cancelled" : "login failed");
            return;
        }
        JSONObject user = new JSONObject(Map.of("token", UUID.randomUUID().toString(), "userId", UUID.randomUUID().toString()));
        listener.callBack(210, user.toString());
    }

    public void showFloatingButton(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        FrameLayout content = activity.findViewById(android.R.id.content);
        if (content == null || content.findViewWithTag("sboran_float") != null) {
            return;
        }
        Button button = new Button(activity);
        button.setText("SDK");
        button.setTag("sboran_float");
        button.setOnClickListener(v -> new AlertDialog.Builder(activity)
                .setItems(new String[]{"Log out", "Switch account"}, (dialog, which) -> {
                    if (logoutListener != null) {
                        if (which == 0) {
                            logoutListener.callBack(215, "logout");
                        } else {
                            logoutListener.callBack(216, "switch account");
                        }
                    }
                })
                .show());
        content.addView(button, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void logoutSDK(Context context, SDKCallBackListener listener) throws SDKCallbackListenerNullException {
        check(listener);
        listener.callBack(271, "logout success");
    }

    public void reportGameRole(Context context, GameRoleInfo info, SDKCallBackListener listener) throws SDKCallbackListenerNullException {
        check(listener);
        if (isEmpty(info.getRoleId())) {
            listener.callBack(232, "role id is empty");
        } else {
            listener.callBack(231, "report success");
        }
    }

    /**
     * Answers within the call with the preset code and shows no payment screen, unlike the real
     * SDK.
     */
    public void pay(Context context, PayData payData, SDKCallBackListener listener) throws SDKCallbackListenerNullException {
        check(listener);
        lastPayData = payData;
        int code = payCode != 0 ? payCode : 222;
        listener.callBack(code, code == 223 ? "pay success" : code == 221 ? "pay cancelled" : "unpaid");
    }

    public void exitGame(Context context, int type, String msg, SDKCallBackListener listener) throws SDKCallbackListenerNullException {
        check(listener);
        int code = exitCode != 0 ? exitCode : 243;
        listener.callBack(code, code == 243 ? "show exit dialog" : "exit");
    }

    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult");
    }

    public void onCreate(Context context) {
        Log.d(TAG, "onCreate");
    }

    public void onStart(Context context) {
        Log.d(TAG, "onStart");
    }

    public void onPause(Context context) {
        Log.d(TAG, "onPause");
    }

    public void onResume(Context context) {
        Log.d(TAG, "onResume");
    }

    public void onNewIntent(Context context, Intent intent) {
        Log.d(TAG, "onNewIntent");
    }

    public void onStop(Context context) {
        Log.d(TAG, "onStop");
    }

    public void onDestroy(Context context) {
        Log.d(TAG, "onDestroy");
    }

    public void onRestart(Context context) {
        Log.d(TAG, "onRestart");
    }

    public void onRequestPermissionsResult(Context context, int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult");
    }
}

// Stand-in for the 58wan sign-in and billing SDK (not available from any registry): plain, local behaviour only.
package com.w58.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;

import com.w58.sdk.bean.RoleInfo;
import com.w58.sdk.listener.LoginResultParam;
import com.w58.sdk.listener.OnExitCallback;
import com.w58.sdk.listener.OnLoginCallback;
import com.w58.sdk.listener.OnLogoutCallback;
import com.w58.sdk.listener.OnPayCallback;
import com.w58.sdk.listener.OnUploadCallback;
import com.w58.sdk.listener.OnVerifiedInfoCallback;
import com.w58.sdk.listener.PayParam;
import com.w58.sdk.listener.VerifiedInfoResult;

import java.util.UUID;

public class W58SDKManager {
    private static final String TAG = "W58SDK";
    private static W58SDKManager instance;

    private LoginResultParam currentUser;
    private OnLogoutCallback logoutCallback;
    private int loginFailCode;
    private String loginFailMsg;
    private boolean paid;
    private Integer verifiedAge;
    private String verifiedName;

    public static void init(Context context) {
        instance = new W58SDKManager();
    }

    public static W58SDKManager getInstance() {
        return instance;
    }

    public void initApplication(Context context) {
        Log.d(TAG, "initApplication");
    }

    // Tests only: makes login fail with code and msg; msg null clears it.
    public void setLoginFailure(int code, String msg) {
        loginFailCode = code;
        loginFailMsg = msg;
    }

    // Tests only: the real-name info of the signed-in user.
    public void setVerifiedInfo(int age, String realname) {
        verifiedAge = age;
        verifiedName = realname;
    }

    // Tests only: whether pay answers paid.
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void login(Context context, boolean cacheUsable, OnLoginCallback callback) {
        if (loginFailMsg != null) {
            callback.onLoginFailure(loginFailCode, loginFailMsg);
            return;
        }
        currentUser = new LoginResultParam("w58_" + UUID.randomUUID().toString().substring(0, 8),
                UUID.randomUUID().toString());
        callback.onLoginSuccess(currentUser);
    }

    public void setUserLogoutCallback(OnLogoutCallback callback) {
        logoutCallback = callback;
    }

    public void logout(Context context) {
        currentUser = null;
        logoutCallback.onSuccess();
    }

    public void exit(Context context, OnExitCallback callback) {
        callback.success();
    }

    public void getVerifiedInfo(Context context, OnVerifiedInfoCallback callback) {
        if (currentUser == null) {
            callback.requestFail(1, "not logged in");
        } else if (verifiedAge == null) {
            callback.requestFail(2, "not verified");
        } else {
            callback.requestSucc(new VerifiedInfoResult(verifiedAge, verifiedName));
        }
    }

    public void pay(Context context, PayParam payParam, OnPayCallback callback) {
        if (paid) {
            callback.paySuccess(0, "success");
        } else {
            callback.payError(1, "unpaid");
        }
    }

    public void updateGameRoleData(Context context, RoleInfo roleInfo, OnUploadCallback callback) {
        if (TextUtils.isEmpty(roleInfo.roleId) || TextUtils.isEmpty(roleInfo.serverId)) {
            callback.upLoadFail(3, "roleId and serverId are required");
        } else {
            callback.upLoadSucced();
        }
    }

    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult");
    }

    public void onBackPressed(Context context) {
        Log.d(TAG, "onBackPressed");
    }

    public void onConfigurationChanged(Context context, Configuration newConfig) {
        Log.d(TAG, "onConfigurationChanged");
    }

    public void onCreate(Context context) {
        Log.d(TAG, "onCreate");
    }

    public void onDestroy(Context context) {
        Log.d(TAG, "onDestroy");
    }

    public void onNewIntent(Context context, Intent intent) {
        Log.d(TAG, "onNewIntent");
    }

    public void onPause(Context context) {
        Log.d(TAG, "onPause");
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult");
    }

    public void onRestart(Context context) {
        Log.d(TAG, "onRestart");
    }

    public void onResume(Context context) {
        Log.d(TAG, "onResume");
    }

    public void onStart(Context context) {
        Log.d(TAG, "onStart");
    }

    public void onStop(Context context) {
        Log.d(TAG, "onStop");
    }
}

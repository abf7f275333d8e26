/*
 * Contract every channel adapter implements, so the game can log in, pay, report role data, query
 * verification and exit through one API. G1677SDKManager instantiates the implementation by class
 * name, and the host forwards its Activity lifecycle and results to the matching methods here.
 * Outcomes return through the listener interfaces passed in.
 */
package com.g1677.sdk.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.g1677.sdk.bean.RoleInfo;
import com.g1677.sdk.listener.OnExitCallback;
import com.g1677.sdk.listener.OnLoginCallback;
import com.g1677.sdk.listener.OnLogoutCallback;
import com.g1677.sdk.listener.OnPayCallback;
import com.g1677.sdk.listener.OnUploadCallback;
import com.g1677.sdk.listener.OnVerifiedInfoCallback;
import com.g1677.sdk.listener.PayParam;

import org.json.JSONObject;

public interface G1677SDKImpl {
    void attachBaseContext(Activity act, Context newBase);

    void exit(Context context, OnExitCallback onExitCallback);

    JSONObject getExtJson();

    void getVerifiedInfo(Context context, OnVerifiedInfoCallback onVerifiedInfoCallback);

    void initApplication(Context application);

    /**
     * This overload takes no callback; the other login passes an OnLoginCallback for the result.
     */
    void login(Context context, boolean cacheUsable);

    void login(Context context, boolean cacheUsable, OnLoginCallback onLoginCallback);

    void logout(Context context);

    /**
     * Parameters follow Activity.onActivityResult, so the host can pass its own values through
     * unchanged.
     */
    void onActivityResult(Context appCompatActivity, int requestCode, int resultCode, Intent data);

    void onBackPressed(Context context);

    void onConfigurationChanged(Context appCompatActivity, Configuration newConfig);

    void onCreate(Context context);

    void onDestroy(Context activity);

    void onNewIntent(Context context, Intent intent);

    void onPause(Context activity);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    void onRestart(Context appCompatActivity);

    void onResume(Context activity);

    void onStart(Context appCompatActivity);

    void onStop(Context appCompatActivity);

    void pay(Context context, PayParam payParam, OnPayCallback onPayCallback);

    void setUserLogoutCallback(OnLogoutCallback onLogoutCallback);

    void updateGameRoleData(Context context, RoleInfo roleInfo, OnUploadCallback onUploadCallback);
}

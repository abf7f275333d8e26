/*
 * Central facade between the game and a channel backend. The application calls onAppCreate first,
 * which loads veltarex_sdk_config.properties and starts tracking live activities. The game's
 * activity then calls init, which obtains the ThirdSDK backend, hands it the params and
 * initializes it. After that, login, logout, pay, submitExtraData and exit go straight to the
 * backend. Results come back through onResult, onLoginResult and onLogout to the game's listener,
 * and Activity events are forwarded to an optional activity callback.
 */
package com.lorsadex.game.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.lorsadex.game.sdk.control.ThirdSDK;
import com.lorsadex.mobile.utils.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class VeltarexSDK {
    /**
     * Created lazily by getInstance; every caller shares this one object and its state.
     */
    private static VeltarexSDK instance;
    private Application application;
    /**
     * The activity passed to init and returned by getContext; null before init.
     */
    private Activity context;
    /**
     * Loaded by onAppCreate and null until then, so getchannelappid and its siblings throw
     * NullPointerException if called earlier.
     */
    private VeltarexSDKParams params;
    private VeltarexActivityCallback activityCallback;
    private VeltarexSDKListener listener;
    /**
     * Activities created and not yet destroyed, kept up to date by the lifecycle callbacks
     * registered in onAppCreate.
     */
    private final List<Activity> activities = new ArrayList<>();
    /**
     * The backend set by init; login, pay and the other backend calls throw NullPointerException
     * before init.
     */
    private BaseSDK sdk;

    public static VeltarexSDK getInstance() {
        if (instance == null) {
            instance = new VeltarexSDK();
        }
        return instance;
    }

    /**
     * Only keeps the application; config loading waits for onAppCreate.
     */
    public void onAppAttachBaseContext(Application application, Context base) {
        this.application = application;
    }

    public void onAppCreate(Application application) {
        this.application = application;
        Properties props = new Properties();
        // A missing or unreadable file is logged and the SDK carries on with empty properties, so
        // every getString lookup then returns null.
        try (InputStream in = application.getAssets().open("veltarex_sdk_config.properties")) {
            props.load(in);
        } catch (IOException e) {
            LogUtil.e("load veltarex_sdk_config.properties failed: " + e.getMessage());
        }
        params = new VeltarexSDKParams(props);
        // Only activities created after this registration are tracked; earlier ones never enter
        // the list.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    public void onAppConfigurationChanged(Application application, Configuration newConfig) {
        LogUtil.i("onAppConfigurationChanged: " + newConfig);
    }

    public Application getApplication() {
        return application;
    }

    public Activity getContext() {
        return context;
    }

    public String getchannelappid() {
        return params.getString("channelappid");
    }

    public String getchannelappkey() {
        return params.getString("channelappkey");
    }

    public String getchannelappsecret() {
        return params.getString("channelappsecret");
    }

    public void setSDKListener(VeltarexSDKListener listener) {
        this.listener = listener;
    }

    /**
     * Drops the result silently when the game has not set a listener; the same holds for
     * onLoginResult and onLogout.
     */
    public void onResult(int code, String msg) {
        if (listener != null) {
            listener.onResult(code, msg);
        }
    }

    public void onLoginResult(String result) {
        if (listener != null) {
            listener.onLoginResult(result);
        }
    }

    public void onLogout() {
        if (listener != null) {
            listener.onLogout();
        }
    }

    public void init(Activity activity) {
        this.context = activity;
        // Config params go to the backend before its init, so init can read them; params is
        // whatever onAppCreate loaded, or null if it never ran.
        sdk = ThirdSDK.getInstance();
        sdk.getParams(params);
        sdk.init();
    }

    public void login() {
        sdk.login();
    }

    public void logout() {
        sdk.logout();
    }

    public void pay(VeltarexPayParams payParams) {
        sdk.pay(payParams);
    }

    public void submitExtraData(VeltarexUserExtraData data) {
        sdk.submitExtraData(data);
    }

    public void exit() {
        sdk.exit();
    }

    /**
     * Optional; while it is unset, every lifecycle forwarder below does nothing.
     */
    public void setActivityCallback(VeltarexActivityCallback callback) {
        this.activityCallback = callback;
    }

    /**
     * The game's activity must call these forwarders from its own overrides; they are not tied to
     * the lifecycle callbacks registered in onAppCreate, which only track activities.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (activityCallback != null) activityCallback.onActivityResult(requestCode, resultCode, data);
    }

    public void onCreate(Bundle savedInstanceState) {
        if (activityCallback != null) activityCallback.onCreate(savedInstanceState);
    }

    public void onStart() {
        if (activityCallback != null) activityCallback.onStart();
    }

    public void onPause() {
        if (activityCallback != null) activityCallback.onPause();
    }

    public void onResume() {
        if (activityCallback != null) activityCallback.onResume();
    }

    public void onNewIntent(Intent intent) {
        if (activityCallback != null) activityCallback.onNewIntent(intent);
    }

    public void onStop() {
        if (activityCallback != null) activityCallback.onStop();
    }

    public void onDestroy() {
        if (activityCallback != null) activityCallback.onDestroy();
    }

    public void onRestart() {
        if (activityCallback != null) activityCallback.onRestart();
    }

    public void onBackPressed() {
        if (activityCallback != null) activityCallback.onBackPressed();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (activityCallback != null) activityCallback.onConfigurationChanged(newConfig);
    }

    public void onSaveInstanceState(Bundle outState) {
        if (activityCallback != null) activityCallback.onSaveInstanceState(outState);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (activityCallback != null) activityCallback.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void attachBaseContext(Context base) {
        if (activityCallback != null) activityCallback.attachBaseContext(base);
    }

    public void finishAllActivity() {
        // Loops over a copy so that removals made by onActivityDestroyed cannot disturb the
        // iteration; the list itself shrinks only as each activity is destroyed.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}

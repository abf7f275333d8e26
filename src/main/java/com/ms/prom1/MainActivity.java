/*
 * Hosts the Unity game and connects it to a publishing SDK and to Android system services. Unity
 * calls the public static helpers and the instance request methods. The static _Instance, set in
 * onCreate, lets the static helpers reach the running activity. SDK results arrive through
 * notifiers registered in onCreate before init; they turn each result into a JSON string and pass
 * it to a Unity GameObject through callUnityFunc. Nothing reaches Unity until
 * setUnityGameObjectName is called, except an init result that arrives earlier, which initState
 * holds. Lifecycle callbacks, onNewIntent and onActivityResult are passed to the SDK after the
 * superclass handles them.
 */
package com.ms.prom1;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.ms.applauncher.CameraPhoto;
import com.ms.applauncher.JavaLog;
import com.ms.applauncher.MacUtils;
import com.ms.applauncher.PermissionUtils;
import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.unity3d.player.UnityPlayer;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends UnityPlayerActivity {

    private final static String TAG = "com.meteoritestudio.prom1.MainActivity";

    /**
     * Set in onCreate and never cleared here; static helpers that read it without a null check
     * need onCreate to have run first.
     */
    private static MainActivity _Instance;

    /**
     * Unity GameObject that receives every callUnityFunc message; while it is null or empty,
     * messages are dropped with a warning. It is written under the activity lock in
     * setUnityGameObjectName.
     */
    private String gameObjectName;

    private GameRoleInfo mUserData = null;

    public static MainActivity getInstance()
    {
        return _Instance;
    }

    /**
     * The camera helpers pass the current activity to CameraPhoto and return its boolean
     * unchanged.
     */
    public static boolean TakePhoto()
    {
        return CameraPhoto.TakePhoto(getInstance());
    }


    public static boolean TakeCamera()
    {
        return CameraPhoto.TakeCamera(getInstance());
    }

    public static boolean SavePhoto(String imgUrl)
    {
        return CameraPhoto.SavePhoto(getInstance(), imgUrl);
    }


    //************************一些系统属性相关的API********************************

    //获取总PSS内存
    public static int getTotalPss()
    {
        // Fills a MemoryInfo for this process; getTotalPss reports proportional set size in
        // kilobytes.
        Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
        Debug.getMemoryInfo(memoryInfo);
        return memoryInfo.getTotalPss();
    }


    /**
     * 获取内存参数
     *
     * @return
     */
    public static String getMemotryStats() {
        Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
        Debug.getMemoryInfo(memoryInfo);

        // maxMemory is the heap ceiling and totalMemory is the heap the runtime has reserved so
        // far, both in bytes.
        long javaMemAvail = Runtime.getRuntime().maxMemory();
        long javaMemUsed = Runtime.getRuntime().totalMemory();

        // The percentage is the share of the ceiling not yet reserved, e.g. 512 MB max and 128 MB
        // total gives 100 × (1 − 0.25) = 75.
        float percentAvail =  100f * (1f - ((float)javaMemUsed / (float)javaMemAvail));

        // The byte counts are cast to int for %d, and %f prints six decimals, e.g. 75.000000.
        return String.format("total PSS: %d \n available MEM: %d \n used MEM: %d \n percentAvail: %f",
                memoryInfo.getTotalPss(),
                (int)javaMemAvail,
                (int)javaMemUsed,
                percentAvail);
    }

    /**
     * 判断APP是否低内存运行
     */
    public static boolean isAppLowMemory(float lowpercent) {
        long javaMemAvail = Runtime.getRuntime().maxMemory();
        long javaMemUsed = Runtime.getRuntime().totalMemory();
        // Uses the same reserved-versus-ceiling percentage as getMemotryStats.
        float percentAvail =  100f * (1f - ((float)javaMemUsed / (float)javaMemAvail));

        // The threshold is inclusive: with lowpercent 20, a heap at exactly 20 percent free counts
        // as low.
        if (percentAvail <= lowpercent)
        {
            return true;
        }

        return false;
    }

    //获取系统分配的最大内存值
    public static int GetMemoryLimit()
    {
        int mem = 0;
        try
        {
            // getMemoryClass gives the per-app heap limit in megabytes; any exception, including a
            // null _Instance before onCreate, leaves the result at 0.
            mem = ((ActivityManager) _Instance.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
        }
        catch (Exception ex)
        { }

        return mem;
    }

    //获取系统分配的最大内存值（largeHeap）
    public static int GetLargeMemoryLimit()
    {
        int mem = 0;
        try
        {
            // getLargeMemoryClass gives the megabyte limit that applies when the app requests a
            // large heap; failures again return 0.
            mem = ((ActivityManager) _Instance.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).getLargeMemoryClass();
        }
        catch (Exception ex)
        { }

        return mem;
    }

    public static String getSDCardDir() {
        return Environment.getExternalStorageDirectory().toString();
    }

    public static String getOBBDir() {
        // Starts empty, so any failure, such as a call before onCreate, returns an empty string
        // instead of throwing.
        String obbpath = "";
        try {
            Context context = _Instance.getApplicationContext();
            obbpath = context.getObbDir().toString();
        } catch (Exception ex) {
        }

        return obbpath;
    }

    private static final int TIME_OUT = 10 * 1000;   //超时时间
    private static final String CHARSET = "utf-8"; //设置编码

    public static String getEmulatorName() {
        return "";
    }


    //************************UNITY和JAVA交互相关接口方法********************************

    public void callUnityFunc(String func, String param) {
        // Messages are dropped, not queued, until Unity registers its GameObject; only the init
        // result is kept for later delivery.
        if (TextUtils.isEmpty(gameObjectName)) {
            Log.w(TAG, "gameObject is null, please set gameObject first");
            return;
        }
        Log.w(TAG, "callUnityFunc " + func);
        if (!TextUtils.isEmpty(param)) {
            Log.w(TAG, "callUnityFunc param " + param);
        } else {
            // A null param becomes an empty string, so Unity always receives a non-null argument.
            param = "";
        }
        // UnitySendMessage calls method func on the named GameObject with one string argument.
        UnityPlayer.UnitySendMessage(gameObjectName, func, param);
    }

    //在未设置gameObject之前是否初始化失败或者初始化成功的状态保存
    private int initState = 0;
    /**
     * Text sent with a deferred onInitFailed; it only matters while initState is -1.
     */
    private String mInitMsg = "";

    protected void WriteLog(String txt) {
        Log.i(TAG, txt);
        // Each line goes both to logcat and to JavaLog's own log.
        JavaLog.Instance().WriteLog(txt);
    }

    public static String getMAC()
    {
        // Returns an empty string before onCreate; otherwise MacUtils works it out from the base
        // context.
        if (_Instance == null)
        {
            return "";
        }

        return MacUtils.getMAC(_Instance.getBaseContext());
    }

    public static void DoRestartImmediate()
    {
        if (_Instance == null)
        {
            return;
        }

        // Builds the package's launch intent. Unlike DoRestart, the process stays alive, and
        // CLEAR_TOP closes any activities above an existing instance of that activity in the task.
        final Intent intent = _Instance.getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(_Instance.getBaseContext().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        _Instance.startActivity(intent);
    }

    /**
     * 延时重启应用程序（最少200毫秒）
     */
    public static void DoRestart(int millisecond) {
        // Delays under 200 ms are raised to 200, so DoRestart(50) relaunches after 200 ms and
        // DoRestart(1500) after 1500 ms.
        int delayMillis = 200;
        if (millisecond >= 200)
            delayMillis = millisecond;

        // 创建启动程序页的Intent
        Intent startIntent = _Instance.getPackageManager()
                .getLaunchIntentForPackage(_Instance.getPackageName());
        // The alarm fires this PendingIntent after the process has died; Android 12 and later
        // require a mutability flag such as FLAG_IMMUTABLE.
        PendingIntent pendingIntent = PendingIntent.getActivity(_Instance, 0,
                startIntent,
                PendingIntent.FLAG_IMMUTABLE);
        AlarmManager mgr = (AlarmManager) _Instance
                .getSystemService(Context.ALARM_SERVICE);
        // RTC uses wall-clock time and does not wake a sleeping device.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + delayMillis,
                pendingIntent);

        // Finishing and then killing the process means the relaunch starts a new process with
        // fresh static state such as _Instance.
        _Instance.finish();
        // 立即杀进程
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static void ExitGame()
    {
        // When the SDK wants its own exit dialog, Sdk.exit shows it and the ExitNotifier ends the
        // process on confirmation; otherwise the game quits at once.
        if (QuickSDK.getInstance().isShowExitDialog())
        {
            Sdk.getInstance().exit(getInstance());
        } else
        {
            Log.w(TAG, "//////////////////////////////////////ExitGame");
            _Instance.finish();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }

    }
    public static void requestVideoPermission()
    {
        if (_Instance == null)
            return;

        // Requests audio recording, camera and external-storage write together. The grant
        // listener's onPermissionGranted is empty, so a grant starts no further work here;
        // hasPermission can check the outcome afterwards.
        PermissionUtils.requestMultiPermissions(_Instance, videoPermissions, _Instance.mPermissionGrant);
    }

    public static void requestPermission(int requestCode, String permissionName, boolean isMust)
    {
        // Does nothing before onCreate; requestCode and isMust go to PermissionUtils unchanged.
        if (_Instance == null)
            return;

        PermissionUtils.requestPermission(_Instance, requestCode, _Instance.mPermissionGrant, permissionName, isMust );
    }

    public static boolean hasPermission(int permissionId)
    {
        if (_Instance == null)
            return false;

        return PermissionUtils.hasPermission(_Instance, permissionId);
    }

    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // System permission results go back to PermissionUtils with the same listener used when
        // requesting.
        PermissionUtils.requestPermissionsResult(this, requestCode, permissions, grantResults, mPermissionGrant);
    }

    private static final String[] videoPermissions = new String[]{
            /**
             * 录制声音
             */
            "android.permission.RECORD_AUDIO",
            /**
             * 相机权限
             */
            "android.permission.CAMERA",
            /**
             * 外存储写权限
             */
            "android.permission.WRITE_EXTERNAL_STORAGE"};


    public static void forceUnityViewToFullscreenByC() {
        // Resizes the Unity view to the full physical display, including areas that normal metrics
        // exclude such as system bars. The view is looked up on the caller's thread, but its
        // layout is changed on the UI thread, the only thread allowed to change views.
        View unityView = getInstance().mUnityPlayer.getView(); // 获取 Unity 视图

        UnityPlayer.currentActivity.runOnUiThread(() -> {
            DisplayMetrics realMetrics = new DisplayMetrics();


            // Activity.getDisplay exists only from API 30; older releases reach the same display
            // through the WindowManager.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            {
                // Android 11 (API 30) 及以上
                getInstance().getDisplay().getRealMetrics(realMetrics);
            } else {
                // Android 10 (API 29) 及以下
                getInstance().getWindowManager().getDefaultDisplay().getRealMetrics(realMetrics);
            }

            int width = realMetrics.widthPixels;  // 设备实际宽度（横屏时为长边）
            int height = realMetrics.heightPixels; // 设备实际高度（横屏时为短边）

            ViewGroup.LayoutParams params = unityView.getLayoutParams();
            params.width = width;
            params.height = height;
            unityView.setLayoutParams(params);

            Log.i(TAG, "STATIC forceUnityViewToFullscreen 222CCCCCCCCC" + params.width);
            Log.i(TAG, "STATIC forceUnityViewToFullscreen 222DDDDDDDDD" + params.height);
            // Sends width and height joined by a comma, e.g. "2400,1080" in landscape. It goes to
            // a fixed GameObject name rather than gameObjectName, so it is delivered even before
            // setUnityGameObjectName.
            UnityPlayer.UnitySendMessage("EntryPoint","OnRealMetricsReady", width + "," + height);

        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before anything else, so the static helpers and the notifiers that use _Instance can
        // reach this activity.
        _Instance = this;
        Log.i(TAG, "MainActivity OnCreate !!!!");

        QuickSDK.getInstance().setIsLandScape(true);
        // Notifiers are registered before either init path runs, so they are in place when init
        // reports back.
        initQkNotifiers();

        SharedPreferences prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        // isAgree records consent to the privacy prompt; once it is true, later launches skip the
        // prompt and initialise straight away.
        boolean isAgreed = prefs.getBoolean("isAgree", false);

        if (isAgreed){
            Log.i(TAG, "MainActivity OnCreate isAgree = true");
            Sdk.getInstance().init(this, "YOUR_APP_KEY", "YOUR_PRODUCT_CODE");
        }else{
            Log.i(TAG, "MainActivity OnCreate isAgree = false");

            // Declining ends the app. Accepting initialises the SDK and then stores consent
            // through the editor created earlier in onCreate.
            Sdk.getInstance().showPrivace(this, new BaseCallBack() {
                @Override
                public void onFailed(Object... objects) {
                    Log.w(TAG, "//////////////////////////////////////ExitGame");
                    _Instance.finish();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }

                @Override
                public void onSuccess(Object... objects) {
                    Sdk.getInstance().init(MainActivity.this, "YOUR_APP_KEY", "YOUR_PRODUCT_CODE");

                    editor.putBoolean("isAgree", true);
                    editor.apply();
                }
            });
        }

        // Runs on every launch, whether init has already been called or is waiting on the privacy
        // prompt.
        Sdk.getInstance().onCreate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Sdk.getInstance().onResume(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Sdk.getInstance().onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Sdk.getInstance().onDestroy(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Sdk.getInstance().onStop(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Sdk.getInstance().onStart(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // CameraPhoto sees each result first and the SDK second; both receive every result
        // whatever its request code.
        CameraPhoto.OnActivityResult(this, requestCode, resultCode, data);
        Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Sdk.getInstance().onRestart(this);
    }

    @Override
    public void onTrimMemory(int level) {
        // Only logs the trim level.
        Log.i(TAG, String.format("MainActivity onTrimMemory level %d", level));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A rotation or display change runs the full-screen resize again, so the Unity view
        // follows the new real display size.
        forceUnityViewToFullscreenByC();
    }

    /**
     * SDK注册回调通知
     */
    private void initQkNotifiers() {
        // 初始化
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                Log.w(TAG, "quicksdk初始化成功");
                // Init can finish before Unity registers its GameObject; in that case the outcome
                // is kept in initState. The lock keeps this and setUnityGameObjectName, which
                // Unity calls from its own thread, from interleaving.
                synchronized (MainActivity.this) {
                    if(!TextUtils.isEmpty(gameObjectName)) {
                        // The success payload is an empty JSON object, "{}".
                        callUnityFunc("onInitSuccess", new JSONObject().toString());
                    }
                    else{
                        initState = 1;
                    }
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                // 初始化失败
                Log.w(TAG, "quicksdk初始化失败" + code);
                synchronized (MainActivity.this) {
                    if(!TextUtils.isEmpty(gameObjectName)) {
                        // Unity always gets the fixed msg INIT_FAILED; the SDK's code and msg only
                        // appear in the log.
                        JSONObject json = new JSONObject();
                        try{
                            json.put("msg", "INIT_FAILED");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        callUnityFunc("onInitFailed", json.toString());
                    }
                    else{
                        // Stored for setUnityGameObjectName to replay; only the latest outcome
                        // before registration is kept.
                        initState = -1;
                        mInitMsg = "INIT_FAILED";
                    }
                }
            }
        });

        // 登录
        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {

            @Override
            public void onSuccess(UserInfo userInfo) {
                // A null userInfo sends no Unity message at all.
                if (userInfo != null) {
                    Log.w(TAG, "quicksdk登陆成功\n\r" + "UserID:  " + userInfo.getUID()
                            + "\n\r" + "UserName:  " + userInfo.getUserName());

                    // The payload carries userName, userId, userToken and msg "success", e.g.
                    // {"userName":"a","userId":"1","userToken":"t","msg":"success"}.
                    JSONObject json = new JSONObject();
                    try {
                        json.put("userName", userInfo.getUserName());
                        json.put("userId", userInfo.getUID());
                        json.put("userToken", userInfo.getToken());
                        json.put("msg", "success");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    callUnityFunc("onLoginSuccess", json.toString());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                // 登陆失败
                Log.w(TAG, "quicksdk登录失败" + code);
                // Unity gets msg LOGIN_FAILED-> with nothing appended; the code and msg stay in
                // the log.
                JSONObject json = new JSONObject();
                try {
                    json.put("msg", "LOGIN_FAILED->");
                } catch (Exception e) {}
                callUnityFunc("onLoginFailed", json.toString());
            }

            // A cancelled login sends nothing to Unity.
            @Override
            public void onCancel() {
                // 取消登录
                Log.w(TAG, "quicksdk取消登录");
            }
        });

        // 注销
        QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onFailed(String code, String msg) {
                Log.w(TAG, "quicksdk注销失败:" + code);
            }


            @Override
            public void onSuccess() {
                Log.w(TAG, "quicksdk注销成功");
                // Sends the plain string success rather than JSON, unlike the other callbacks.
                callUnityFunc("onLogoutSuccess", "success");
            }

        });

        // 切换账号
        QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onFailed(String code, String msg) {
                Log.w(TAG, "quicksdk切换账号失败:" + code);
            }

            // A successful account switch is only logged; Unity gets no message.
            @Override
            public void onSuccess(UserInfo userInfo) {
                // 切换账号成功会回调该函数
                if (userInfo != null) {
                    Log.w(TAG, "quicksdk切换账号成功\n\r" + "UserID:  "
                            + userInfo.getUID() + "\n\r" + "UserName:  "
                            + userInfo.getUserName());
                }
            }

            @Override
            public void onCancel() {
                // 取消切换账号
                Log.w(TAG, "quicksdk取消切换账号");
            }
        });

        // 支付
        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {

            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID,String extrasParams) {
                Log.w(TAG, "quicksdk支付成功，sdkOrderID:" + sdkOrderID + ",cpOrderID:" + cpOrderID);

                JSONObject json = new JSONObject();
                try {
                    // orderId is the SDK's order id and orderNo is the game's own cpOrderID.
                    json.put("orderId", sdkOrderID);
                    json.put("orderNo", cpOrderID);
                    json.put("extraParam", extrasParams);
                } catch (Exception e) {}

                callUnityFunc("onPaySuccess", json.toString());
            }

            @Override
            public void onFailed(String cpOrderID, String msg, String extrasParams) {
                Log.w(TAG, "quicksdk支付失败:pay failed,cpOrderID:" + cpOrderID
                        + ",message:" + msg);

                JSONObject json = new JSONObject();
                try {
                    // On failure orderId holds cpOrderID instead, and extraParam carries the
                    // failure message rather than extrasParams. Joining with "" turns a null id
                    // into the text "null".
                    json.put("orderId", "" + cpOrderID);
                    json.put("extraParam", msg);
                } catch (Exception e) {}

                callUnityFunc("onPayFailed", json.toString());
            }

            @Override
            public void onCancel(String cpOrderID) {
                Log.w(TAG, "quicksdk支付取消，cpOrderID:" + cpOrderID);

                // A cancellation reports only the game's cpOrderID.
                JSONObject json = new JSONObject();
                try {
                    json.put("orderId", "" + cpOrderID);
                } catch (Exception e) {}

                callUnityFunc("onPayCancel", json.toString());
            }
        });

        // 退出
        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {

            @Override
            public void onSuccess() {
                // A confirmed exit from the SDK dialog shuts down the activity and the process the
                // same way as ExitGame's direct branch.
                _Instance.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }

            @Override
            public void onFailed(String code, String msg) {
                Log.w(TAG, "quicksdk退出失败：" + code);
            }
        });
    }

    /**
     * Synchronized on the activity, like the blocks in the init notifier, so an init result is
     * either sent directly or stored for this method. A stored result is replayed once and
     * initState goes back to 0, so registering again does not repeat it. With an empty name,
     * callUnityFunc drops the replay but the state is still cleared.
     */
    public synchronized void setUnityGameObjectName(String gameObjName){
        gameObjectName = gameObjName;
        Log.w(TAG, "quicksdk gameObjectName=" + gameObjectName);
        if(initState == -1){
            Log.w(TAG, "quicksdk onInitFailed");
            JSONObject json = new JSONObject();
            try{
                json.put("msg", mInitMsg);
            } catch (Exception e) {
                e.printStackTrace();
            }
            callUnityFunc("onInitFailed", json.toString());
        }
        else if(initState == 1){
            Log.d(TAG, "quicksdk onInitSuccess");
            callUnityFunc("onInitSuccess", new JSONObject().toString());
        }
        initState = 0;
    }

    //调用登录
    public void requestLogin(){
        Log.w(TAG, "quicksdk requestLogin");
        // Login is posted to the UI thread, where the SDK can show its login screen, and this
        // method returns before login starts.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                User.getInstance().login(MainActivity.this);
            }
        });
    }

    //调用注销
    public void requestLogout() {
        Log.w(TAG, "quicksdk requestLogout");
        // Unlike requestLogin, logout runs on the calling thread.
        User.getInstance().logout(MainActivity.this);
    }

    //调用支付
    public void requestPay(String goodsId,String goodsName,String goodsDesc,String quantifier,String cpOrderID,String callbackUrl,String extrasParams,
                           String price, String amount, String count,
                           String serverName, String serverID, String gameRoleName, String gameRoleID, String gameUserBalance,
                           String vipLevel, String gameUserLv, String partyName, String roleCreateTime) {
        Log.w(TAG, "quicksdk requestPay");

        // Role details are rebuilt from the arguments for every payment.
        GameRoleInfo roleInfo = new GameRoleInfo();
        roleInfo.setServerID(serverID);
        roleInfo.setServerName(serverName);
        roleInfo.setGameRoleName(gameRoleName);
        roleInfo.setGameRoleID(gameRoleID);
        roleInfo.setGameBalance(gameUserBalance);
        roleInfo.setVipLevel(vipLevel);
        roleInfo.setGameUserLevel(gameUserLv);
        roleInfo.setPartyName(partyName);
        roleInfo.setRoleCreateTime(roleCreateTime);

        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setGoodsID(goodsId);
        orderInfo.setGoodsName(goodsName);
        orderInfo.setGoodsDesc(goodsDesc);
        orderInfo.setQuantifier(quantifier);
        orderInfo.setCpOrderID(cpOrderID);
        orderInfo.setCallbackUrl(callbackUrl);
        orderInfo.setExtrasParams(extrasParams);
        // price and amount must parse as doubles and count as an int. A null or non-numeric value
        // such as "" throws before pay is reached, so no order starts.
        orderInfo.setPrice(Double.parseDouble(price));
        orderInfo.setAmount(Double.parseDouble(amount));
        orderInfo.setCount(Integer.parseInt(count));

        Payment.getInstance().pay(MainActivity.this, orderInfo, roleInfo);
    }

    //调用角色信息提交
    public void requestUpdateRole(String serverID, String serverName, String gameRoleName, String gameRoleID, String gameUserBalance, String vipLevel, String gameUserLv, String partyName, String roleCreateTime, String gameRoleGender,
                                  String gameRolePower, String partyId,String professionId, String profession,
                                  String partyRoleId, String partyRoleName, String friendList, String isCreate) {

        Log.w(TAG, "quicksdk requestUpdateRole");
        GameRoleInfo roleinfo = new GameRoleInfo();
        roleinfo.setServerID(serverID);
        roleinfo.setServerName(serverName);   //服务器名称
        roleinfo.setGameRoleName(gameRoleName);  //角色名称
        roleinfo.setGameRoleID(gameRoleID);  //角色id
        roleinfo.setGameBalance(gameUserBalance);  //角色游戏币余额
        roleinfo.setVipLevel(vipLevel);  //角色vip等级
        roleinfo.setGameUserLevel(gameUserLv);    //角色等级
        roleinfo.setPartyName(partyName);//工会或帮派名称
        roleinfo.setRoleCreateTime(roleCreateTime);//角色创建时间
        roleinfo.setGameRoleGender(gameRoleGender);//游戏性别
        roleinfo.setGameRolePower(gameRolePower);//游戏角色战力
        roleinfo.setPartyId(partyId);//工会或帮派的id
        roleinfo.setProfessionId(professionId);//游戏角色职业id
        roleinfo.setProfession(profession);//游戏角色职业名称
        roleinfo.setPartyRoleId(partyRoleId);//游戏角色在工会的id
        roleinfo.setPartyRoleName(partyRoleName);//游戏角色在工会的名称
        roleinfo.setFriendlist(friendList);//游戏角色好友关系列表

        // Boolean.parseBoolean accepts only "true" in any letter case; anything else, including
        // null, counts as false and does not mark a new role.
        User.getInstance().setGameRoleInfo(MainActivity.this, roleinfo, Boolean.parseBoolean(isCreate));
    }

    /**
     * 调用基础回调
     *
     * @param type
     * @param params
     */
    public void requestCallFunctionWithParamsCallBack(int type, String[] params) {

        // params is copied into an Object array so its first element can be replaced by an
        // Integer.
        Object[] paramsArray = new Object[params.length];

        Log.d(TAG, "requestCallFunctionWithParamsCallBack: " + type + "\t" + params);
        System.arraycopy(params, 0, paramsArray, 0, params.length);

        // -111 marks a first element that did not parse. {"5","x"} is sent as {5,"x"}, {"abc"}
        // stays a string, and an empty array throws on params[0], which is logged.
        int saveId = -111;
        try {
            saveId = Integer.valueOf(params[0]);
        } catch (Exception e) {
            Log.e(TAG, "requestCallFunctionWithParamsCallBack: " + e.getMessage());
        }

        if (saveId != -111) {
            paramsArray[0] = saveId;
        }
        if (Extend.getInstance().isFunctionSupported(type)) {
            Extend.getInstance().callFunctionWithParamsCallBack(this, type, new BaseCallBack() {
                @Override
                public void onSuccess(Object... args) {
                    // Only the first callback argument is forwarded, as text; with none, Unity
                    // gets "success".
                    callUnityFunc("onBaseCallbackSuccess", args.length > 0 ? args[0].toString() : "success");
                }

                @Override
                public void onFailed(Object... args) {
                    callUnityFunc("onBaseCallbackFaild", args.length > 0 ? args[0].toString() : "failded");
                }
            }, paramsArray);
        } else {
            Log.d(TAG, "requestCallFunctionWithParamsCallBack: " + "The funcType is not supported");
            // An unsupported type fails at once, using the same Unity method name as SDK failures.
            callUnityFunc("onBaseCallbackFaild", "The funcType is not supported");
        }
    }

    /**
     * 获取父渠道类型
     *
     * @return the parent channel type
     */
    public String getParentChannelType() {
        // The SDK's channel type is converted to text with String.valueOf.
        return String.valueOf(Extend.getInstance().getParentChannelType());
    }
    // 上报自定义节点
    public void uploadNode(String type, String extrasParam) {
        JSONObject json = new JSONObject();
        try {
            // extrasParam must be a JSON object. Each value is read back with getString, which
            // turns non-strings into text, e.g. {"lv":3} is uploaded as {"lv":"3"}. Invalid JSON
            // is only logged, and nothing is uploaded.
            JSONObject extras = new JSONObject(extrasParam);
            Iterator<String> keys = extras.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                json.put(key, extras.getString(key));
            }

            Log.d(TAG, "uploadNode: " + type + "\t" + json.toString());
            Extend.getInstance().uploadNode(this, type, json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 上报自定义简单节点
    public void uploadNodeSimple(String type, String key, String extrasParam) {
        JSONObject json = new JSONObject();
        try {
            // Builds a one-field object, e.g. key "stage" with value "2" gives {"stage":"2"}, and
            // uploads it under type.
            json.put(key, extrasParam);
            Extend.getInstance().uploadNode(this, type, json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Maps the G1677 SDK interface onto W58SDKManager. Lifecycle callbacks pass straight through,
 * while login, logout, pay, verified info, exit and role upload wrap W58 listeners and translate
 * results into G1677 listener types. Two flags are shared: isInit turns true once onCreate has
 * run, and isLogin follows W58 login and logout. The call order is initApplication from the
 * Application, then onCreate from the host Activity; a login requested before onCreate is parked
 * in onceLogin and run at the end of onCreate.
 */
package com.g1677.sdk.fiveeightwan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.widget.Toast;

import com.g1677.sdk.bean.RoleInfo;
import com.g1677.sdk.impl.G1677SDKImpl;
import com.g1677.sdk.listener.OnExitCallback;
import com.g1677.sdk.listener.OnLoginCallback;
import com.g1677.sdk.listener.OnLogoutCallback;
import com.g1677.sdk.listener.OnPayCallback;
import com.g1677.sdk.listener.OnUploadCallback;
import com.g1677.sdk.listener.OnVerifiedInfoCallback;
import com.g1677.sdk.listener.PayParam;
import com.g1677.sdk.utils.MLog;
import com.w58.sdk.W58SDKManager;
import com.w58.sdk.listener.LoginResultParam;
import com.w58.sdk.listener.VerifiedInfoResult;

import org.json.JSONObject;

/**
 * @desc 调用五八玩SDK相关接口
 */

public class G1677SDK implements G1677SDKImpl {

    /**
     * Nothing in the class resets this flag to false after onCreate sets it.
     */
    private boolean isInit =false;
    /**
     * Set on W58 login success and cleared on W58 logout. logout and updateGameRoleData show a
     * toast and return while it is false.
     */
    private boolean isLogin =false;
    /**
     * Holds at most one pending login. A second login before onCreate replaces the first, so only
     * the latest callback is served.
     */
    private Runnable onceLogin;

    private OnLogoutCallback onLogoutCallback;

    /**
     * On success, the G1677 result gets the W58 username and token with code 1, and isLogin is set
     * before the caller is told. On failure, the W58 code and message pass through and isLogin is
     * unchanged. W58 always receives true as the second login argument, whatever cacheUsable the
     * caller gave.
     */
    private void doLogin(Context context, final OnLoginCallback onLoginCallback){
        W58SDKManager.getInstance().login(context, true, new com.w58.sdk.listener.OnLoginCallback() {
            @Override
            public void onLoginSuccess(LoginResultParam loginResultParam) {
                com.g1677.sdk.listener.LoginResultParam result = new com.g1677.sdk.listener.LoginResultParam();
                result.setUsername(loginResultParam.getUsername());
                result.setToken(loginResultParam.getToken());
                result.setMsg("登录成功");
                result.setCode(1);
                isLogin =true;
                MLog.msg("登陆成功回调");
                MLog.msg("username:"+loginResultParam.getUsername());
                onLoginCallback.onLoginSuccess(result);
            }

            @Override
            public void onLoginFailure(int code, String msg) {
                MLog.msg("登陆失败");
                onLoginCallback.onLoginFailure(code,msg);
            }
        });
    }


    @Override
    public void attachBaseContext(Activity act, Context newBase) {

    }

    /**
     * context must be an Activity, since success casts it in order to finish it. On success the
     * caller's callback runs first, then the Activity finishes and the process is killed. A W58
     * failure is dropped and the caller hears nothing.
     */
    @Override
    public void exit(final Context context, final OnExitCallback onExitCallback) {
        W58SDKManager.getInstance().exit(context, new com.w58.sdk.listener.OnExitCallback() {
            @Override
            public void success() {
                onExitCallback.success();
                ((Activity)context).finish();
                android.os.Process.killProcess(android.os.Process.myPid());
            }

            @Override
            public void fail() {

            }

        });
    }

    /**
     * Always returns null.
     */
    @Override
    public JSONObject getExtJson() {
        return null;
    }

    /**
     * Success passes the W58 age and real name through, and failure passes the code and message
     * unchanged.
     */
    @Override
    public void getVerifiedInfo(Context context, OnVerifiedInfoCallback onVerifiedInfoCallback) {
        W58SDKManager.getInstance().getVerifiedInfo(context, new com.w58.sdk.listener.OnVerifiedInfoCallback() {
            @Override
            public void requestSucc(VerifiedInfoResult result) {
                onVerifiedInfoCallback.onSuccess(result.getData().getAge(), result.getData().getRealname());
            }

            @Override
            public void requestFail(int code, String msg) {
                onVerifiedInfoCallback.onFailure(code, msg);
            }
        });
    }

    /**
     * Calls W58SDKManager.init before its first getInstance here. Runs from the Application, ahead
     * of onCreate.
     */
    @Override
    public void initApplication(Context application) {
        W58SDKManager.init(application);
        W58SDKManager.getInstance().initApplication(application);
    }

    /**
     * This overload does nothing: no W58 login starts and nothing is reported.
     */
    @Override
    public void login(Context context, boolean cacheUsable) {

    }

    /**
     * The caller's callback can fire only after the host has called onCreate.
     */
    @Override
    public void login(final Context context, boolean cacheUsable, final OnLoginCallback onLoginCallback) {
        if (!isInit){
            MLog.msg("初始化还未成功");
            // deferred until onCreate finishes initialization
            onceLogin = new Runnable() {
                @Override
                public void run() {
                    doLogin(context,onLoginCallback);
                    onceLogin=null;
                }
            };
        }else{
            doLogin(context,onLoginCallback);
        }
    }

    /**
     * Without a W58 session this shows a toast and nothing reaches W58. A completed logout comes
     * back through the listener registered in onCreate, which clears isLogin.
     */
    @Override
    public void logout(Context context) {
        if (!isLogin){
            Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
            return;
        }
        W58SDKManager.getInstance().logout(context);
    }

    @Override
    public void onActivityResult(Context appCompatActivity, int requestCode, int resultCode, Intent data) {
        W58SDKManager.getInstance().onActivityResult(appCompatActivity,requestCode,resultCode,data);
    }

    @Override
    public void onBackPressed(Context context) {
        W58SDKManager.getInstance().onBackPressed(context);
    }

    @Override
    public void onConfigurationChanged(Context appCompatActivity, Configuration newConfig) {
        W58SDKManager.getInstance().onConfigurationChanged(appCompatActivity,newConfig);
    }

    /**
     * Registers the W58 logout listener, sets isInit, then runs any deferred login, so that
     * listener is in place before that login starts. The listener clears isLogin before forwarding
     * the event to onLogoutCallback.
     */
    @Override
    public void onCreate(Context context) {
        W58SDKManager.getInstance().onCreate(context);
        W58SDKManager.getInstance().setUserLogoutCallback(new com.w58.sdk.listener.OnLogoutCallback() {
            @Override
            public void onSuccess() {
                isLogin =false;
                onLogoutCallback.onSuccess();
            }
        });
        MLog.msg("初始化成功");
        isInit=true;
        if (null!=onceLogin){
            onceLogin.run();
        }
    }

    @Override
    public void onDestroy(Context activity) {
        W58SDKManager.getInstance().onDestroy(activity);
    }

    @Override
    public void onNewIntent(Context context, Intent intent) {
        W58SDKManager.getInstance().onNewIntent(context,intent);
    }

    @Override
    public void onPause(Context activity) {
        W58SDKManager.getInstance().onPause(activity);
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        W58SDKManager.getInstance().onRequestPermissionsResult(activity,requestCode,permissions,grantResults);
    }

    @Override
    public void onRestart(Context appCompatActivity) {
        W58SDKManager.getInstance().onRestart(appCompatActivity);
    }

    @Override
    public void onResume(Context activity) {
        W58SDKManager.getInstance().onResume(activity);
    }

    @Override
    public void onStart(Context appCompatActivity) {
        W58SDKManager.getInstance().onStart(appCompatActivity);
    }

    @Override
    public void onStop(Context appCompatActivity) {
        W58SDKManager.getInstance().onStop(appCompatActivity);
    }

    @Override
    public void pay(Context context, PayParam payParam, final OnPayCallback onPayCallback) {
        try {
            Integer.parseInt(payParam.serverid);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Copies role, money, server, product, attach and server name field by field into the W58
        // parameter object.
        com.w58.sdk.listener.PayParam w58PayParam = new com.w58.sdk.listener.PayParam();
        w58PayParam.roleId = payParam.roleId;
        w58PayParam.roleName = payParam.roleName;
        w58PayParam.roleLevel = payParam.roleLevel;
        w58PayParam.money = payParam.money;
        w58PayParam.serverid = payParam.serverid;
        w58PayParam.productName = payParam.productName;
        w58PayParam.productDesc = payParam.productDesc;
        w58PayParam.attach = payParam.attach;
        w58PayParam.serverName = payParam.serverName;
        W58SDKManager.getInstance().pay(context, w58PayParam, new com.w58.sdk.listener.OnPayCallback() {

            // W58 result codes are not forwarded. Success always reports 1 with a fixed message,
            // and failure reports -1 with the W58 message appended, so "timeout" ends the text
            // with "callback error= timeout".
            @Override
            public void paySuccess(int code, String msg) {
                MLog.msg("sdk支付回调：支付成功");
                onPayCallback.paySuccess(1,"支付成功");
            }

            @Override
            public void payError(int code, String msg) {
                MLog.msg("sdk支付回调：支付失败");
                onPayCallback.payError(-1,"支付失败 callback error= "+msg);
            }
        });

    }

    /**
     * Replaces any earlier listener. The W58 listener set in onCreate reads this field at logout
     * time, so the most recent one set is used.
     */
    @Override
    public void setUserLogoutCallback(OnLogoutCallback onLogoutCallback) {
        this.onLogoutCallback = onLogoutCallback;
    }


    /**
     * Requires a W58 session; without one, a toast is shown and neither upload callback fires.
     * Otherwise every role field, including roleCreateTime, rolePower and isCreateRole, is copied
     * into a W58 RoleInfo.
     */
    @Override
    public void updateGameRoleData(final Context context, RoleInfo roleInfo,final OnUploadCallback onUploadCallback) {
        if (!isLogin){
            Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
            return;
        }
        Log.d("updateGameRoleData", "roleInfo="+roleInfo.toJson());
        com.w58.sdk.bean.RoleInfo w58RoleInfo = new com.w58.sdk.bean.RoleInfo();
        w58RoleInfo.serverId = roleInfo.serverId;
        w58RoleInfo.serverName = roleInfo.serverName;
        w58RoleInfo.roleName = roleInfo.roleName;
        w58RoleInfo.roleId = roleInfo.roleId;
        w58RoleInfo.roleBalance = roleInfo.roleBalance;
        w58RoleInfo.roleLevel = roleInfo.roleLevel;
        w58RoleInfo.vipLevel = roleInfo.vipLevel;
        w58RoleInfo.partyName = roleInfo.partyName;
        w58RoleInfo.roleCreateTime = roleInfo.roleCreateTime;
        w58RoleInfo.rolePower = roleInfo.rolePower;
        w58RoleInfo.isCreateRole = roleInfo.isCreateRole;
        W58SDKManager.getInstance().updateGameRoleData(context, w58RoleInfo, new com.w58.sdk.listener.OnUploadCallback() {
            @Override
            public void upLoadSucced() {
                onUploadCallback.upLoadSucced();
                MLog.msg("sdk上传角色回调：上传角色成功");
            }

            @Override
            public void upLoadFail(int code, String msg) {
                // The caller gets -1 and a fixed message, while the W58 code and message reach
                // only the log.
                onUploadCallback.upLoadFail(-1,"上传角色失败");
                MLog.msg("sdk上传角色回调：上传角色失败 "+"upoloadfail{code="+code+",msg"+msg+"}");
            }

        });
        MLog.msg("roleInfo.roleName="+roleInfo.roleName);
        MLog.msg("roleInfo.roleId="+roleInfo.roleId);
        MLog.msg("roleInfo.serverName="+roleInfo.serverName);
        MLog.msg("roleInfo.serverId="+roleInfo.serverId);
        MLog.msg("roleInfo.roleLevel="+roleInfo.roleLevel);
        MLog.msg("roleInfo.roleBalance="+roleInfo.roleBalance);
        MLog.msg("roleInfo.partyName="+roleInfo.partyName);
        MLog.msg("roleInfo.vipLevel="+roleInfo.vipLevel);
        MLog.msg("roleInfo.isCreateRole="+roleInfo.isCreateRole);
    }
}

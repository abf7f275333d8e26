/*
 * Bridges the game-facing VeltarexSDK calls to the channel SDK returned by
 * SdkManager.defaultSDK(), and turns the channel's numeric callback codes into VeltarexSDK
 * results. getParams installs an activity callback that forwards lifecycle events. init configures
 * and starts the channel SDK once and registers the logout and switch-account listener. login and
 * the switch-account path share doLogin, whose success branch decodes the channel payload with the
 * coder that init creates, so init must run before any login. submitExtraData stores the role in
 * gameRoleInfo, which pay reads, so a role must be submitted before pay does anything.
 */
package com.lorsadex.game.sdk.control;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Process;

import com.lorsadex.game.sdk.BaseSDK;
import com.lorsadex.game.sdk.VeltarexActivityCallback;
import com.lorsadex.game.sdk.VeltarexPayParams;
import com.lorsadex.game.sdk.VeltarexSDK;
import com.lorsadex.game.sdk.VeltarexSDKParams;
import com.lorsadex.game.sdk.VeltarexUserExtraData;
import com.lorsadex.mobile.thirdSDK.oaid.MiitHelperUtil;
import com.lorsadex.mobile.ui.weight.dialog.VeltarexExitDialogFragment;
import com.lorsadex.mobile.utils.LogUtil;
import com.lorsadex.mobile.utils.ToastUtil;
import com.lorsadex.mobile.utils.json.GsonUtil;
import com.sboran.game.common.code.impl.JsonObjectCoder;
import com.sboran.game.sdk.SDKCallBackListener;
import com.sboran.game.sdk.SDKCallbackListenerNullException;
import com.sboran.game.sdk.SboRanSdkSetting;
import com.sboran.game.sdk.SdkManager;
import com.sboran.game.sdk.data.bean.GameRoleInfo;
import com.sboran.game.sdk.platform.PayData;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapts the VeltarexSDK calls to the channel SDK reached through SdkManager.defaultSDK(). Channel
 * result codes are turned into VeltarexSDK results here.
 */
public class ThirdSDK extends BaseSDK {
    /**
     * Single shared instance, created on the first getInstance call and returned on every later
     * call.
     */
    private static ThirdSDK mInstance = null;
    /**
     * Set to true only inside the code-101 init callback, so after a failed init (103 or any other
     * code) the guard in init stays open and a later init call starts again.
     */
    private boolean isInit = false;
    /**
     * Role last built by submitExtraData; pay copies server id, role id, name, level, balance, VIP
     * and guild from it, and returns early while it is null.
     */
    GameRoleInfo gameRoleInfo;
    /**
     * Token from the most recent successful login; written in doLogin and also sent to the game
     * inside the login JSON.
     */
    private String userToken;

    public static ThirdSDK getInstance() {
        if (mInstance == null)
            mInstance = new ThirdSDK();
        return mInstance;
    }

    /**
     * 注册Activity生命周期回调，转发给渠道SDK
     *
     * @param params 参数
     */
    @Override
    protected void getParams(VeltarexSDKParams params) {
        // Most activity events are forwarded to the channel SDK with the VeltarexSDK context.
        // onBackPressed, onConfigurationChanged, onSaveInstanceState and attachBaseContext are
        // only logged.
        VeltarexSDK.getInstance().setActivityCallback(new VeltarexActivityCallback() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                LogUtil.i("channelxiangyu -> onActivityResult ");
                SdkManager.defaultSDK().onActivityResult(VeltarexSDK.getInstance().getContext(), requestCode, resultCode, data);
            }

            @Override
            public void onCreate(Bundle savedInstanceState) {
                LogUtil.i("channelxiangyu -> onCreate ");
                // savedInstanceState is not passed on; the channel SDK only receives the context.
                SdkManager.defaultSDK().onCreate(VeltarexSDK.getInstance().getContext());
            }

            @Override
            public void onStart() {
                LogUtil.i("channelxiangyu -> onStart ");
                SdkManager.defaultSDK().onStart(VeltarexSDK.getInstance().getContext());

            }

            @Override
            public void onPause() {
                LogUtil.i("channelxiangyu -> onPause ");
                SdkManager.defaultSDK().onPause(VeltarexSDK.getInstance().getContext());
            }

            @Override
            public void onResume() {
                LogUtil.i("channelxiangyu -> onResume ");
                SdkManager.defaultSDK().onResume(VeltarexSDK.getInstance().getContext());

            }

            @Override
            public void onNewIntent(Intent intent) {
                LogUtil.i("channelxiangyu -> onNewIntent ");
                SdkManager.defaultSDK().onNewIntent(VeltarexSDK.getInstance().getContext(), intent);
            }

            @Override
            public void onStop() {
                LogUtil.i("channelxiangyu -> onStop ");
                SdkManager.defaultSDK().onStop(VeltarexSDK.getInstance().getContext());
            }

            @Override
            public void onDestroy() {
                LogUtil.i("channelxiangyu -> onDestroy ");
                SdkManager.defaultSDK().onDestroy(VeltarexSDK.getInstance().getContext());
            }


            @Override
            public void onRestart() {
                LogUtil.i("channelxiangyu -> onRestart ");
                SdkManager.defaultSDK().onRestart(VeltarexSDK.getInstance().getContext());
            }

            @Override
            public void onBackPressed() {
                LogUtil.i("channelxiangyu -> onBackPressed ");
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                LogUtil.i("channelxiangyu -> onConfigurationChanged ");
            }

            @Override
            public void onSaveInstanceState(Bundle outState) {
                LogUtil.i("channelxiangyu -> onSaveInstanceState ");
            }

            @Override
            public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                LogUtil.i("channelxiangyu -> onRequestPermissionsResult ");
                // Permission results reach the channel SDK with the request code and arrays
                // unchanged.
                SdkManager.defaultSDK().onRequestPermissionsResult(VeltarexSDK.getInstance().getContext(), requestCode, permissions, grantResults);

            }

            @Override
            public void attachBaseContext(Context base) {
                LogUtil.i("channelxiangyu -> attachBaseContext ");

            }


        });
    }

    //是否竖屏
    public boolean isPortrait(Context context) {
        // Only ORIENTATION_PORTRAIT returns true; landscape and undefined orientations both return
        // false, so init configures them as orientation 0.
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return true;
        }
        return false;
    }

    /**
     * sdk的初始化操作
     */
    @Override
    protected void init() {

        //只初始化一次
        if (isInit) {
            return;
        }

        LogUtil.i("channelxiangyu -> init ");
        // Created here and used by doLogin's success branch to decode the login payload, so a
        // login that succeeds before init has run would find this coder null.
        mJsonObjectCoder = new JsonObjectCoder();

        String channelappid = VeltarexSDK.getInstance().getchannelappid();
        String channelappkey = VeltarexSDK.getInstance().getchannelappkey();
        String channelappsecret = VeltarexSDK.getInstance().getchannelappsecret();

        LogUtil.i("channelxiangyu -> channelappid: " + channelappid);
        LogUtil.i("channelxiangyu -> channelappkey: " + channelappkey);
        // The secret is read and logged only as masked text or "null"; the setting below receives
        // just the app id and key.
        LogUtil.i("channelxiangyu -> appsecret: " + (channelappsecret == null ? "null" : "***"));

        try {
            SboRanSdkSetting setting = new SboRanSdkSetting();
            setting.setAppid(channelappid);
            setting.setAppkey(channelappkey);
            //是否打印日志
            setting.setDEBUG(true);
            //设置横竖屏
            setting.setOrientation(isPortrait(VeltarexSDK.getInstance().getContext()) ? 1 : 0);
            // If initSDK throws SDKCallbackListenerNullException, the catch below only prints it
            // and no result reaches the game; the logout listener is still registered afterwards.
            SdkManager.defaultSDK().initSDK(VeltarexSDK.getInstance().getContext(), setting, new SDKCallBackListener() {
                @Override
                public void callBack(int code, String s) {
                    switch (code) {
                        case 101://初始化成功
                            isInit = true;
                            // The game is told only once the channel SDK reports success.
                            state = SDKState.StateInited;
                            VeltarexSDK.getInstance().onResult(1,
                                    "init success");
                            // OAID setup runs only on the success path, after the game has already
                            // received result 1.
                            MiitHelperUtil.init(VeltarexSDK.getInstance().getApplication());//需要初始化OAID
                            LogUtil.i("channelxiangyu -> 初始化成功：msg=: " + s);
                            break;
                        case 103://初始化失败
                            LogUtil.i("channelxiangyu -> 初始化失败：msg=: " + s);
                            break;
                        default:
                            // Codes other than 101 and 103 are logged with their number and
                            // message; no result is sent to the game and isInit stays false.
                            LogUtil.i("channelxiangyu -> 初始化失败：msg=: " + String.format(Locale.getDefault(), "初始化失败（其它）：code=%d _ msg=%s", code, s));
                            break;
                    }
                }
            });

        } catch (SDKCallbackListenerNullException e) {
            e.printStackTrace();
        }


        //监听账号退出、账号切换----注销账户，切换账户回调监听
        SdkManager.defaultSDK().setOnLogoutListener(new SDKCallBackListener() {
            @Override
            public void callBack(int i, String s) {
                switch (i) {
                    case 215://注销账号
                        // Code 215 tells the game the user logged out; codes other than 215 and
                        // 216 are ignored.
                        VeltarexSDK.getInstance().onLogout();
                        break;
                    case 216://切换账号重新登录
                        // Code 216 starts a fresh channel login, so the new account reaches the
                        // game through the same onLoginResult path as an ordinary login.
                        doLogin();
                        break;
                }
            }
        });


    }

    private void doLogin() {
        try {
            SdkManager.defaultSDK().login(VeltarexSDK.getInstance().getContext(), new SDKCallBackListener() {
                @Override
                public void callBack(int i, String s) {
                    switch (i) {
                        case 210://登录成功
                            LogUtil.i("channelxiangyu -> 登录成功：msg= " + s);
                            //基本参数
                            Map map = mJsonObjectCoder.decode(s, null);
                            userToken = map.get("token").toString();

                            JSONObject jsonObject = new JSONObject();
                            try {
                                //基本参数
                                jsonObject.put("token", userToken);
                                // The channel's "userId" is renamed to "userID", so the game
                                // receives, for example, {"token":"abc","userID":"42"}.
                                jsonObject.put("userID", map.get("userId").toString());
                                LogUtil.e("channelxiangyujson->" + jsonObject.toString());
                                VeltarexSDK.getInstance().onLoginResult(jsonObject.toString());

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            //配置并显示浮窗
                            SdkManager.defaultSDK().showFloatingButton(VeltarexSDK.getInstance().getContext());//显示悬浮窗


                            break;
                        case 212://取消登录
                            // A cancelled login is only logged; the game gets no callback.
                            LogUtil.i("channelxiangyu -> " + "取消登录：msg= " + s);
                            break;
                        default:
                            // Failures are formatted with their code and message, for example code
                            // 213 and message "x" give "登录失败：code=213 _ msg=x", and shown as a
                            // toast.
                            s = String.format(Locale.getDefault(), "登录失败：code=%d _ msg=%s", i, s);
                            LogUtil.i("channelxiangyu -> " + "取消登录：msg= " + s);
                            ToastUtil.showToast(VeltarexSDK.getInstance().getContext(), s);
                            break;
                    }

                }
            });
        } catch (Exception e) {
            // Covers exceptions from the login call itself; exceptions thrown later inside the
            // callback are not caught here.
            e.printStackTrace();
        }
    }

    /**
     * 登录
     */
    @Override
    protected void login() {
        LogUtil.i("channelxiangyu -> login ");
        //调用SDK登录方法
        doLogin();
    }

    /**
     * 注销
     */
    @Override
    protected void logout() {
        LogUtil.i("channelxiangyu -> logout ");
        try {
            SdkManager.defaultSDK().logoutSDK(VeltarexSDK.getInstance().getContext(), new SDKCallBackListener() {
                @Override
                public void callBack(int i, String s) {
                    // Only code 271 tells the game the logout finished; any other code is silently
                    // dropped.
                    if (i == 271) {//注销成功
                        VeltarexSDK.getInstance().onLogout();
                    }
                }
            });
        } catch (SDKCallbackListenerNullException e) {
            e.printStackTrace();
        }
    }


    /**
     * 用于提交用户，比如角色的等级，vip等级什么的
     *
     * @param data 数据
     */
    public void submitExtraData(VeltarexUserExtraData data) {
        LogUtil.i("channelxiangyu -> submitExtraData ");
        LogUtil.i("channelxiangyusubmitExtraData = " + GsonUtil.getInstance().toJson(data));

        try {
            gameRoleInfo = new GameRoleInfo();

            //serverId为空时设置默认值
            String serverId = (data.getServerID() == null || data.getServerID().isEmpty() || data.getServerID().equals("null")) ? "11" : data.getServerID();
            String serverName = (data.getServerName() == null || data.getServerName().isEmpty() || data.getServerName().equals("null")) ? "无" : data.getServerName();

            gameRoleInfo.setServerId(serverId);//区服id
            gameRoleInfo.setServerName(serverName);//服务器名字
            gameRoleInfo.setRoleId(data.getRoleID());//角色ID
            gameRoleInfo.setRoleName(data.getRoleName());//角色名称
            gameRoleInfo.setRoleLevel(data.getRoleLevel());//角色等级
            // The creation time is the moment of this submission, so every submit sends a new
            // value.
            gameRoleInfo.setRoleCTime(System.currentTimeMillis());//角色创建时间
            // Money falls back to "0" before parsing, and stringToFloat turns any unparsable value
            // into 0, so "12.5" gives 12.5f and "abc" gives 0.
            String moneyNum = (data.getMoneyNum() == null || data.getMoneyNum().isEmpty() || data.getMoneyNum().equals("null")) ? "0" : data.getMoneyNum();
            gameRoleInfo.setBalance(stringToFloat(moneyNum));//角色游戏币余额，默认0
            // Appending "" converts the VIP level and, two lines below, the power value to
            // strings.
            gameRoleInfo.setRoleVip(data.getVip() + "");//角色vip等级
            gameRoleInfo.setReincarnation("0");////角色转生等级
            gameRoleInfo.setFightingCapacity(data.getPower() + "");//角色战力
            gameRoleInfo.setPartyName(data.getGuildName());//角色帮派（仙盟）
            // Game data types map to channel upload types 1→7, 2→3, 3→2, 4→4 and 5→6; any other
            // type leaves the upload type at whatever GameRoleInfo holds by default.
            int type = data.getDataType();
            switch (type) {
                case 1:
                    gameRoleInfo.setUploadType(7);//登陆
                    break;
                case 2:
                    gameRoleInfo.setUploadType(3);//创建角色
                    break;
                case 3:
                    gameRoleInfo.setUploadType(2);//升级
                    break;
                case 4:
                    gameRoleInfo.setUploadType(4);//角色列表
                    break;
                case 5:
                    gameRoleInfo.setUploadType(6);//其它
                    break;
            }

            LogUtil.i("channelxiangyu -> 提交角色上传");
                // The report's outcome, 231 or 232, is only logged and never passed back to the
                // game.
                SdkManager.defaultSDK().reportGameRole(VeltarexSDK.getInstance().getContext(), gameRoleInfo, new SDKCallBackListener() {
                    @Override
                    public void callBack(int i, String s) {
                        switch (i) {
                            case 231://角色上传成功
                                LogUtil.i("channelxiangyu -> 角色上传成功 ");
                                break;
                            case 232://角色上传失败
                                LogUtil.i("channelxiangyu -> 角色上传失败 ");
                                break;
                        }
                    }
                });


        } catch (Exception e) {
            // The field was replaced at the start of the try, so an exception while filling it
            // leaves pay with a partly filled role.
            e.printStackTrace();
            LogUtil.i("channelxiangyu -> 角色上传异常 "+e.getMessage());
        }
    }

    /**
     * Returns 0 for null input or any text Float.parseFloat rejects, because every exception is
     * caught and the default 0 is kept.
     */
    public float stringToFloat(String money){
        float moneyData = 0;
        try {
            moneyData = Float.parseFloat(money);
        } catch (Exception e){

        }
      return moneyData;
    }

    /**
     * 退出
     */
    @Override
    public void exit() {
        LogUtil.i("channelxiangyu -> exit ");
        // The arguments 4 and null are passed to exitGame exactly as given.
        SdkManager.defaultSDK().exitGame(VeltarexSDK.getInstance().getContext(), 4, null, new SDKCallBackListener() {
            @Override
            public void callBack(int i, String s) {
                switch (i) {
                    case 241://退出游戏
                        // Code 241 closes all activities and then ends the process.
                        VeltarexSDK.getInstance().finishAllActivity();
                        System.exit(0);
                        Process.killProcess(Process.myPid());
                        break;
                    case 243://显示退出确认框
                        try {
                            // Code 243 asks for a local confirmation dialog; confirming runs the
                            // same shutdown as code 241, and if creating or showing the dialog
                            // throws, the error is only printed.
                            VeltarexExitDialogFragment.newInstance().setExitListener(new VeltarexExitDialogFragment.ExitListener() {
                                @Override
                                public void exitSuccess() {
                                    VeltarexSDK.getInstance().finishAllActivity();
                                    System.exit(0);
                                    Process.killProcess(Process.myPid());
                                }
                            }).show(VeltarexSDK.getInstance().getContext().getFragmentManager(),"");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
    }

    /**
     * 支付
     *
     * @param params 支付参数
     */
    @Override
    protected void pay(VeltarexPayParams params) {
        // Without a role from submitExtraData the request is dropped with no result to the game.
        if (gameRoleInfo==null){
            return;
        }
        LogUtil.i("channelxiangyu -> pay ");
        LogUtil.i("channelxiangyu -> pay: " + params.toString());

        PayData payData = new PayData();


        //支付金额
        payData.setMoney(stringToFloat(params.getPrice()));
        //商品名称
        payData.setProductName((params.getProductName() == null || params.getProductName().isEmpty() || params.getProductName().equals("null")) ? "无" : params.getProductName());
        //商品描述
        payData.setProductDec((params.getProductDesc() == null || params.getProductDesc().isEmpty() || params.getProductDesc().equals("null")) ? "无" : params.getProductDesc());
        //商品id
        payData.setProductId((params.getProductId() == null || params.getProductId().isEmpty() || params.getProductId().equals("null")) ? "1" : params.getProductId());
        //商品数量--默认传1
        payData.setProductCount(1);
        //货币名称
        payData.setCurrencyName((params.getProductName() == null || params.getProductName().isEmpty() || params.getProductName().equals("null")) ? "无" : params.getProductName());
        //兑换比例
        payData.setExchangeRate(100);
        //开发者订单号（透传）
        payData.setExtInfo(params.getOrderID());
        //角色数据
        payData.setServerId(gameRoleInfo.getServerId());//区/服务器id
        payData.setServerName((params.getServerName()==null || params.getServerName().isEmpty() || params.getServerName().equals("null"))?"雷霆"+params.getServerId()+"区":params.getServerName());////区/服务器名称
        payData.setRoleId(gameRoleInfo.getRoleId());//角色id
        payData.setRoleName(gameRoleInfo.getRoleName());//角色名称
        payData.setRoleLevel(gameRoleInfo.getRoleLevel());//角色等级
        payData.setBalance(gameRoleInfo.getBalance());//角色游戏币余额
        payData.setRoleVip(gameRoleInfo.getRoleVip());//设置角色VIP等级
        payData.setPartyName(gameRoleInfo.getPartyName());//角色帮派（仙盟）


        try {
            SdkManager.defaultSDK().pay(VeltarexSDK.getInstance().getContext(), payData, new SDKCallBackListener() {
                @Override
                public void callBack(int i, String s) {
                    // Channel codes map to game results 223→10, 222→11 and 221→33; any other code
                    // sends nothing.
                    switch (i) {
                        case 223://支付成功
                            VeltarexSDK.getInstance().onResult(10, "pay success");
                            LogUtil.i("channelxiangyu -> pay success成功");
                            break;
                        case 222://支付失败
                            VeltarexSDK.getInstance().onResult(11, "pay fail");
                            break;
                        case 221://支付取消
                            VeltarexSDK.getInstance().onResult(33, "pay cancel");
                            break;
                    }
                }
            });
        } catch (SDKCallbackListenerNullException e) {
            e.printStackTrace();
        }
    }

    /**
     * token检验成功回调
     */
    @Override
    protected void getTokenSuccess() {


    }

    /**
     * Assigned in init and read only by doLogin's success branch.
     */
    private JsonObjectCoder mJsonObjectCoder;


}

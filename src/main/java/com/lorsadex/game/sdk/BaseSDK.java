/*
 * Abstract channel backend that VeltarexSDK drives: it receives the config params, then init, and
 * afterwards handles login, logout, pay, token success, exit and role data submission.
 */
package com.lorsadex.game.sdk;

public abstract class BaseSDK {
    public enum SDKState { StateDefault, StateInited }

    protected SDKState state = SDKState.StateDefault;

    protected abstract void getParams(VeltarexSDKParams params);

    protected abstract void init();

    protected abstract void login();

    protected abstract void logout();

    protected abstract void pay(VeltarexPayParams params);

    protected abstract void getTokenSuccess();

    public abstract void exit();

    public abstract void submitExtraData(VeltarexUserExtraData data);
}

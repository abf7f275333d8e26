/*
 * Game-side receiver for results, login results and logouts relayed by VeltarexSDK.
 */
package com.lorsadex.game.sdk;

public interface VeltarexSDKListener {
    void onResult(int code, String msg);

    void onLoginResult(String result);

    void onLogout();
}

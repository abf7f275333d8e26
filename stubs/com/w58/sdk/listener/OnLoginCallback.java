// Stand-in for the 58wan sign-in and billing SDK (not available from any registry): plain, local behaviour only.
package com.w58.sdk.listener;

public interface OnLoginCallback {
    void onLoginSuccess(LoginResultParam loginResultParam);

    void onLoginFailure(int code, String msg);
}

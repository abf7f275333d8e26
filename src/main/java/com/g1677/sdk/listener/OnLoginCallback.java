/*
 * Receives the outcome of a login: a result object on success, a code and message on failure.
 */
package com.g1677.sdk.listener;

public interface OnLoginCallback {
    void onLoginSuccess(LoginResultParam loginResultParam);

    void onLoginFailure(int code, String msg);
}

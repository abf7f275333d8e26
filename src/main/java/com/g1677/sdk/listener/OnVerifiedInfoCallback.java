/*
 * Receives real-name verification data, an age and a name, or a failure code and message.
 */
package com.g1677.sdk.listener;

public interface OnVerifiedInfoCallback {
    void onSuccess(int age, String realName);

    void onFailure(int code, String msg);
}

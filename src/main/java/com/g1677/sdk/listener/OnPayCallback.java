/*
 * Receives a payment's outcome, each branch carrying a code and a message.
 */
package com.g1677.sdk.listener;

public interface OnPayCallback {
    void paySuccess(int code, String msg);

    void payError(int code, String msg);
}

/*
 * Callback for a completed logout, with no payload.
 */
package com.g1677.sdk.listener;

public interface OnLogoutCallback {
    void onSuccess();
}

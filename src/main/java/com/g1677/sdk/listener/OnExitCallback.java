/*
 * Callback an adapter invokes once the exit flow completes.
 */
package com.g1677.sdk.listener;

public interface OnExitCallback {
    void success();
}

/*
 * Receives the outcome of uploading role data, with a code and message on failure.
 */
package com.g1677.sdk.listener;

public interface OnUploadCallback {
    void upLoadSucced();

    void upLoadFail(int code, String msg);
}

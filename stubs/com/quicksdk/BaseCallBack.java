// Stand-in for the QuickSDK sign-in and billing service (not available from any registry): plain, local behaviour only.
package com.quicksdk;

public abstract class BaseCallBack {
    public abstract void onSuccess(Object... args);

    public abstract void onFailed(Object... args);
}

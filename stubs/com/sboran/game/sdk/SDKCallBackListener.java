// Stand-in for the SboRan sign-in and billing SDK (not available from any registry): plain, local behaviour only.
package com.sboran.game.sdk;

public interface SDKCallBackListener {
    void callBack(int code, String msg);
}

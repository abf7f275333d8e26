// Stand-in for the SboRan sign-in and billing SDK (not available from any registry): plain, local behaviour only.
package com.sboran.game.sdk;

public class SboRanSdkSetting {
    private String appid;
    private String appkey;
    private boolean debug;
    private int orientation;

    public void setAppid(String appid) { this.appid = appid; }

    public String getAppid() { return appid; }

    public void setAppkey(String appkey) { this.appkey = appkey; }

    public String getAppkey() { return appkey; }

    public void setDEBUG(boolean debug) { this.debug = debug; }

    public void setOrientation(int orientation) { this.orientation = orientation; }
}

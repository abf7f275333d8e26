package com.lorsadex.game.sdk;

import android.content.Context;
import android.content.res.Configuration;

import com.lorsadex.mobile.utils.LogUtil;
import com.sboran.game.sdk.SboRanApplication;

/**
 * Forwards application lifecycle events to VeltarexSDK. Each override calls super first, so the base
 * application is set up before VeltarexSDK receives the event.
 */
public class VeltarexApplication extends SboRanApplication {
    @Override
    public void onCreate() {
        // The base class must finish onCreate before VeltarexSDK.onAppCreate runs.
        super.onCreate();
        LogUtil.i("application onCreate");
        VeltarexSDK.getInstance().onAppCreate(this);


    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        LogUtil.i("application attachBaseContext");
        VeltarexSDK.getInstance().onAppAttachBaseContext(this, base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtil.i("application onConfigurationChanged");
        VeltarexSDK.getInstance().onAppConfigurationChanged(this, newConfig);
    }


}

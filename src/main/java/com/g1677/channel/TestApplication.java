/*
 * Initializes the G1677 SDK manager when the process starts, then hands it this Application for
 * application-level setup.
 */
package com.g1677.channel;

import android.app.Application;

import com.g1677.sdk.G1677SDKManager;

/**
 * @desc 项目类
 */

public class TestApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        G1677SDKManager.init(this);
        G1677SDKManager.getInstance().initApplication(this);
    }
}

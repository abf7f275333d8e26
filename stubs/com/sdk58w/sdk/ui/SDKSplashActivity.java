// Stand-in for the 58wan sign-in and billing SDK (not available from any registry): plain, local behaviour only.
package com.sdk58w.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class SDKSplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View splash = new View(this);
        splash.setBackgroundColor(Color.WHITE);
        setContentView(splash);
        new Handler(Looper.getMainLooper()).postDelayed(this::onSplashStop, 1000);
    }

    // Called once the splash has shown for a second.
    protected void onSplashStop() {
    }

    public Context getContext() {
        return this;
    }
}

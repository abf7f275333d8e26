/*
 * Shows the SDK splash screen on a white background; when it ends, opens MainActivity and finishes
 * itself, so Back skips the splash.
 */
package com.ms.prom1;

import android.content.Intent;
import android.graphics.Color;

import com.quicksdk.QuickSdkSplashActivity;

public class SplashActivity extends QuickSdkSplashActivity {
    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    /**
     * 闪屏结束后进入游戏主界面
     */
    @Override
    public void onSplashStop() {

        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}

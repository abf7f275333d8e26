/*
 * Once the splash ends, reads the OLD_GAME_MAIN_ACTIVITY meta-data from this activity's manifest
 * entry, starts the activity class it names, and finishes the splash.
 */
package com.g1677.sdk.fiveeightwan;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.sdk58w.sdk.ui.SDKSplashActivity;

public class W58WanSplashActivity extends SDKSplashActivity {

    @Override
    protected void onSplashStop() {
        super.onSplashStop();
        String oldMainActivityName=null;

        try {
            //获取 meta-data里设置的值
            ActivityInfo info = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
            oldMainActivityName = info.metaData.getString("OLD_GAME_MAIN_ACTIVITY");
            try {
                Class<?> clazz = Class.forName(oldMainActivityName);
                Intent intent = new Intent(this, clazz);
                getContext().startActivity(intent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            // Runs even when the class lookup failed, which closes the splash with nothing
            // started. A NameNotFoundException skips it, and the splash stays open.
            finish();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

}

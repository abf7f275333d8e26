/*
 * Hosts a Unity player as the whole content view of an activity; subclasses reach the player
 * through the protected mUnityPlayer, set in onCreate.
 */
package com.ms.prom1;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

public class UnityPlayerActivity extends Activity {
    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer.getView());
        mUnityPlayer.requestFocus();
    }
}

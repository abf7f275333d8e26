// Stand-in for the Unity engine's player (not available from any registry): plain, local behaviour only.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public static Activity currentActivity;

    /**
     * Draws nothing, unlike Unity's player, which renders the running game into this view.
     */
    public UnityPlayer(Activity activity) {
        super(activity);
        currentActivity = activity;
    }

    public View getView() {
        return this;
    }

    // The engine would route this to a GameObject; here it is only logged.
    public static void UnitySendMessage(String obj, String method, String param) {
        Log.i("UnitySendMessage", obj + " " + method + " " + param);
    }
}

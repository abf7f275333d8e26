/*
 * Robolectric example that runs the Unity game's Java side without the engine. It launches
 * SplashActivity with the real launch intent, follows it to MainActivity and accepts the privacy
 * dialog. It then makes the calls Unity would make and prints every message logged for Unity.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.ms.prom1.MainActivity;
import com.ms.prom1.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The Unity game: Android launches SplashActivity; this example plays the Unity engine and prints what Unity receives. */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void run() {
        // Built from the manifest, so the splash gets the same intent the home screen would send.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("splash opened " + next.getComponent().getClassName() + ", finished: " + splash.isFinishing());

        MainActivity game = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("privacy dialog shown; the player agrees");
        // Throws if no AlertDialog has been shown yet, so the game activity must show the privacy
        // dialog during setup.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // Unity's part
        game.setUnityGameObjectName("SDKManager");
        game.requestLogin();
        // Runs anything requestLogin posted to the main thread before the next Unity call.
        ShadowLooper.idleMainLooper();
        game.uploadNodeSimple("level", "id", "3");
        MainActivity.forceUnityViewToFullscreenByC();
        ShadowLooper.idleMainLooper();

        // Messages for Unity are read back from the UnitySendMessage log tag; if none were logged,
        // nothing prints.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnitySendMessage")) {
            System.out.println("Unity got: " + item.msg);
        }
    }
}

/*
 * Robolectric example that drives the G1677 adapter end to end: it builds the splash activity and
 * lets its delayed work run. It then builds the game activity from the intent the splash started
 * and calls the SDK manager's onCreate and login with it. Nothing is asserted; results are
 * printed.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.g1677.channel.TestApplication;
import com.g1677.sdk.G1677SDKManager;
import com.g1677.sdk.fiveeightwan.W58WanSplashActivity;
import com.g1677.sdk.listener.LoginResultParam;
import com.g1677.sdk.listener.OnLoginCallback;
import com.ms.prom1.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The com.g1677 adapter: TestApplication starts, the 58wan splash opens the game, and the game logs in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class G1677Example {
    @Test
    public void run() {
        W58WanSplashActivity splash = Robolectric.buildActivity(W58WanSplashActivity.class).setup().get();
        // Advances the paused main looper by one second, so tasks the splash posted with a delay
        // run now.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // Returns null if the splash started nothing, and the next line then throws.
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("splash opened " + next.getComponent().getClassName() + ", finished: " + splash.isFinishing());

        // the game's activity, as the splash opened it
        Activity game = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // getInstance returns whatever init stored, so init must already have run or this throws
        // NullPointerException.
        G1677SDKManager.getInstance().onCreate(game);
        G1677SDKManager.getInstance().login(game, true, new OnLoginCallback() {
            @Override
            public void onLoginSuccess(LoginResultParam result) {
                System.out.println("login: code=" + result.getCode() + " msg=" + result.getMsg()
                        + " username=" + result.getUsername() + " token=" + result.getToken());
            }

            @Override
            public void onLoginFailure(int code, String msg) {
                System.out.println("login failed: " + code + " " + msg);
            }
        });
    }
}

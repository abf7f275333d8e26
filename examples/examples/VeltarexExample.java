/*
 * Robolectric example for the Veltarex adapter: a minimal GameActivity wires the SDK as a game
 * would, by registering its listener, running init with itself and forwarding onCreate, and the
 * test then calls login.
 */
package examples;

import android.app.Activity;
import android.os.Bundle;

import com.lorsadex.game.sdk.VeltarexApplication;
import com.lorsadex.game.sdk.VeltarexSDK;
import com.lorsadex.game.sdk.VeltarexSDKListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The com.lorsadex adapter: VeltarexApplication starts, a plain game activity inits the SDK and logs in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VeltarexApplication.class)
public class VeltarexExample {
    public static class GameActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The listener is set before init, so results sent during init or login reach this
            // activity.
            VeltarexSDK.getInstance().setSDKListener(new VeltarexSDKListener() {
                @Override
                public void onResult(int code, String msg) {
                    System.out.println("game got onResult: " + code + " " + msg);
                }

                @Override
                public void onLoginResult(String result) {
                    System.out.println("game got onLoginResult: " + result);
                }

                @Override
                public void onLogout() {
                    System.out.println("game got onLogout");
                }
            });
            VeltarexSDK.getInstance().init(this);
            // Forwards to the activity callback only if one was set; otherwise it does nothing.
            VeltarexSDK.getInstance().onCreate(savedInstanceState);
        }
    }

    @Test
    public void run() {
        Robolectric.buildActivity(GameActivity.class).setup();
        // login needs the backing SDK that init created, so it must follow setup.
        VeltarexSDK.getInstance().login();
    }
}

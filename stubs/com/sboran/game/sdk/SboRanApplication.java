// Stand-in for the SboRan sign-in and billing SDK (not available from any registry): plain, local behaviour only.
package com.sboran.game.sdk;

import android.app.Application;

public class SboRanApplication extends Application {
}

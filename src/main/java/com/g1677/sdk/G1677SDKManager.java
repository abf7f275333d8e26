/*
 * Holds the single channel adapter: init reads a class name from assets, falls back to G1677SDK
 * when it is empty, and builds the adapter reflectively for getInstance.
 */
package com.g1677.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.g1677.sdk.fiveeightwan.G1677SDK;
import com.g1677.sdk.impl.G1677SDKImpl;
import com.g1677.sdk.utils.FileUtil;

public class G1677SDKManager {
    private static G1677SDKImpl sdk;

    // Creates the channel adapter named by channel_sdk in game1677sdk_config.properties.
    public static void init(Context context) {
        String name = FileUtil.assetFileName(context, "channel_sdk");
        if (TextUtils.isEmpty(name)) {
            name = G1677SDK.class.getName();
        }
        try {
            // The class needs a no-argument constructor and must implement G1677SDKImpl, or the
            // cast throws ClassCastException.
            sdk = (G1677SDKImpl) Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create channel sdk " + name, e);
        }
    }

    public static G1677SDKImpl getInstance() {
        return sdk;
    }
}

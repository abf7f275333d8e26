/*
 * Read-only view over the loaded config Properties; getString returns null for a missing key.
 */
package com.lorsadex.game.sdk;

import java.util.Properties;

public class VeltarexSDKParams {
    private final Properties props;

    public VeltarexSDKParams(Properties props) {
        this.props = props;
    }

    public String getString(String key) {
        return props.getProperty(key);
    }
}

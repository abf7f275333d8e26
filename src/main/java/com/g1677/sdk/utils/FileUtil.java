/*
 * Reads one property from the assets file game1677sdk_config.properties, reopening it on every
 * call. It returns an empty string when the key is absent or the file cannot be opened or read.
 */
package com.g1677.sdk.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class FileUtil {

    private static final String TAG = "Util";

    public static String assetFileName(Context context, String inParam) {
        String result = "";
        try (InputStream in = context.getAssets().open("game1677sdk_config.properties")) {
            Properties props = new Properties();
            // 使用InPutStream流读取properties文件
            props.load(in);
            result = props.getProperty(inParam, "");
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }


}

/*
 * Singleton that appends timestamped lines to java_log.txt in the app's files directory, using
 * Unity's current activity to find that directory.
 */
package com.ms.applauncher;

import android.app.Activity;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class JavaLog {
    private static JavaLog instance;

    public static JavaLog Instance() {
        if (instance == null) {
            instance = new JavaLog();
        }
        return instance;
    }

    public void WriteLog(String text) {
        Activity activity = UnityPlayer.currentActivity;
        // Before Unity has a current activity, the text is dropped without being logged.
        if (activity == null) {
            return;
        }
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date()) + " " + text + "\n";
        // Opened in append mode, so earlier lines are kept and the file grows with each call; each
        // line is UTF-8 and ends in a newline.
        try (OutputStream out = new FileOutputStream(new File(activity.getFilesDir(), "java_log.txt"), true)) {
            out.write(line.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e("JavaLog", "write failed", e);
        }
    }
}

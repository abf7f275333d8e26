/*
 * Copies text to the system clipboard as plain text labelled "text". The copy is posted to the
 * activity's UI thread, so this returns before it happens.
 */
package com.ms.applauncher;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class Clipboard {
    public static void CopyTextToClipboard(final Activity targetActivity, final String text) {
        targetActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClipboardManager clipboard = (ClipboardManager) targetActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text", text);
                clipboard.setPrimaryClip(clip);
            }
        });
    }
}

/*
 * Bridges the device gallery and camera to Unity. TakePhoto and TakeCamera launch the picker or
 * camera for a result. The host activity must pass its onActivityResult to OnActivityResult, which
 * writes the chosen image into the cache directory and sends its path to Unity. SavePhoto copies
 * an existing file into the shared Pictures folder.
 */
package com.ms.applauncher;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CameraPhoto {
    private static final String TAG = "CameraPhoto";
    /**
     * The two request codes tell OnActivityResult which launch a result belongs to, so they must
     * differ from the host's own codes.
     */
    public static final int REQUEST_PICK = 0x5101;
    public static final int REQUEST_CAMERA = 0x5102;

    public static boolean TakePhoto(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return start(activity, intent, REQUEST_PICK);
    }

    public static boolean TakeCamera(Activity activity) {
        return start(activity, new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    /**
     * Returns false instead of throwing when no installed app can handle the intent.
     */
    private static boolean start(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public static boolean SavePhoto(Activity activity, String imgUrl) {
        File src = new File(imgUrl);
        if (!src.exists()) {
            return false;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // Keeps the source file name, so a file of the same name already there is overwritten.
        File dst = new File(dir, src.getName());
        try (InputStream in = new FileInputStream(src)) {
            copy(in, dst);
        } catch (IOException e) {
            return false;
        }
        // Asks the media scanner to index the copy so it shows in the gallery.
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(dst)));
        return true;
    }

    public static void OnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if ((requestCode != REQUEST_PICK && requestCode != REQUEST_CAMERA)
                || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // The name carries the current time in milliseconds, as in photo_<millis>.jpg, so each
        // result gets its own file.
        File file = new File(activity.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try {
            if (requestCode == REQUEST_PICK) {
                try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
                    copy(in, file);
                }
            } else {
                // The camera branch uses the bitmap returned in the data extra, saved as JPEG at
                // quality 90.
                Bitmap bitmap = data.getParcelableExtra("data");
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            }
            // Reached only when writing succeeded; on IOException, Unity receives nothing and the
            // error is only logged.
            UnityPlayer.UnitySendMessage("EntryPoint", "OnPhotoResult", file.getAbsolutePath());
        } catch (IOException e) {
            Log.e(TAG, "photo result failed", e);
        }
    }

    private static void copy(InputStream in, File dst) throws IOException {
        try (OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
    }
}

/*
 * Wraps Android runtime-permission requests and reports grants through the PermissionGrant
 * callback. A request either calls back at once when already granted, or goes to the system under
 * a request code. The activity must then pass its result to requestPermissionsResult, which calls
 * back on a full grant or, for codes marked must, opens the app's settings page. mustCodes is
 * static state shared by all callers and keyed only by request code.
 */
package com.ms.applauncher;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PermissionUtils {
    public static final int CODE_MULTI_PERMISSION = 100;

    /**
     * Indexed by hasPermission's permissionId, so 0 is RECORD_AUDIO, 1 CAMERA, 2
     * WRITE_EXTERNAL_STORAGE and 3 READ_EXTERNAL_STORAGE; reordering it changes what callers' ids
     * mean.
     */
    private static final String[] requestPermissions = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    // Request codes whose permission the game cannot do without.
    private static final Set<Integer> mustCodes = new HashSet<>();

    public interface PermissionGrant {
        void onPermissionGranted(int requestCode);
    }

    public static boolean hasPermission(Activity activity, int permissionId) {
        // Ids outside 0..3, such as -1 or 4, report false rather than throwing.
        if (permissionId < 0 || permissionId >= requestPermissions.length) {
            return false;
        }
        return activity.checkSelfPermission(requestPermissions[permissionId]) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity, int requestCode, PermissionGrant grant, String permissionName, boolean isMust) {
        if (activity.checkSelfPermission(permissionName) == PackageManager.PERMISSION_GRANTED) {
            grant.onPermissionGranted(requestCode);
            return;
        }
        // The latest call for a code decides: a later non-must request under the same code clears
        // an earlier must mark, so a denial then opens nothing.
        if (isMust) {
            mustCodes.add(requestCode);
        } else {
            mustCodes.remove(requestCode);
        }
        activity.requestPermissions(new String[]{permissionName}, requestCode);
    }

    public static void requestMultiPermissions(Activity activity, String[] permissions, PermissionGrant grant) {
        // Only permissions not yet held are asked for, all under CODE_MULTI_PERMISSION; when none
        // are missing the callback fires at once with no system dialog.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            grant.onPermissionGranted(CODE_MULTI_PERMISSION);
            return;
        }
        activity.requestPermissions(missing.toArray(new String[0]), CODE_MULTI_PERMISSION);
    }

    public static void requestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults, PermissionGrant grant) {
        // Empty results mean the request was interrupted, not denied.
        if (grantResults.length == 0) {
            return;
        }
        // One denied entry makes the whole request count as denied, so a multi request with a
        // single refusal never calls back.
        boolean granted = true;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            // Clearing the mark on success keeps a later denial under the same code from opening
            // settings unless it is marked must again.
            mustCodes.remove(requestCode);
            grant.onPermissionGranted(requestCode);
        } else if (mustCodes.contains(requestCode)) {
            // Send the user to the app's settings page to grant it by hand.
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)));
        }
    }
}

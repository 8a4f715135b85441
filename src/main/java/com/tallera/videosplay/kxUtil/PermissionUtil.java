/*
 * Checks and requests single runtime permissions and routes the answer to one stored callback.
 * init must run first because hasPermission uses the stored application context. The activity must
 * forward its onRequestPermissionsResult arguments to handlePermissionResult, which acts only on
 * REQUEST_CODE.
 */
package com.tallera.videosplay.kxUtil;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tallera.videosplay.permission.PermissionCallback;

public class PermissionUtil {
    private static final int REQUEST_CODE = 100;
    private static Context context;
    private static PermissionCallback callback;

    public static void init(Context context) {
        PermissionUtil.context = context.getApplicationContext();
    }

    public static boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity, String permission, PermissionCallback permissionCallback) {
        // Only one callback is held, so a second request made before the first is answered
        // replaces it.
        callback = permissionCallback;
        ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE);
    }

    public static void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        // An empty grantResults, which Android delivers when the request is interrupted, counts as
        // denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }
}

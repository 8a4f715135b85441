/*
 * Base activity for the player screens that starts and binds the video service on create,
 * publishes the bound service into the shared PlaybackState singleton, and restores the saved
 * position once a service is connected. The overlay permission flow ends by seeking the service,
 * and the storage permission flow ends in onStoragePermissionReady, which subclasses override. The
 * theme must be chosen in onCreate before super.onCreate. The service started there is unbound in
 * onDestroy only if bindService reported success.
 */
package com.tallera.videosplay;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.tallera.videosplay.settings.SettingsListener;
import com.tallera.videosplay.settings.SettingsStore;
import com.tallera.videosplay.permission.PermissionCallback;
import com.tallera.videosplay.model.MediaItem;
import com.tallera.videosplay.kxUtil.PermissionUtil;
import com.tallera.videosplay.kxUtil.ThemeUtil;
import com.tallera.videosplay.videoService.VideoService;

import java.util.ArrayList;

public abstract class BasePlayerActivity extends AppCompatActivity {

    public void onVideosUpdated(ArrayList<MediaItem> videoList) { }
    public void onPermissionGranted() { }

    /**
     * Static, so every instance sees the intent most recently built by any instance.
     */
    protected static Intent serviceIntent;
    PlaybackState playerState = PlaybackState.getInstance();
    boolean overlayGranted = false;
    /**
     * Receives the orientation changes forwarded from onConfigurationChanged.
     */
    SettingsListener playerListener = new SettingsStore();

    protected ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            VideoService.VideoBinder binder = (VideoService.VideoBinder) service;
            // Writing into the singleton lets any code reading PlaybackState.service reach this
            // same service.
            PlaybackState.getInstance().service = binder.getService();
            if (overlayGranted) applyPlaybackPosition();
            // pendingPlay is cleared before acting so a later reconnection does not repeat the
            // seek to 0 and the overlay prompt. After that this activity closes.
            if (playerState.pendingPlay) {
                playerState.pendingPlay = false;
                playerState.service.seekTo(0, false);
                requestOverlayPermission(BasePlayerActivity.this, true);
                finish();
            }
        }
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the flag here makes onDestroy skip unbindService once the connection has
            // been lost.
            serviceBound = false;
        }
    };
    boolean serviceBound = false;
    /**
     * Matched in onActivityResult to recognise the return from the overlay settings screen.
     */
    int overlayRequestCode = 1;

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    protected final PermissionCallback permissionCallback = new PermissionCallback() {
        @Override
        public void onGranted() {
            // Storage is requested one permission at a time. requestStoragePermissions asks for
            // READ, and when that is granted this callback asks for WRITE with itself as the
            // callback, so a second grant reaches onStoragePermissionReady. If READ is missing
            // while WRITE is held, neither branch runs.
            if (PermissionUtil.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    && PermissionUtil.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                onStoragePermissionReady();
            } else if (!PermissionUtil.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                PermissionUtil.requestPermission(BasePlayerActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, permissionCallback);
            }
        }
        @Override
        public void onDenied() {
            // Any denial closes the activity.
            finish();
        }
    };

    public void startVideoService() {
        serviceIntent = new Intent(BasePlayerActivity.this, VideoService.class);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(serviceIntent);
            }
            else{
                startService(serviceIntent);
            }
        } catch(IllegalStateException e) {
            e.printStackTrace();
            return;
        }
        serviceBound = bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public void applyPlaybackPosition() {
        // Seeks only once a service is connected.
        if (PlaybackState.getInstance().service != null) {
            PlaybackState.getInstance().service.seekTo(playerState.position, true);
        }
    }

    @SuppressLint("NewApi")
    public void requestOverlayPermission(Context context, boolean prompt) {
        // Up to API 22 drawing overlays needs no runtime grant, so playback is positioned at once.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            applyPlaybackPosition(); return;
        }
        if (Settings.canDrawOverlays(context)) {
            applyPlaybackPosition(); return;
        }
        // With prompt false and no grant the method does nothing. With prompt true the system
        // settings screen opens, and its result comes back through onActivityResult under
        // overlayRequestCode.
        if (prompt) {
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName())), overlayRequestCode);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(overlayRequestCode == requestCode) {
            overlayGranted = true;
            applyPlaybackPosition();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (playerListener != null) {
            playerListener.onOrientationChanged(newConfig.orientation);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        PermissionUtil.init(this);
        int themeType = ThemeUtil.getInstance(this).getThemeIndex();
        // Indices outside 0 to 9 fall back to 0, so a stored 12 yields AppThemeLightBasic0.
        if (themeType < 0 ||themeType > 9) {
            themeType = 0;
        }
        /**lightTheme*/
        if (themeType ==0) {
            setTheme(R.style.AppThemeLightBasic0);
        } else if(themeType ==1){
            setTheme(R.style.AppThemeLightBasic1);
        }
        if (themeType ==2) {
            setTheme(R.style.AppThemeLightBasic2);
        }
        if (themeType ==3) {
            setTheme(R.style.AppThemeLightBasic3);
        }
        if (themeType ==4) {
            setTheme(R.style.AppThemeLightBasic4);
        }
        if (themeType ==5) {
            setTheme(R.style.AppThemeLightBasic5);
        }
        if (themeType ==6) {
            setTheme(R.style.AppThemeLightBasic6);
        }
        if (themeType ==7) {
            setTheme(R.style.AppThemeLightBasic7);
        }
        if (themeType ==8) {
            setTheme(R.style.AppThemeLightBasic8);
        }
        if (themeType ==9) {
            setTheme(R.style.AppThemeLightBasic9);
        }

        // The theme is set before super.onCreate so the chosen style is already in place when the
        // activity builds its views.
        super.onCreate(savedInstanceState);
        // Because this runs in onCreate, every subclass starts and binds the service each time it
        // is created.
        startVideoService();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds when this instance bound, even if the connection has not completed yet.
        if (serviceBound) {
            unbindService(serviceConnection);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results are handed to PermissionUtil, the same helper that issues the requests in this
        // class.
        PermissionUtil.handlePermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    protected void requestStoragePermissions() {
        // When both permissions are already held, the ready hook runs without any request.
        if (PermissionUtil.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                && PermissionUtil.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            onStoragePermissionReady();
        } else {
            PermissionUtil.requestPermission(BasePlayerActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, permissionCallback);
        }
    }

    protected void onStoragePermissionReady() {}

    public void refreshViews() {}

}

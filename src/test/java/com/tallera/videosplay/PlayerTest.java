/*
 * Exercises FirstActivity, VideoService and PlaybackState together under Robolectric. setUp resets
 * the PlaybackState singleton, which outlives each test, and registers Videos for the MediaStore
 * authority so the screen's query sees three fixed paths. start() creates the service directly,
 * has the shadow application answer bindService with its binder, builds the screen, and drains the
 * main looper so posted callbacks run. answer() replies to the screen's last permission dialog,
 * and outcomes are read through the player's prepared URI and position.
 */
package com.tallera.videosplay;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.app.Activity.RESULT_CANCELED;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.content.res.Configuration;
import android.database.*;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.widget.ListView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.tallera.videosplay.settings.SettingsStore;
import com.tallera.videosplay.videoService.VideoService;

import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * Videos serves these in this order, so playlist index i holds PATHS[i].
     */
    private static final String[] PATHS = {"/sdcard/a.mp4", "/sdcard/b.mp4", "/sdcard/c.mp4"};
    private final Application app = RuntimeEnvironment.getApplication();
    private final PlaybackState state = PlaybackState.getInstance();
    private VideoService service;
    private ActivityController<FirstActivity> controller;
    private FirstActivity screen;

    /** The device's videos, as MediaStore serves them. */
    public static class Videos extends ContentProvider {
        public boolean onCreate() { return true; }
        /**
         * Ignores the URI, selection and sort. MatrixCursor.addRow throws unless the projection
         * has exactly one column, which holds for FirstActivity's DATA-only query.
         */
        public Cursor query(Uri u, String[] columns, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(columns);
            for (String path : PATHS) cursor.addRow(new Object[]{path});
            return cursor;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        state.service = null;
        // A leftover pendingPlay or shuffle would change what starts and what next picks.
        state.pendingPlay = state.shuffle = false;
        state.playlist = new ArrayList<>();
        Robolectric.setupContentProvider(Videos.class, MediaStore.AUTHORITY);
    }

    /** Opens FirstActivity, its bindService answered with a created VideoService. */
    private void start(String... granted) {
        // Permissions granted up front let the screen load videos without a dialog; with none
        // granted, the read request stays open for answer().
        shadowOf(app).grantPermissions(granted);
        service = Robolectric.buildService(VideoService.class).create().get();
        // Binding returns this exact instance, which startsAndBindsServiceAndUnbindsOnDestroy
        // checks with assertSame.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VideoService.class), service.onBind(null));
        controller = Robolectric.buildActivity(FirstActivity.class).setup();
        screen = controller.get();
        // onServiceConnected is posted to the looper, so state.service is set only after this
        // idle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void answer(String permission, int result) {
        PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // Fails unless the last request names the expected permission, which pins the order in
        // which permissions are asked.
        assertEquals(permission, request.requestedPermissions[0]);
        // Granting in the shadow as well keeps later permission checks consistent with the reply.
        if (result == PERMISSION_GRANTED) shadowOf(app).grantPermissions(permission);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
    }

    private String prepared() {
        // Throws NullPointerException while there is no player or nothing has been prepared.
        return state.getPlayer().getPreparedUri().toString();
    }

    @Test
    public void themeFollowsSavedIndexElseZero() {
        SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(app).edit();
        prefs.putInt("theme_index", 3).commit();
        start();
        assertEquals(R.style.AppThemeLightBasic3, (int) shadowOf(screen).callGetThemeResId());
        // An index of 10 falls back to theme 0, the same theme used when no value is saved.
        prefs.putInt("theme_index", 10).commit();
        start();
        assertEquals(R.style.AppThemeLightBasic0, (int) shadowOf(screen).callGetThemeResId());
    }

    @Test
    public void startsAndBindsServiceAndUnbindsOnDestroy() {
        start();
        assertEquals(VideoService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertSame(service, state.service);
        controller.destroy();
        // The screen must unbind the very connection it bound with.
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(screen.serviceConnection));
    }

    @Test
    public void storageAsksReadThenWriteAndDenialCloses() {
        start();
        answer(READ_EXTERNAL_STORAGE, PERMISSION_GRANTED);
        answer(WRITE_EXTERNAL_STORAGE, PERMISSION_GRANTED);
        assertEquals(3, state.playlist.size());
        // Revoking both grants makes the next start ask again.
        shadowOf(app).denyPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        start();
        answer(READ_EXTERNAL_STORAGE, PERMISSION_DENIED);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void tapPlaysVideoWithOverlayAllowedOrAfterOverlaySettings() {
        start(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        ListView list = screen.findViewById(R.id.video_list);
        // Rows show MediaItem.toString, which is the path.
        assertEquals(PATHS[2], list.getAdapter().getItem(2).toString());
        ShadowSettings.setCanDrawOverlays(true);
        // Position 1 picks PATHS[1], which is prepared at once because overlays are allowed.
        list.performItemClick(null, 1, 1);
        assertEquals(PATHS[1], prepared());
        ShadowSettings.setCanDrawOverlays(false);
        list.performItemClick(null, 2, 2);
        Intent overlay = shadowOf(screen).getNextStartedActivity();
        assertEquals(ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        // Without overlay permission the tap waits, and item 1 stays prepared until the settings
        // screen returns.
        assertEquals(PATHS[1], prepared());
        // Even a cancelled settings result goes on to prepare item 2.
        shadowOf(screen).receiveResult(overlay, RESULT_CANCELED, null);
        assertEquals(PATHS[2], prepared());
    }

    @Test
    public void pendingPlayRestartsFromZeroAsksOverlayAndCloses() {
        // A play requested before the screen existed is consumed on start. Playback is reset to
        // position 0 and not playing, the overlay settings screen opens, and the screen finishes.
        state.pendingPlay = true;
        start();
        assertFalse(state.pendingPlay || state.isPlaying());
        assertEquals(0, state.getPosition());
        assertEquals(ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(screen).getNextStartedActivity().getAction());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void orientationChangeReachesSettingsStore() {
        start();
        Configuration landscape = new Configuration();
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The change must reach the screen's playerListener, which is a SettingsStore.
        controller.configurationChange(landscape);
        assertEquals(landscape.orientation, ((SettingsStore) screen.playerListener).getOrientation());
    }

    @Test
    public void playsFromPositionTogglesStopsAndStepsWrappingRoundOrShuffled() {
        start(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        state.currentMedia = state.playlist.get(1);
        state.position = 4000;
        // Prepares currentMedia and seeks to state.position, here item 1 at 4000.
        screen.applyPlaybackPosition();
        assertEquals(PATHS[1], prepared());
        assertEquals(4000, state.getPosition());
        state.togglePause();
        assertTrue(!state.isPlaying() && state.paused);
        state.togglePause();
        assertTrue(state.isPlaying() && !state.paused);
        // Zeroing position first proves that stopPlayback writes the live 4000 back, alongside
        // setting autoPlay.
        state.position = 0;
        state.stopPlayback();
        assertTrue(state.position == 4000 && state.autoPlay && !state.isPlaying());
        state.currentMedia = state.playlist.get(2);
        // From item 2, next wraps to 0, and previous from 0 wraps back to 2.
        state.playNext();
        assertEquals(PATHS[0], prepared());
        state.playPrevious();
        assertEquals(PATHS[2], prepared());
        state.shuffle = true;
        // The shuffled list is [c, a], with current c at index 0. Next gives a, and next again
        // wraps to c, which is PATHS[2]; b is never reached.
        state.shuffledPlaylist = new ArrayList<>(Arrays.asList(state.playlist.get(2), state.playlist.get(0)));
        state.playNext();
        state.playNext();
        assertEquals(PATHS[2], prepared());
    }

    @Test
    public void releaseEndsPlayerAndServiceAfterWhichNoCallActs() {
        start();
        SimpleExoPlayer player = state.getPlayer();
        state.releaseService();
        assertTrue(player.isReleased() && state.getPlayer() == null);
        assertTrue(shadowOf(service).isStoppedBySelf() && shadowOf(service).isForegroundStopped());
        // With the service gone, the calls below must all do nothing, after which getPosition
        // gives -1.
        state.service = null;
        // An overlay result that arrives after release must not try to play.
        screen.onActivityResult(screen.overlayRequestCode, RESULT_CANCELED, null);
        state.playNext();
        state.playPrevious();
        state.togglePause();
        state.stopPlayback();
        state.releaseService();
        assertEquals(-1, state.getPosition());
    }
}

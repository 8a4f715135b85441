/*
 * Enters the foreground in onCreate and stays there until release, and bound clients reach the
 * instance through VideoBinder. Next and previous pick a neighbour from the plain or shuffled
 * playlist and end in seekTo. seekTo prepares only when PlaybackState.currentMedia differs from
 * the last prepared item, then seeks and sets play or pause.
 */
package com.tallera.videosplay.videoService;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.tallera.videosplay.PlaybackState;
import com.tallera.videosplay.PlayerController;
import com.tallera.videosplay.R;
import com.tallera.videosplay.model.MediaItem;

import java.util.ArrayList;

/** Foreground service owning the one PlayerController; PlaybackState forwards playback calls here. */
public class VideoService extends Service {
    private static final String CHANNEL_ID = "playback";

    private final IBinder binder = new VideoBinder();
    private final PlaybackState playerState = PlaybackState.getInstance();
    private PlayerController playerController;
    /**
     * Compared by reference, so a different MediaItem with the same path still triggers a prepare.
     */
    private MediaItem preparedMedia;

    public class VideoBinder extends Binder {
        public VideoService getService() {
            return VideoService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        playerController = new PlayerController(this);
        // Channels exist from API 26, and on those versions the notification given to
        // startForeground must name a registered channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                    CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        // The id passed to startForeground must not be 0.
        startForeground(1, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(R.string.app_name))
                .setSmallIcon(android.R.drawable.ic_media_play)
                .build());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        playerController.release();
        super.onDestroy();
    }

    public void seekTo(long position, boolean play) {
        // A new current item is prepared before seeking; later calls on the same item only seek.
        if (playerState.currentMedia != preparedMedia) {
            preparedMedia = playerState.currentMedia;
            playerController.prepare(true, true);
        }
        getPlayer().seekTo(position);
        setPlaying(play);
    }

    public SimpleExoPlayer getPlayer() {
        return playerController.getPlayer();
    }

    public boolean isPlaying() {
        return playerController.isPlaying();
    }

    public int getPosition() {
        SimpleExoPlayer player = getPlayer();
        // Gives -1 when the controller has no player; the long position is narrowed to int.
        return player == null ? -1 : (int) player.getCurrentPosition();
    }

    public void sendAction(String action) {
        // Unknown actions do nothing, and a null action throws NullPointerException, as any switch
        // on a null String does.
        switch (action) {
            case "com.sdcdoe.videoplayer.next":
                playFromList(1);
                break;
            case "com.sdcdoe.videoplayer.previous":
                playFromList(-1);
                break;
            case "com.sdcdoe.videoplayer.togglepause":
                setPlaying(!isPlaying());
                break;
        }
    }

    private void playFromList(int step) {
        ArrayList<MediaItem> list = playerState.shuffle ? playerState.shuffledPlaylist : playerState.playlist;
        if (list.isEmpty()) {
            return;
        }
        // An item that is absent from the list gives index -1. Next then lands on 0, while
        // previous is first moved to 0 so it lands on the last item rather than floorMod(-2,
        // size).
        int index = list.indexOf(playerState.currentMedia);
        if (index < 0 && step < 0) {
            index = 0;
        }
        // floorMod wraps at both ends: with 3 items, next from index 2 gives 0 and previous from 0
        // gives 2.
        playerState.currentMedia = list.get(Math.floorMod(index + step, list.size()));
        seekTo(0, true);
    }

    private void setPlaying(boolean play) {
        playerController.setPlayWhenReady(play);
        playerState.paused = !play;
    }

    public void stop() {
        playerController.saveState();
        setPlaying(false);
    }

    public void release() {
        playerController.release();
        stopForeground(true);
        stopSelf();
    }
}

/*
 * Eagerly created singleton that holds mutable playback state shared between the activities, the
 * player controller and the bound video service. Each control method forwards to the service only
 * when one is set, so calls made before the service connects return without effect, and
 * getPosition returns -1 in that case.
 */
package com.tallera.videosplay;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.tallera.videosplay.ads.AdState;
import com.tallera.videosplay.model.MediaItem;
import com.tallera.videosplay.videoService.VideoService;

import java.util.ArrayList;

public class PlaybackState {
    private static final PlaybackState INSTANCE = new PlaybackState();
    public AdState adState;
    /**
     * Set by BasePlayerActivity once the service binds, and null until then.
     */
    public VideoService service;
    public boolean paused = false;
    /**
     * Written by PlayerController.saveState and read by BasePlayerActivity.applyPlaybackPosition
     * to seek.
     */
    public long position = 0;
    public boolean autoPlay = true;
    public boolean finishing = false;
    /**
     * Checked and cleared in BasePlayerActivity.onServiceConnected.
     */
    public boolean pendingPlay = false;
    public ArrayList<MediaItem> playlist = new ArrayList<>();
    public ArrayList<MediaItem> shuffledPlaylist = new ArrayList<>();
    public boolean shuffle = false;
    public MediaItem currentMedia;

    private PlaybackState() {
    }

    public static PlaybackState getInstance() {
        return INSTANCE;
    }

    public String getCurrentTitle() {
        // Returns a fixed string when no current media is set.
        return currentMedia != null ? currentMedia.getTitle() : "77777777777";
    }

    public SimpleExoPlayer getPlayer() {
        return service == null ? null : service.getPlayer();
    }

    public boolean isPlaying() {
        return service == null ? false : service.isPlaying();
    }

    public void playNext() {
        if (service == null) {
            return;
        }
        service.sendAction("com.sdcdoe.videoplayer.next");
    }

    public void playPrevious() {
        if (service == null) {
            return;
        }
        service.sendAction("com.sdcdoe.videoplayer.previous");
    }

    public void stopPlayback() {
        if (service == null) {
            return;
        }
        service.stop();
    }

    public void releaseService() {
        if (service == null) {
            return;
        }
        service.release();
    }

    public void togglePause() {
        if (service == null) {
            return;
        }
        service.sendAction("com.sdcdoe.videoplayer.togglepause");
    }

    public int getPosition() {
        if (service == null) {
            // -1 marks that no service is bound, as distinct from a real position.
            return -1;
        }
        return service.getPosition();
    }

}

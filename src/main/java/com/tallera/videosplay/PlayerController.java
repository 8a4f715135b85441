/*
 * Owns one ExoPlayer instance, built in the constructor with adaptive track selection, a default
 * data source tagged with a user agent from the app name, and play-when-ready on. Most methods
 * guard against a null player, so they turn into no-ops after release(). saveState copies the
 * position and the play-when-ready flag into the PlaybackState singleton, so it must run before
 * release to capture anything.
 */
package com.tallera.videosplay;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

public class PlayerController {

    Context context;
    PlaybackState playerState = PlaybackState.getInstance();

    private SimpleExoPlayer player;
    private DataSource.Factory dataSourceFactory;
    private DefaultTrackSelector trackSelector;


    public PlayerController(Context context){
        this.context = context;
        initPlayer();
    }

    private void initPlayer(){

        // The bandwidth meter feeds the adaptive factory so track choice follows measured
        // throughput.
        DefaultBandwidthMeter defaultBandwidthMeter = new DefaultBandwidthMeter();
        dataSourceFactory = new DefaultDataSourceFactory(context,  Util.getUserAgent(context, context.getString(R.string.app_name)));
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(defaultBandwidthMeter);
        trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);

        player = ExoPlayerFactory.newSimpleInstance(context, trackSelector);
        // Playback starts as soon as prepare() has loaded enough media.
        player.setPlayWhenReady(true);
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public void setVolume(float volume) {
        if (player == null) return;
        player.setVolume(volume);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (player == null) return;
        player.setPlayWhenReady(playWhenReady);
    }

    /**
     * player is not null-checked here, so this must not be called after release().
     */
    public void prepare(boolean resetPosition, boolean resetState) {
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // A new media source is built on every call, from the URI parsed out of PlaybackState's
        // current title.
        ExtractorMediaSource videoSource = new ExtractorMediaSource.Factory(dataSourceFactory)
                .setExtractorsFactory(extractorsFactory)
                .createMediaSource(Uri.parse(PlaybackState.getInstance().getCurrentTitle()));
        // Both flags pass straight to ExoPlayer and decide whether the previous position and state
        // are discarded.
        player.prepare(videoSource, resetPosition, resetState);
    }

    /**
     * Returns the same object as getPlayer().
     */
    public SimpleExoPlayer getExoPlayer() {
        return player;
    }

    public boolean isPlaying() {
        if (player == null) return false;
        // Reports play-when-ready rather than actual output, so it is true while buffering and
        // false after release.
        return player.getPlayWhenReady();
    }


    public void saveState() {
        if (player == null) {
            return;
        }
        playerState.position = player.getCurrentPosition();//stores the player position
        playerState.autoPlay = player.getPlayWhenReady();
    }

    public void release() {
        if (player != null) {
            player.release();
            // Nulling the field is what turns the other guarded methods into no-ops.
            // dataSourceFactory is kept.
            player = null;
            trackSelector = null;
        }
    }
}

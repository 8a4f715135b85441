/*
 * prepare loads nothing and ignores resetState; getPreparedUri and isReleased exist only here.
 */
package com.google.android.exoplayer2;

import android.net.Uri;

import com.google.android.exoplayer2.source.ExtractorMediaSource;

/** Stand-in for ExoPlayer 2 (a renderer, not served here): keeps what it is told and plays nothing. */
public class SimpleExoPlayer {
    private Uri uri;
    private boolean playWhenReady;
    private float volume = 1f;
    private long position;
    private boolean released;

    public void prepare(ExtractorMediaSource source, boolean resetPosition, boolean resetState) {
        uri = source.uri;
        if (resetPosition) position = 0;
    }

    public Uri getPreparedUri() { return uri; }

    public void setPlayWhenReady(boolean playWhenReady) { this.playWhenReady = playWhenReady; }

    public boolean getPlayWhenReady() { return playWhenReady; }

    public void setVolume(float volume) { this.volume = volume; }

    public void seekTo(long position) { this.position = position; }

    public long getCurrentPosition() { return position; }

    public void release() { released = true; }

    public boolean isReleased() { return released; }
}

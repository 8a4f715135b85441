/*
 * Factory ignores the bandwidth meter, unlike ExoPlayer's.
 */
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

/** Stand-in for ExoPlayer 2, a renderer not served here: shows nothing. */
public class AdaptiveTrackSelection {
    public static final class Factory {
        public Factory(DefaultBandwidthMeter bandwidthMeter) { }
    }
}

/*
 * Ignores the selection factory, unlike ExoPlayer's.
 */
package com.google.android.exoplayer2.trackselection;

/** Stand-in for ExoPlayer 2, a renderer not served here: shows nothing. */
public class DefaultTrackSelector {
    public DefaultTrackSelector(AdaptiveTrackSelection.Factory trackSelectionFactory) { }
}

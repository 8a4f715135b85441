package com.tallera.videosplay.ads;

/**
 * Where the app's ad stands; held in PlaybackState.adState.
 */
public enum AdState {
    NONE, LOADED, SHOWN
}

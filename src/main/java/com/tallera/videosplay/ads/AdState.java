/*
 * Ad progress states: none yet, loaded, and shown.
 */
package com.tallera.videosplay.ads;

public enum AdState {
    NONE, LOADED, SHOWN
}

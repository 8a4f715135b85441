/*
 * Receives a new screen orientation, given as a Configuration orientation value per PlayerTest.
 */
package com.tallera.videosplay.settings;

public interface SettingsListener {
    void onOrientationChanged(int orientation);
}

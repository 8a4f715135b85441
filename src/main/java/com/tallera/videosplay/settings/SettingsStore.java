/*
 * Keeps the last orientation passed to onOrientationChanged; getOrientation returns 0 until the
 * first call.
 */
package com.tallera.videosplay.settings;

public class SettingsStore implements SettingsListener {
    private int orientation;

    @Override
    public void onOrientationChanged(int orientation) {
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }
}

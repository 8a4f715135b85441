package com.tallera.videosplay.settings;

/**
 * Keeps the player settings it is told; for now the screen orientation.
 */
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

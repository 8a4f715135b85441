/*
 * Immutable holder for one video path; toString returns that path, so ArrayAdapter rows show it.
 */
package com.tallera.videosplay.model;

/** One video; its title is the path or URI that PlayerController plays. */
public class MediaItem {
    private final String title;

    public MediaItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return title;
    }
}

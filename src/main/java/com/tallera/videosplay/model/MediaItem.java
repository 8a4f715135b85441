package com.tallera.videosplay.model;

/**
 * One video; its title is the path or URI string that PlayerController parses as the media's Uri.
 */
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

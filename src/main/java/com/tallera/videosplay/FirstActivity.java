/*
 * Once storage access is ready, onStoragePermissionReady reads every video path from MediaStore's
 * DATA column and hands the list to onVideosUpdated. That method makes the list both the shared
 * playlist and the adapter's data, so a tapped row's position always indexes playerState.playlist.
 */
package com.tallera.videosplay;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tallera.videosplay.model.MediaItem;

import java.util.ArrayList;

/** The player screen: lists the device's videos and plays the tapped one. */
public class FirstActivity extends BasePlayerActivity {

    private ListView videoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        videoList = findViewById(R.id.video_list);
        videoList.setOnItemClickListener((parent, view, position, id) -> {
            playerState.currentMedia = playerState.playlist.get(position);
            // Starts the tapped video from its beginning.
            playerState.position = 0;
            // Per PlayerTest, playback starts at once when overlays are allowed; otherwise it
            // starts after the overlay settings screen returns, even when that screen is
            // cancelled.
            requestOverlayPermission(this, true);
        });
        requestStoragePermissions();
    }

    @Override
    protected void onStoragePermissionReady() {
        ArrayList<MediaItem> videos = new ArrayList<>();
        try (Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA}, null, null, null)) {
            // A null cursor leaves the list empty, and the empty list is still published.
            while (cursor != null && cursor.moveToNext()) {
                videos.add(new MediaItem(cursor.getString(0)));
            }
        }
        onVideosUpdated(videos);
    }

    @Override
    public void onVideosUpdated(ArrayList<MediaItem> videoList) {
        playerState.playlist = videoList;
        this.videoList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, videoList));
    }
}

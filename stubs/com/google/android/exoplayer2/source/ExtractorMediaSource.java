/*
 * Keeps only the URI; ExoPlayer's Factory reads media through its arguments.
 */
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

/** Stand-in for ExoPlayer 2, a renderer not served here: shows nothing. */
public class ExtractorMediaSource {
    public final Uri uri;

    ExtractorMediaSource(Uri uri) { this.uri = uri; }

    public static final class Factory {
        public Factory(DataSource.Factory dataSourceFactory) { }

        public Factory setExtractorsFactory(DefaultExtractorsFactory extractorsFactory) { return this; }

        public ExtractorMediaSource createMediaSource(Uri uri) { return new ExtractorMediaSource(uri); }
    }
}

/*
 * Factory lacks ExoPlayer's createDataSource.
 */
package com.google.android.exoplayer2.upstream;

/** Stand-in for ExoPlayer 2, a renderer not served here: shows nothing. */
public interface DataSource {
    interface Factory { }
}

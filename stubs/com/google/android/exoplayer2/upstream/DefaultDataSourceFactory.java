/*
 * Ignores both arguments; ExoPlayer's creates data sources from them.
 */
package com.google.android.exoplayer2.upstream;

import android.content.Context;

/** Stand-in for ExoPlayer 2, a renderer not served here: shows nothing. */
public class DefaultDataSourceFactory implements DataSource.Factory {
    public DefaultDataSourceFactory(Context context, String userAgent) { }
}

package com.google.android.exoplayer2.extractor;

/** Stand-in for ExoPlayer 2, a renderer not served here: shows nothing. */
public class DefaultExtractorsFactory {
}

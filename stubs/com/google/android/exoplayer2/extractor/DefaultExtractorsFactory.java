package com.google.android.exoplayer2.extractor;

/** Stand-in for ExoPlayer 2, which no registry here serves: it decodes and shows nothing. */
public class DefaultExtractorsFactory {
}

/*
 * Omits the app version and the ExoPlayerLib suffix that ExoPlayer's format includes.
 */
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.os.Build;

/** Stand-in for ExoPlayer 2, a renderer not served here: shows nothing. */
public final class Util {
    public static String getUserAgent(Context context, String applicationName) {
        return applicationName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}

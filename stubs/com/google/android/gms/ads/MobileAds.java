/*
 * The String overload does nothing; Google's initializes the SDK.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Stand-in for Google Mobile Ads (not served here): serves no ads. */
public final class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus() { });
    }

    public static void initialize(Context context, String applicationId) { }
}

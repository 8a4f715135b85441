/*
 * AppLovin's initializeSdk would initialize the SDK; this one does not.
 */
package com.applovin.sdk;

import android.content.Context;

/** Stand-in for the AppLovin ad SDK, which no registry here serves: it does nothing. */
public final class AppLovinSdk {
    public static void initializeSdk(Context context) { }
}

/*
 * onAdClosed follows on the next main-looper pass, not on user dismissal.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for Google Mobile Ads (not served here): a blank ad, loaded at once, that closes when shown. */
public class InterstitialAd {
    private boolean loaded;
    private AdListener listener;

    public InterstitialAd(Context context) { }

    public void setAdUnitId(String adUnitId) { }

    public void loadAd(AdRequest request) { loaded = true; }

    public boolean isLoaded() { return loaded; }

    public void setAdListener(AdListener listener) { this.listener = listener; }

    public void show() {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdClosed();
        });
    }
}

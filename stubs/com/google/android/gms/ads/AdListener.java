/*
 * Only onAdClosed; Google's AdListener has more callbacks.
 */
package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (not served here): serves no ads. */
public abstract class AdListener {
    public void onAdClosed() { }
}

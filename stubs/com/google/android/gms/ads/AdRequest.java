/*
 * Builder has no options, unlike Google's.
 */
package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (not served here): serves no ads. */
public class AdRequest {
    public static final class Builder {
        public AdRequest build() { return new AdRequest(); }
    }
}

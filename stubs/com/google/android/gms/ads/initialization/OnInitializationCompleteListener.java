package com.google.android.gms.ads.initialization;

/** Stand-in for Google Mobile Ads, an ad service no registry here serves: it serves no ads. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}

/*
 * All three callbacks do nothing unless overridden.
 */
package com.google.android.gms.ads;

/** Stand-in for an ad listener: closed, loaded, failed to load. */
public class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}

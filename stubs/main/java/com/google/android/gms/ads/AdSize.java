/*
 * Carries no dimensions.
 */
package com.google.android.gms.ads;

/** Stand-in for an ad size: the smart banner, as wide as the screen. */
public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}

package com.google.android.gms.ads;

/** Stand-in for an ad size: g is the smart banner, as wide as the screen. */
public final class d_2 {
    public static final d_2 g = new d_2();
}

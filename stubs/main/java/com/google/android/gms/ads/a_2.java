package com.google.android.gms.ads;

/** Stand-in for an ad listener: a() closed, b() loaded, c() failed to load. */
public class a_2 {
    public void a() {
    }

    public void b() {
    }

    public void c() {
    }
}

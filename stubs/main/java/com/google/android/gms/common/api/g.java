package com.google.android.gms.common.api;

/** Stand-in for a result callback. */
public interface g<R> {
    void a(R result);
}

package com.google.android.gms.common.api;

/** Stand-in for a status: 0 on success. */
public interface Status {
    int getStatusCode();
}

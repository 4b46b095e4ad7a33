/*
 * Connection state changes only through setConnected.
 */
package com.google.android.gms.common.api;

/** Stand-in for the games API client: connected or not. */
public class GoogleApiClient {
    private boolean connected;

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }
}

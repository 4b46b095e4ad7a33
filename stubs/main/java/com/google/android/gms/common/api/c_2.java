package com.google.android.gms.common.api;

/** Stand-in for the games API client: d() tells whether it is connected. */
public class c_2 {
    private boolean connected;

    public boolean d() {
        return connected;
    }

    public void a(boolean connected) {
        this.connected = connected;
    }
}

package com.google.android.gms.games;

import com.google.android.gms.games.c.m;

/** Stand-in for the games entry point: j is the leaderboards service. */
public final class b_2 {
    public static final m j = new m();
}

package com.google.android.gms.games;

import com.google.android.gms.games.leaderboard.Leaderboards;

/** Stand-in for the games entry point: the leaderboards service. */
public final class Games {
    public static final Leaderboards Leaderboards = new Leaderboards();
}

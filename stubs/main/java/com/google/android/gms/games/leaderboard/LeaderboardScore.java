package com.google.android.gms.games.leaderboard;

/** Stand-in for a loaded score. */
public interface LeaderboardScore {
    long getRawScore();
}

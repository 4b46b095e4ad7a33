package com.google.android.gms.games.leaderboard;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the leaderboards service, no games server behind it: it keeps the best score of
 * each leaderboard id in memory, sent only through a connected client.
 */
public class Leaderboards {
    private final Map<String, Long> best = new HashMap<>();

    /**
     * Keeps only the highest score per id, in memory.
     */
    public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
        if (client.isConnected()) best.merge(leaderboardId, score, Math::max);
    }

    /** The leaderboard screen. */
    public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
        return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD").putExtra("leaderboardId", leaderboardId);
    }

    /** Loads the player's score; the answer comes on the main thread, status 0, score null when none. */
    public PendingResult<LoadPlayerScoreResult> loadCurrentPlayerLeaderboardScore(GoogleApiClient client, String leaderboardId, int timeSpan, int collection) {
        // timeSpan and collection are ignored here, and the status is always 0; the real service
        // filters by them.
        final Long score = best.get(leaderboardId);
        return callback -> new Handler(Looper.getMainLooper()).post(() -> callback.onResult(new LoadPlayerScoreResult(score == null ? null : () -> score)));
    }

    public static class LoadPlayerScoreResult {
        private final LeaderboardScore score;

        LoadPlayerScoreResult(LeaderboardScore score) {
            this.score = score;
        }

        public Status getStatus() {
            return () -> 0;
        }

        public LeaderboardScore getScore() {
            return score;
        }
    }
}

package com.google.android.gms.games.c;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.c_2;
import com.google.android.gms.common.api.g;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the leaderboards service, no games server behind it: it keeps the best score of
 * each leaderboard id in memory, sent only through a connected client.
 */
public class m {
    private final Map<String, Long> best = new HashMap<>();

    public void a(c_2 client, String leaderboardId, long score) {
        if (client.d()) best.merge(leaderboardId, score, Math::max);
    }

    /** The leaderboard screen. */
    public Intent a(c_2 client, String leaderboardId) {
        return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD").putExtra("leaderboardId", leaderboardId);
    }

    /** Loads the player's score; the answer comes on the main thread, status 0, score null when none. */
    public a_2<b_2> b(c_2 client, String leaderboardId, int timeSpan, int collection) {
        final Long score = best.get(leaderboardId);
        return callback -> new Handler(Looper.getMainLooper()).post(() -> callback.a(new b_2(score == null ? null : () -> score)));
    }

    /** A result to come. */
    public interface a_2<R> {
        void a(g<R> callback);
    }

    /** A loaded score. */
    public interface e_2 {
        long e();
    }

    /** A status: f() is 0 on success. */
    public interface f_2 {
        int f();
    }

    public static class b_2 {
        private final e_2 score;

        b_2(e_2 score) {
            this.score = score;
        }

        public f_2 b() {
            return () -> 0;
        }

        public e_2 c() {
            return score;
        }
    }
}

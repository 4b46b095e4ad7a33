/*
 * Callbacks the game core fires on touches and at the end of a run; the tests log the order they
 * arrive in.
 */
package com.sytenia;

/**
 * What the game core asks of the platform: games-services sign-in, the leaderboard, scores and
 * interstitial ads.
 */
public interface GameActions {
    /** Signs in to games services. */
    void onConnectRequested();

    /** Opens the leaderboard, signing in first when needed. */
    void onSignIn();

    void onSignOut();

    void submitScore(int score);

    void showInterstitial();
}

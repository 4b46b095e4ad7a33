/*
 * Drives GamesHelper directly, with no libGDX context, through a GameActions that logs each call.
 * JUnit makes a fresh instance for each test, so calls and game start empty.
 */
package com.sytenia;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class GamesHelperTest {
    final List<String> calls = new ArrayList<>();
    final GamesHelper game = new GamesHelper(new GameActions() {
        public void onConnectRequested() { calls.add("connect"); }
        public void onSignIn() { calls.add("leaderboard"); }
        public void onSignOut() { calls.add("sign out"); }
        public void submitScore(int score) { calls.add("score " + score); }
        public void showInterstitial() { calls.add("interstitial"); }
    });

    @Test
    public void buttonsCallTheirActions() {
        game.touchDown(GamesHelper.LEADERBOARD.x + 1, GamesHelper.LEADERBOARD.y + 1);
        game.touchDown(GamesHelper.ACCOUNT.x + 1, GamesHelper.ACCOUNT.y + 1);
        assertEquals("Sign in", game.accountLabel());
        game.setSignedIn(true);
        assertEquals("Sign out", game.accountLabel());
        game.touchDown(GamesHelper.ACCOUNT.x + 1, GamesHelper.ACCOUNT.y + 1);
        // No run is active after button presses, so this release adds nothing to calls.
        game.touchUp();
        assertEquals(List.of("leaderboard", "connect", "sign out"), calls);
    }

    @Test
    public void runSubmitsItsDistanceAndKeepsTheBest() {
        game.setBestScore(100);
        // The point lies below both buttons, so it starts a run, and update(1) then gives distance
        // 60.
        game.touchDown(240, 100);
        game.update(1);
        game.touchUp();
        assertEquals(List.of("score 60", "interstitial"), calls);
        assertTrue(game.status().startsWith("Best: 100   Signed out"));
        game.touchDown(240, 100);
        game.update(2);
        game.touchUp();
        // Two seconds give 120, which is above the best of 100, so best rises.
        assertTrue(game.status().startsWith("Best: 120"));
    }
}

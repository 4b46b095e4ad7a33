/*
 * Exercises games services through the activity's GameActions methods. A sign-in starts a SIGN_IN
 * activity for result, which Host.answer completes with RESULT_OK, and the leaderboard then opens
 * with request code 9999. Sign-in state and best scores reach the game core as posted runnables,
 * so status shows them only after Host.frame.
 */
package com.sytenia.monstertruck;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Games services: leaderboard, scores, sign-in and the lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {
    @Test
    public void leaderboardOpensAfterSignInAndScoresReachIt() {
        AndroidLauncher_ activity = Host.launch();
        // This score is submitted while signed out, yet after sign-in the core reports it as best.
        activity.submitScore(120);
        activity.onSignIn();
        // While signed out, onSignIn starts the sign-in before the leaderboard.
        assertEquals("com.google.android.gms.games.SIGN_IN", Host.answer(activity, RESULT_OK).getAction());
        ShadowActivity.IntentForResult leaderboard = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9999, leaderboard.requestCode);
        assertEquals(activity.getString(R.string.leaderboard), leaderboard.intent.getStringExtra("leaderboardId"));
        Host.frame(activity);
        assertTrue(activity.gamesHelper.status().startsWith("Best: 120   Signed in"));

        activity.submitScore(150);
        activity.onSignOut();
        // onConnectRequested signs in without opening the leaderboard, as the next check confirms.
        activity.onConnectRequested();
        Host.answer(activity, RESULT_OK);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        Host.frame(activity);
        // The second score, 150, replaces 120 as best after reconnecting.
        assertTrue(activity.gamesHelper.status().startsWith("Best: 150   Signed in"));
        activity.onSignIn();
        // Already signed in, onSignIn opens the leaderboard straight away.
        assertEquals(9999, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void signInAndOutReachTheGameCore() {
        AndroidLauncher_ activity = Host.launch();
        Host.frame(activity);
        assertTrue(activity.gamesHelper.status().contains("Signed out"));
        activity.onConnectRequested();
        Host.answer(activity, RESULT_OK);
        assertTrue(activity.googleApiHelper.getApiClient().isConnected());
        Host.frame(activity);
        assertTrue(activity.gamesHelper.status().contains("Signed in"));
        activity.onSignOut();
        assertFalse(activity.googleApiHelper.getApiClient().isConnected());
        Host.frame(activity);
        assertTrue(activity.gamesHelper.status().contains("Signed out"));
    }

    @Test
    public void lifecycleReachesSignInAndDestroyTakesAdsDown() throws Exception {
        Host.cache(AppTest.ADS, 0);
        // setup drives the activity to resumed, so the pause, stop, restart and destroy calls
        // below run the app's lifecycle callbacks.
        ActivityController<AndroidLauncher_> controller = Robolectric.buildActivity(AndroidLauncher_.class).setup();
        AndroidLauncher_ activity = controller.get();
        assertTrue(Host.idleUntil(() -> activity.interstitialAd.isLoaded()));
        activity.onConnectRequested();
        Host.answer(activity, RESULT_OK);
        controller.pause().stop();
        // Stopping disconnects the client, and restarting connects it again.
        assertFalse(activity.googleApiHelper.getApiClient().isConnected());
        controller.restart();
        assertTrue(activity.googleApiHelper.getApiClient().isConnected());
        controller.stop().destroy();
        // Destroying the activity drops both ad objects.
        assertNull(activity.bannerAd);
        assertNull(activity.interstitialAd);
    }
}

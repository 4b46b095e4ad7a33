/*
 * Launches the app under Robolectric and checks how config is loaded and how ads follow it. Config
 * is fetched from ConfigServer on the local machine, or read from the cache that Host.cache writes
 * as configData and configUpdate. The tests show that a cache 5 hours old is used as it is, while
 * one 7 hours old or empty is fetched again. Fetches and ad loads answer asynchronously, so the
 * tests wait through Host.idleUntil.
 */
package com.sytenia.monstertruck;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpsServer;
import com.sytenia.config.UserPrefs_;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.ConfigServer;

/** Launch, remote and cached config, ads. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The smallest config that turns ads on; tests derive variants from it by string replacement.
     */
    static final String ADS = "{\"showAdmob\":true,\"admobBanner\":\"b1\",\"admobInter\":\"i1\"}";
    static final long HOUR = 3600000L;
    HttpsServer server;

    @After
    public void stopServer() {
        // Each test that starts a server must stop it so that the next one can bind the same port.
        if (server != null) server.stop(0);
    }

    @Test
    public void launchShowsTheGameAndSetsUpServices() {
        AndroidLauncher_ activity = Host.launch();
        // Both are the same preferences object, so what Host.cache writes is what the app reads.
        assertSame(Host.prefs(), activity.prefs.getSharedPreferences());
        ViewGroup app = activity.findViewById(R.id.app);
        assertTrue(app.getChildAt(0) instanceof GLSurfaceView);
        assertNotNull(activity.gamesHelper);
        assertNotNull(activity.googleApiHelper);
        // Without a config, the banner container stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.admob).getVisibility());
    }

    @Test
    public void remoteConfigIsFetchedCachedAndUsed() throws Exception {
        server = ConfigServer.start(Path.of("stubs/config"));
        AndroidLauncher_ activity = Host.launch();
        // The fetch is asynchronous, so config is null right after launch and appears only once
        // the looper has run.
        assertTrue(Host.idleUntil(() -> activity.config != null));
        assertEquals("interstitial-unit-1", activity.config.admobInter);
        assertEquals("Trucks", activity.config.getGroups().get(0).getName());
        // The cache keeps the plain JSON text, not the encoded body the server sends.
        assertEquals(Files.readString(Path.of("stubs/config/monstertruck.json")), Host.prefs().getString("configData", null));
        assertTrue(System.currentTimeMillis() - Host.prefs().getLong("configUpdate", 0) < 60000);
        assertNotNull(activity.interstitialAd);
    }

    @Test
    public void freshCacheIsUsedAndStaleOrEmptyCacheFetchedAgain() throws Exception {
        Host.cache(ADS, 5 * HOUR);
        // No server runs here, so this config can only come from the 5-hour-old cache.
        assertEquals("i1", Host.launch().config.admobInter);

        server = ConfigServer.start(Path.of("stubs/config"));
        Host.cache(ADS, 7 * HOUR);
        AndroidLauncher_ stale = Host.launch();
        assertTrue(Host.idleUntil(() -> stale.config != null));
        // The server's unit id replaces the cached "i1", which shows that the 7-hour-old cache was
        // fetched again.
        assertEquals("interstitial-unit-1", stale.config.admobInter);

        // Empty text with an update time of now is fetched too, so an empty cache counts as
        // missing whatever its age.
        Host.cache("", 0);
        AndroidLauncher_ empty = Host.launch();
        assertTrue(Host.idleUntil(() -> empty.config != null));
    }

    @Test
    public void failedFetchesLeaveConfigAndCache() throws Exception {
        Path folder = Files.createTempDirectory("config");
        Host.cache(ADS, 7 * HOUR);
        long update = Host.prefs().getLong("configUpdate", 0);
        for (int round = 0; round < 3; round++) {
            if (round == 0) server = ConfigServer.start(folder); // 404
            if (round == 1) Files.writeString(folder.resolve("monstertruck.txt"), "bm90IGd6aXA="); // not gzip
            if (round == 2) server.stop(0); // no connection
            AndroidLauncher_ activity = Host.launch();
            // Each round waits the full ten seconds, since config stays null when the fetch fails,
            // even with a stale cache present.
            assertFalse(Host.idleUntil(() -> activity.config != null));
            assertEquals(ADS, Host.prefs().getString("configData", null));
            assertEquals(update, Host.prefs().getLong("configUpdate", 0));
        }
        // The server is already stopped, so @After must not stop it again.
        server = null;
    }

    @Test
    public void adsFollowTheConfigAndTheNetwork() throws Exception {
        Host.cache(ADS, 0);
        AndroidLauncher_ online = Host.launch();
        assertTrue(Host.idleUntil(() -> online.interstitialAd.isLoaded()));
        assertEquals(View.VISIBLE, online.findViewById(R.id.admob).getVisibility());
        assertSame(online.bannerAd, ((ViewGroup) online.findViewById(R.id.admob)).getChildAt(0));

        Host.cache(ADS.replace("b1", ""), 0);
        AndroidLauncher_ failing = Host.launch();
        // The container is forced visible first so that its hiding after the failed load can be
        // seen.
        failing.findViewById(R.id.admob).setVisibility(View.VISIBLE);
        failing.bannerAd.loadAd(failing.adRequest);
        assertTrue(Host.idleUntil(() -> failing.findViewById(R.id.admob).getVisibility() == View.GONE));

        Host.cache(ADS.replace("true", "false"), 0);
        AndroidLauncher_ off = Host.launch();
        // With showAdmob false, no ad objects are created.
        assertNull(off.interstitialAd);
        assertNull(off.bannerAd);

        Host.cache(ADS, 0);
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        AndroidLauncher_ offline = Host.launch();
        assertNotNull(offline.interstitialAd);
        // Offline, the interstitial is created but not loaded, and no banner is made.
        assertNull(offline.bannerAd);
        assertFalse(offline.interstitialAd.isLoading());
    }

    @Test
    public void interstitialShowsWhenLoadedAndLoadsOtherwise() throws Exception {
        Host.cache(ADS, 0);
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        AndroidLauncher_ activity = Host.launch();
        activity.showInterstitial();
        assertFalse(activity.interstitialAd.isLoading());
        shadowOf(network).setActiveNetworkInfo(online);
        // With the network back, showInterstitial starts a load instead of showing.
        activity.showInterstitial();
        assertTrue(activity.interstitialAd.isLoading());
        assertTrue(Host.idleUntil(() -> activity.interstitialAd.isLoaded()));
        activity.showInterstitial();
        // Showing uses up the loaded ad.
        assertFalse(activity.interstitialAd.isLoaded());
        android.app.Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertFalse(ad.isShowing());
        // Tapping closes the ad, and the app then loads the next one.
        assertTrue(Host.idleUntil(() -> activity.interstitialAd.isLoaded()));
    }

    @Test
    public void userPrefsFileIsNamedFromTheContextClass() {
        Context application = RuntimeEnvironment.getApplication();
        UserPrefs_ prefs = new UserPrefs_(application);
        // The file name is derived from the context's class, and a new file reads 0 for both times
        // and nothing for configData.
        assertSame(application.getSharedPreferences("android.app.Application_UserPrefs", 0), prefs.getSharedPreferences());
        assertEquals(0L, (long) prefs.configUpdate().get());
        assertEquals(0L, (long) prefs.moreGameUpdate().get());
        assertEquals("", prefs.configData().getOr(""));
    }
}

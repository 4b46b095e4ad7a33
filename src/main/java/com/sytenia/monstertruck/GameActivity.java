/*
 * Hosts the libGDX game inside an Android activity and links it to Google Play Games leaderboards,
 * AdMob banner and interstitial ads, a rate prompt and a remotely fetched config. onCreate sets
 * the layout and adds the game view. When the connect_games resource is true it also sets up the
 * games helper, and it then calls initSdk and refreshConfig. refreshConfig either reuses the
 * config cached in prefs or downloads, decodes and caches a new one, and both paths end in
 * setupAds. Sign-in state and the best score reach the game through gamesHelper on the libGDX
 * thread, while signInPending and pendingScore carry requests across the sign-in round trip.
 */
package com.sytenia.monstertruck;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.sytenia.GameActions;
import com.sytenia.GamesHelper;
import com.sytenia.config.Config;
import com.sytenia.config.ConfigService;
import com.sytenia.config.Encoder;
import com.sytenia.config.UserPrefs_;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.example.games.basegameutils.GameHelper;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class GameActivity extends AndroidApplication implements GameActions, GameHelper.GameHelperListener {
    GamesHelper gamesHelper;
    protected GameHelper googleApiHelper;
    AdView bannerAd;
    InterstitialAd interstitialAd;
    AdRequest adRequest;
    /**
     * Set by onSignIn. onSignedIn opens the leaderboard only while it is true, and both sign-in
     * callbacks clear it.
     */
    boolean signInPending;
    /**
     * Assigned by the subclass before this class's onCreate runs, because refreshConfig reads it.
     */
    UserPrefs_ prefs;
    Config config;
    /**
     * The last score given to submitScore, kept so onSignedIn can send it once connected; 0 means
     * there is nothing to send.
     */
    int pendingScore = 0;
    public static boolean isEmpty(final CharSequence s) {
        // Null-safe, short-circuit evaluation.
        return s == null || s.length() == 0;
    }

    /**
     * Returns the MD5 of the platform-default bytes of s as 32 uppercase hex digits, or null if
     * the MD5 algorithm is unavailable.
     */
    String md5(String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest
                    .getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++)
                hexString.append(Integer.toHexString(0xFF & messageDigest[i] | 0x100)
                        .substring(1, 3));
            return hexString.toString().toUpperCase(Locale.ENGLISH);

        } catch (NoSuchAlgorithmException e) {
        }
        return null;
    }

    @Override
    public void onConnectRequested() {
        // Every Play Games call is guarded by connect_games, because googleApiHelper is created in
        // onCreate only when that flag is true.
        if (getResources().getBoolean(R.bool.connect_games)) googleApiHelper.beginUserInitiatedSignIn();
    }

    @Override
    public void submitScore(int score) {
        // Stored before the connection check, so a score given while disconnected is still sent
        // from onSignedIn.
        pendingScore = score;
        if (getResources().getBoolean(R.bool.connect_games) && googleApiHelper.getApiClient().isConnected())
            Games.Leaderboards.submitScore(googleApiHelper.getApiClient(), getString(R.string.leaderboard), score);
    }

    /**
     * Does nothing unless config.showAdmob is true, and runs on the UI thread because it creates
     * ad views and adds them to the layout. The interstitial object is created whatever the
     * connectivity, but the first banner and interstitial loads happen only if a network is active
     * at this moment.
     */
    void setupAds(final Config config) {
        runOnUiThread(new Runnable() { @Override public void run() {
            if (config.showAdmob) {
                AdRequest.Builder b = new AdRequest.Builder();
                // With the admob_test resource set, the emulator and this device, identified by
                // the MD5 of its ANDROID_ID, are registered as test devices.
                if (getResources().getBoolean(R.bool.admob_test)) {
                    b.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice(md5(Settings.Secure.getString(GameActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID)));
                }
                // This one request is reused for every later load, including those from
                // showInterstitial and onAdClosed.
                adRequest = b.build();
                GameActivity.this.interstitialAd = new InterstitialAd(GameActivity.this);
                GameActivity.this.interstitialAd.setAdUnitId(config.admobInter);
                GameActivity.this.interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Requests another interstitial when one is closed, but only while a
                        // network is active.
                        if (((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null) GameActivity.this.interstitialAd.loadAd(adRequest);
                    }
                });
                if (((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null) {
                    bannerAd = new AdView(GameActivity.this);
                    bannerAd.setAdUnitId(config.admobBanner);
                    bannerAd.setAdSize(AdSize.SMART_BANNER);

                    ((ViewGroup)findViewById(R.id.admob)).addView(bannerAd);
                    bannerAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            GameActivity.this.runOnUiThread(new Runnable() {
                                @Override public void run() {
                                    GameActivity.this.findViewById(R.id.admob).setVisibility(View.VISIBLE);
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            super.onAdFailedToLoad(errorCode);
                            GameActivity.this.runOnUiThread(new Runnable() {
                                @Override public void run() {
                                    GameActivity.this.findViewById(R.id.admob).setVisibility(View.GONE);
                                }
                            });
                        }
                    });
                    bannerAd.loadAd(adRequest);
                    interstitialAd.loadAd(adRequest);
                }
            }
        }});
    }

    @Override
    public void onSignOut() {
        if (getResources().getBoolean(R.bool.connect_games)) {
            googleApiHelper.signOut();
            onSignedOut();
        }
    }

    @Override
    public void onSignIn() {
        if (getResources().getBoolean(R.bool.connect_games)) {
            signInPending = true;
            if (googleApiHelper.getApiClient().isConnected()) {
                onSignedIn();
            } else {
                googleApiHelper.beginUserInitiatedSignIn();
            }
        }
    }

    @Override
    public void showInterstitial() {
        // If no interstitial exists yet, because ads are off or no config has arrived, the call
        // does nothing.
        runOnUiThread(new Runnable() { @Override public void run() {
            if (GameActivity.this.interstitialAd != null) {
                if (GameActivity.this.interstitialAd.isLoaded()) {
                    GameActivity.this.interstitialAd.show();
                } else {
                    // Starts a load only when none is loaded or loading, and a network is active.
                    if (!GameActivity.this.interstitialAd.isLoading()) {
                        if (((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null) {
                            GameActivity.this.interstitialAd.loadAd(adRequest);
                        }
                    }
                }
            }
        }});
    }

    public void refreshConfig() {
        // cached config is reused for six hours
        boolean expired = System.currentTimeMillis() - prefs.configUpdate().get() > 6 * 3600000L;
        // An unexpired timestamp paired with empty cached data also falls through to a fetch.
        if (!expired && !isEmpty(prefs.configData().getOr(""))) {
            config = Config.convert(prefs.configData().getOr(""), Config.class);
            setupAds(config);
        } else {
            fetchRemoteConfig();
        }
    }
    void fetchRemoteConfig() {
        // Runs asynchronously. A failed request or a null body returns without touching config or
        // prefs, so no ads are set up.
        ConfigService.retrofit.create(ConfigService.class).getConfig().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String result = response.body();
                if (result == null) {
                    return;
                }
                try {
                    // The body is Base64 text of gzip data whose content is XORed with the key, so
                    // it is undone in order: Base64 decode, decompress, then Encoder.decode to
                    // reach the JSON.
                    String deCompressed = Encoder.decompress(Base64.decode(result.getBytes(), Base64.DEFAULT));
                    deCompressed = Encoder.decode(deCompressed);
                    config = Config.convert(deCompressed, Config.class);
                    // The timestamp and the decoded JSON are stored only after convert returns, so
                    // refreshConfig later reads plain JSON with no decoding step.
                    prefs.configUpdate().put(System.currentTimeMillis());
                    prefs.configData().put(deCompressed);
                    setupAds(config);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }
    @Override
    public void onSignedIn() {
        // Game state is changed through Gdx.app.postRunnable, so the change runs on the libGDX
        // thread rather than the caller's.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                gamesHelper.setSignedIn(true);
            }
        });
        if (pendingScore > 0) submitScore(pendingScore);
        if (signInPending)
            startActivityForResult(Games.Leaderboards.getLeaderboardIntent(googleApiHelper.getApiClient(), getString(R.string.leaderboard)), 9999);
        signInPending = false;

        Games.Leaderboards.loadCurrentPlayerLeaderboardScore(googleApiHelper.getApiClient(), getString(R.string.leaderboard), 2, 0).setResultCallback(new ResultCallback<Leaderboards.LoadPlayerScoreResult>() {
            @Override
            public void onResult(final Leaderboards.LoadPlayerScoreResult result) {
                // Only a result with status code 0 and a non-null score updates the game's best
                // score, with the raw long score cast to int.
                if (result.getStatus().getStatusCode() == 0) {
                    if (result != null) {
                        if (result.getScore() != null) {
                            Gdx.app.postRunnable(new Runnable() {
                                @Override public void run() {
                                    gamesHelper.setBestScore((int) result.getScore().getRawScore());
                                }
                            }
                            );
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onSignedOut() {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                gamesHelper.setSignedIn(false);
            }
        });
        signInPending = false;
    }

    public void initSdk() {
        // The rate prompt needs no install days and at least 3 launches, with a reminder interval
        // of 2 and a later button. monitor counts this launch before the condition check that
        // follows.
        AppRate.with(this)
                .setInstallDays(0)
                .setLaunchTimes(3)
                .setRemindInterval(2)
                .setShowLaterButton(true)
                .setDebug(false)
                .setOnClickButtonListener(new OnClickButtonListener() {
                    @Override
                    public void onClickButton(int i) {
                    }
                })
                .monitor();
        AppRate.showRateDialogIfMeetsConditions(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (getResources().getBoolean(R.bool.connect_games)) googleApiHelper.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        gamesHelper = new GamesHelper(this);

        // onCreate runs on the UI thread, so this runs at once, after setContentView has created
        // the R.id.app container.
        runOnUiThread(new Runnable() {
            @Override public void run() {
                AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
                config.useImmersiveMode = true;
                ((ViewGroup)findViewById(R.id.app)).addView(initializeForView(gamesHelper, config));
            }
        });
        //start google games services
        if (getResources().getBoolean(R.bool.connect_games)) {
            googleApiHelper = new GameHelper(this, 1);
            googleApiHelper.enableDebugLog(false);
            googleApiHelper.setup(this);
            // With automatic sign-in attempts set to 0, a connection starts only from
            // beginUserInitiatedSignIn, called by onConnectRequested or onSignIn.
            googleApiHelper.setMaxAutoSignInAttempts(0);
        }
        initSdk();
        // Runs last, after the subclass has set prefs and the layout with its admob container
        // exists.
        refreshConfig();
    }
    @Override
    protected void onDestroy() {
        // Listeners are cleared before the ads are released so that ad callbacks do not reach this
        // activity after it is destroyed.
        if (bannerAd != null) {
            bannerAd.setAdListener(null);
            bannerAd.destroyDrawingCache();
            bannerAd.destroy();
            bannerAd = null;
        }
        if (interstitialAd != null) {
            interstitialAd.setAdListener(null);
            interstitialAd = null;
        }
        adRequest = null;
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (getResources().getBoolean(R.bool.connect_games)) googleApiHelper.onStart(this);
    }


    /**
     * Called when the activity is going to be stopped.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (getResources().getBoolean(R.bool.connect_games)) googleApiHelper.onStop();
    }
}

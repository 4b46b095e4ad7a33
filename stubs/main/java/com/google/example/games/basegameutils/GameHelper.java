package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for the games sign-in helper, no sign-in service behind it. beginUserInitiatedSignIn()
 * asks the player through a sign-in screen; its result connects (then onSignedIn) or not (then
 * onSignedOut). On start a player who signed in before is connected again; anyone else, with no
 * automatic attempts left, is told onSignedOut.
 */
public class GameHelper {
    static final int SIGN_IN_REQUEST = 9001;
    private final Activity activity;
    private final GoogleApiClient client = new GoogleApiClient();
    private GameHelperListener listener;
    private int maxAutoSignInAttempts = 3;
    private boolean signedInBefore;

    /**
     * clients is ignored; the real helper uses it to pick which APIs to connect.
     */
    public GameHelper(Activity activity, int clients) {
        this.activity = activity;
    }

    /**
     * Empty here; the real helper toggles debug logging.
     */
    public void enableDebugLog(boolean enabled) {
    }

    public void setup(GameHelperListener listener) {
        this.listener = listener;
    }

    public void setMaxAutoSignInAttempts(int maxAutoSignInAttempts) {
        this.maxAutoSignInAttempts = maxAutoSignInAttempts;
    }

    /**
     * The activity argument is ignored here.
     */
    public void onStart(Activity activity) {
        if (signedInBefore) connect();
        else if (maxAutoSignInAttempts > 0) beginUserInitiatedSignIn();
        else listener.onSignedOut();
    }

    public void onStop() {
        client.setConnected(false);
    }

    public void beginUserInitiatedSignIn() {
        activity.startActivityForResult(new Intent("com.google.android.gms.games.SIGN_IN"), SIGN_IN_REQUEST);
    }

    public void signOut() {
        signedInBefore = false;
        client.setConnected(false);
    }

    public GoogleApiClient getApiClient() {
        return client;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != SIGN_IN_REQUEST) return;
        if (resultCode == Activity.RESULT_OK) connect();
        else listener.onSignedOut();
    }

    private void connect() {
        signedInBefore = true;
        client.setConnected(true);
        listener.onSignedIn();
    }

    public interface GameHelperListener {
        void onSignedIn();

        void onSignedOut();
    }
}

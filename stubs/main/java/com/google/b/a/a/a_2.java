package com.google.b.a.a;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.c_2;

/**
 * Stand-in for the games sign-in helper, no sign-in service behind it. e() asks the player through
 * a sign-in screen; its result connects (then onSignedIn) or not (then onSignedOut). On start a
 * player who signed in before is connected again; anyone else, with no automatic attempts left,
 * is told onSignedOut.
 */
public class a_2 {
    static final int SIGN_IN_REQUEST = 9001;
    private final Activity activity;
    private final c_2 client = new c_2();
    private a_3 listener;
    private int maxAutoSignInAttempts = 3;
    private boolean signedInBefore;

    public a_2(Activity activity, int clients) {
        this.activity = activity;
    }

    public void a(boolean debugLog) {
    }

    public void a(a_3 listener) {
        this.listener = listener;
    }

    public void b(int maxAutoSignInAttempts) {
        this.maxAutoSignInAttempts = maxAutoSignInAttempts;
    }

    public void a(Activity activity) {
        if (signedInBefore) connect();
        else if (maxAutoSignInAttempts > 0) e();
        else listener.onSignedOut();
    }

    public void c() {
        client.a(false);
    }

    public void e() {
        activity.startActivityForResult(new Intent("com.google.android.gms.games.SIGN_IN"), SIGN_IN_REQUEST);
    }

    public void d() {
        signedInBefore = false;
        client.a(false);
    }

    public c_2 b() {
        return client;
    }

    public void a(int requestCode, int resultCode, Intent data) {
        if (requestCode != SIGN_IN_REQUEST) return;
        if (resultCode == Activity.RESULT_OK) connect();
        else listener.onSignedOut();
    }

    private void connect() {
        signedInBefore = true;
        client.a(true);
        listener.onSignedIn();
    }

    public interface a_3 {
        void onSignedIn();

        void onSignedOut();
    }
}

/*
 * Shared by the Robolectric tests. It launches the activity, seeds and reads its preferences,
 * pumps the main looper, runs libGDX runnables by hand and answers started activities.
 */
package com.sytenia.monstertruck;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Test helper: starts the app as the launcher does and runs what a device would run. */
final class Host {
    static AndroidLauncher_ launch() {
        // setup takes the activity through create, start and resume to visible, as a real launch
        // would.
        return Robolectric.buildActivity(AndroidLauncher_.class).setup().get();
    }

    /** Runs the main looper until done holds, for ten seconds at most; tells whether it holds. */
    static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 50 ms make the ten seconds; the sleep lets background work such as a fetch
        // progress, and idle then runs what that work posted to the main thread.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }

    /** Runs what the app posted to the game core, as the next frame would. */
    static void frame(AndroidLauncher_ activity) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Runnable runnable : activity.getRunnables()) runnable.run();
        // Cleared so that a later frame does not run them twice.
        activity.getRunnables().clear();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("AndroidLauncher__UserPrefs", 0);
    }

    /** Caches config text as a fetch would have, age milliseconds ago. */
    static void cache(String json, long age) {
        // commit writes at once, so a launch right after sees the value; an age of 7 * HOUR sets
        // configUpdate seven hours back.
        prefs().edit().putString("configData", json).putLong("configUpdate", System.currentTimeMillis() - age).commit();
    }

    /** Answers the screen the activity started last, for its request code; returns that intent. */
    static Intent answer(Activity activity, int resultCode) {
        ShadowActivity shadow = shadowOf(activity);
        // This takes the started entry off the queue, so it expects one to be pending.
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(started.intent, resultCode, null);
        return started.intent;
    }
}

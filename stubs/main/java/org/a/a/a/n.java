package org.a.a.a;

import android.content.SharedPreferences;

/** Stand-in for the preferences helper: one field object for each key, over the given SharedPreferences. */
public abstract class n {
    private final SharedPreferences sharedPreferences;

    public n(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    protected i intField(String key, int defaultValue) {
        return new i();
    }

    protected d_2 booleanField(String key, boolean defaultValue) {
        return new d_2();
    }

    protected p stringField(String key, String defaultValue) {
        return new p(sharedPreferences, key);
    }

    protected k longField(String key, long defaultValue) {
        return new k(sharedPreferences, key, defaultValue);
    }
}

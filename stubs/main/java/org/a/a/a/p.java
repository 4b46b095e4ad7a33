package org.a.a.a;

import android.content.SharedPreferences;

/** Stand-in for a String preference field. */
public final class p {
    private final SharedPreferences sharedPreferences;
    private final String key;

    p(SharedPreferences sharedPreferences, String key) {
        this.sharedPreferences = sharedPreferences;
        this.key = key;
    }

    public String a(String fallback) {
        return sharedPreferences.getString(key, fallback);
    }

    public void b(String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }
}

package org.a.a.a;

import android.content.SharedPreferences;

/** Stand-in for a long preference field. */
public final class k {
    private final SharedPreferences sharedPreferences;
    private final String key;
    private final long defaultValue;

    k(SharedPreferences sharedPreferences, String key, long defaultValue) {
        this.sharedPreferences = sharedPreferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public long a() {
        return sharedPreferences.getLong(key, defaultValue);
    }

    public void b(long value) {
        sharedPreferences.edit().putLong(key, value).apply();
    }
}

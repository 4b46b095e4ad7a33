package org.a.a.a;

import android.content.SharedPreferences;

/** Stand-in for the preferences editor: the app takes its fields and uses none of them. */
public abstract class e<T extends e<T>> {
    public e(SharedPreferences sharedPreferences) {
    }

    protected h<T> intField(String key) {
        return new h<>();
    }

    protected c_2<T> booleanField(String key) {
        return new c_2<>();
    }

    protected o<T> stringField(String key) {
        return new o<>();
    }

    protected j<T> longField(String key) {
        return new j<>();
    }
}

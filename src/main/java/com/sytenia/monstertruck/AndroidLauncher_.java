package com.sytenia.monstertruck;

import android.os.Bundle;

import com.sytenia.config.UserPrefs_;

import org.a.a.b.c_2;

public final class AndroidLauncher_
    extends GameActivity
    implements org.a.a.b.a_2 {

    private final c_2 injector = new c_2();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned by c_2.a is kept and restored after super.onCreate, so the swap lasts
        // only for this creation.
        c_2 previousDelegatedInjector = c_2 .a(injector);
        // Must come before super.onCreate, because GameActivity.onCreate calls refreshConfig,
        // which reads prefs.
        initPrefs(savedInstanceState);
        super.onCreate(savedInstanceState);
        c_2 .a(previousDelegatedInjector);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after the content view is set, for each setContentView overload.
        injector.a(this);
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        injector.a(this);
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.a(this);
    }

    private void initPrefs(Bundle savedInstanceState) {
        prefs = new UserPrefs_(this);
    }

}

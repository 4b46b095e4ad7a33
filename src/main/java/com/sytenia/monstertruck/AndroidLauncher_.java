/*
 * Subclass of GameActivity that supplies the preferences object and view-change notification
 * around the parent's setup. onCreate creates prefs before GameActivity.onCreate runs, and each
 * setContentView variant notifies the injector once the view is set.
 */
package com.sytenia.monstertruck;

import android.os.Bundle;

import com.sytenia.config.UserPrefs_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AndroidLauncher_
    extends GameActivity
    implements HasViews {

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned by replaceNotifier is kept and restored after super.onCreate, so the
        // swap lasts only for this creation.
        OnViewChangedNotifier previousDelegatedInjector = OnViewChangedNotifier.replaceNotifier(injector);
        // Must come before super.onCreate, because GameActivity.onCreate ends with refreshConfig,
        // which reads prefs.
        initPrefs(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousDelegatedInjector);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // GameActivity.onCreate calls setContentView, so this notification fires while injector is
        // still the active notifier.
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged(this);
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        // Lets the notifier's listeners look up views through this activity.
        return findViewById(id);
    }

    private void initPrefs(Bundle savedInstanceState) {
        prefs = new UserPrefs_(this);
    }

}

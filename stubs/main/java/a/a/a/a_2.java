package a.a.a;

import android.app.Activity;
import android.content.Context;

import hotchemi.android.rate.AppRate;

/** Stand-in for the rate-this-app prompt under its short name: hands on to android-rate. */
public class a_2 {
    private final AppRate appRate;

    private a_2(AppRate appRate) {
        this.appRate = appRate;
    }

    public static a_2 a(Context context) {
        return new a_2(AppRate.with(context));
    }

    public static boolean a(Activity activity) {
        return AppRate.showRateDialogIfMeetsConditions(activity);
    }

    public a_2 b(int installDays) {
        appRate.setInstallDays(installDays);
        return this;
    }

    public a_2 a(int launchTimes) {
        appRate.setLaunchTimes(launchTimes);
        return this;
    }

    public a_2 c(int remindIntervalDays) {
        appRate.setRemindInterval(remindIntervalDays);
        return this;
    }

    public a_2 a(boolean showLaterButton) {
        appRate.setShowLaterButton(showLaterButton);
        return this;
    }

    public a_2 b(boolean debug) {
        appRate.setDebug(debug);
        return this;
    }

    public a_2 a(e listener) {
        appRate.setOnClickButtonListener(listener::a);
        return this;
    }

    public void a() {
        appRate.monitor();
    }
}

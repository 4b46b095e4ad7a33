package com.sytenia.config;

import android.content.Context;
import android.content.SharedPreferences;

import org.a.a.a.c_2;
import org.a.a.a.d_2;
import org.a.a.a.e;
import org.a.a.a.h;
import org.a.a.a.i;
import org.a.a.a.j;
import org.a.a.a.k;
import org.a.a.a.n;
import org.a.a.a.o;
import org.a.a.a.p;

public final class UserPrefs_ extends n {

  public UserPrefs_(Context context) {
    // The file name is built from the context's class name relative to the package. Different
    // Context classes therefore get separate preference files.
    super(context.getSharedPreferences(UserPrefs_.getLocalClassName(context) + "_UserPrefs", Context.MODE_PRIVATE));
  }

  private static String getLocalClassName(Context context) {
    String name = context.getClass().getName();
    String packageName = context.getPackageName();
    int packageNameLength = packageName.length();
    int i = packageNameLength; // will be the class name's dot position
    // Falls back to the full class name unless it starts with the package name followed by a dot.
    // For package com.sytenia.monstertruck, com.sytenia.monstertruck.AndroidLauncher_ becomes
    // AndroidLauncher_, but com.sytenia.monstertruckX.Foo stays whole.
    if (!name.startsWith(packageName) || (name.length() <= packageNameLength) || (name.charAt(i) != '.')) {
     i = -1;
    }
    return name.substring(i + 1);
  }

  public i admodShowCount() {
    return intField("admodShowCount", 0);
  }

  public d_2 autoUpdateList() {
    return booleanField("autoUpdateList", true);
  }

  public p configData() {
    return stringField("configData", "");
  }

  public k configUpdate() {
    // Defaults to 0, so the first refreshConfig always finds the cache expired.
    return longField("configUpdate", 0L);
  }

  /**
   * The editor's key strings must match the getters' keys exactly, or writes and reads drift
   * apart.
   */
  public UserPrefs_.UserPrefsEditor_ edit() {
    return new UserPrefs_.UserPrefsEditor_(getSharedPreferences());
  }

  public p moreGameData() {
    return stringField("moreGameData", "");
  }

  public k moreGameUpdate() {
    return longField("moreGameUpdate", 0L);
  }

  public static final class UserPrefsEditor_ extends e<UserPrefsEditor_> {

    UserPrefsEditor_(SharedPreferences sharedPreferences_) {
      super(sharedPreferences_);
    }

    public h<UserPrefsEditor_> admodShowCount() {
      return intField("admodShowCount");
    }

    public c_2<UserPrefsEditor_> autoUpdateList() {
      return booleanField("autoUpdateList");
    }

    public o<UserPrefsEditor_> configData() {
      return stringField("configData");
    }

    public j<UserPrefsEditor_> configUpdate() {
      return longField("configUpdate");
    }

    public o<UserPrefsEditor_> moreGameData() {
      return stringField("moreGameData");
    }

    public j<UserPrefsEditor_> moreGameUpdate() {
      return longField("moreGameUpdate");
    }
  }
}

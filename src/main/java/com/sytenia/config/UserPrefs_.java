/*
 * Gives typed access to one private SharedPreferences file whose name depends on the class of the
 * Context passed in. Each reader method returns a field wrapper bound to a key, with a default
 * that applies when the key is absent. edit returns a UserPrefsEditor_, whose methods write to the
 * same key strings, so a key must be spelled alike in the reader and the editor.
 */
package com.sytenia.config;

import android.content.Context;
import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.BooleanPrefEditorField;
import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.IntPrefEditorField;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.LongPrefEditorField;
import org.androidannotations.api.sharedpreferences.LongPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefEditorField;
import org.androidannotations.api.sharedpreferences.StringPrefField;

public final class UserPrefs_ extends SharedPreferencesHelper {

  public UserPrefs_(Context context) {
    // The file name is the local class name plus "_UserPrefs", so Contexts of different classes
    // open separate files and see separate values.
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
    // With i at -1 the substring starts at 0 and keeps the full name; otherwise it starts just
    // after the dot.
    return name.substring(i + 1);
  }

  public IntPrefField admodShowCount() {
    // Defaults apply only when the key is missing: 0 here, true for autoUpdateList, "" for the two
    // data strings and 0L for the two timestamps.
    return intField("admodShowCount", 0);
  }

  public BooleanPrefField autoUpdateList() {
    return booleanField("autoUpdateList", true);
  }

  public StringPrefField configData() {
    // GameActivity treats this empty default as "no cached config".
    return stringField("configData", "");
  }

  public LongPrefField configUpdate() {
    return longField("configUpdate", 0L);
  }

  /**
   * Each call builds a new editor over the same SharedPreferences.
   */
  public UserPrefs_.UserPrefsEditor_ edit() {
    return new UserPrefs_.UserPrefsEditor_(getSharedPreferences());
  }

  public StringPrefField moreGameData() {
    return stringField("moreGameData", "");
  }

  public LongPrefField moreGameUpdate() {
    return longField("moreGameUpdate", 0L);
  }

  /**
   * Each field method is typed on UserPrefsEditor_, so several writes can be chained on one
   * editor.
   */
  public static final class UserPrefsEditor_ extends EditorHelper<UserPrefsEditor_> {

    UserPrefsEditor_(SharedPreferences sharedPreferences_) {
      super(sharedPreferences_);
    }

    public IntPrefEditorField<UserPrefsEditor_> admodShowCount() {
      return intField("admodShowCount");
    }

    public BooleanPrefEditorField<UserPrefsEditor_> autoUpdateList() {
      return booleanField("autoUpdateList");
    }

    public StringPrefEditorField<UserPrefsEditor_> configData() {
      return stringField("configData");
    }

    public LongPrefEditorField<UserPrefsEditor_> configUpdate() {
      return longField("configUpdate");
    }

    public StringPrefEditorField<UserPrefsEditor_> moreGameData() {
      return stringField("moreGameData");
    }

    public LongPrefEditorField<UserPrefsEditor_> moreGameUpdate() {
      return longField("moreGameUpdate");
    }
  }
}

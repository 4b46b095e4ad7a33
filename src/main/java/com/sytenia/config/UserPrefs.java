/*
 * Lists the stored preference keys that UserPrefs_ provides as typed SharedPreferences fields.
 */
package com.sytenia.config;

public interface UserPrefs {
    int admodShowCount();

    long configUpdate();

    String configData();

    boolean autoUpdateList();

    String moreGameData();

    long moreGameUpdate();
}

/*
 * Opens the app-private preferences file and wraps it in LocalStorage.
 */
package com.elrebex.eatathome.core.di.factory;

import android.content.Context;
import android.content.SharedPreferences;

import com.elrebex.eatathome.data.local.LocalStorage;

/**
 * Provides the preferences file that favorites and recent searches live in.
 */
public final class PreferencesModule {
  /**
   * Renaming this opens a different, empty file, so values already stored under the old name are
   * no longer read.
   */
  private static final String PREFERENCES_NAME = "local_storage";

  public SharedPreferences providePreferences(Context context) {
    return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
  }

  public LocalStorage provideLocalStorage(Context context, SharedPreferences preferences) {
    return new LocalStorage(context, preferences);
  }
}

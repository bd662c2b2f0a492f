/*
 * Dagger factory type for SharedPreferences whose get() throws NullPointerException through throw
 * null.
 */
package com.sollazo.preferences.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;

public final class PreferencesModule_ProvideDefaultSharedPreferencesFactory implements Factory<SharedPreferences> {
  @Override
  public final SharedPreferences get() {
    throw null;
  }
}

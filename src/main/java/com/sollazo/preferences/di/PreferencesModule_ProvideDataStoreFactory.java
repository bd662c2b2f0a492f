/*
 * DataStore creation is delegated to PreferencesModuleKt.getDataStore. The instance get() throws
 * NullPointerException through throw null, so only the static provideDataStore yields a value.
 */
package com.sollazo.preferences.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

public final class PreferencesModule_ProvideDataStoreFactory implements Factory<DataStore<Preferences>> {
  @Override
  public final DataStore<Preferences> get() {
    throw null;
  }

  public static DataStore<Preferences> provideDataStore(Context context) {
    return PreferencesModuleKt.getDataStore(context);
  }
}

/*
 * Dagger factory that builds a MobileObservatoryPreferences from a DataStore. Each get() call asks
 * dataStoreProvider for the store and constructs a new instance, caching none. The constructor is
 * private, so create is the only way to obtain a factory, and newInstance serves callers that
 * already hold a DataStore.
 */
package com.sollazo.preferences;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MobileObservatoryPreferences_Factory implements Factory<MobileObservatoryPreferences> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private MobileObservatoryPreferences_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public MobileObservatoryPreferences get() {
    return newInstance(dataStoreProvider.get());
  }

  public static MobileObservatoryPreferences_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new MobileObservatoryPreferences_Factory(dataStoreProvider);
  }

  public static MobileObservatoryPreferences newInstance(DataStore<Preferences> dataStore) {
    return new MobileObservatoryPreferences(dataStore);
  }
}

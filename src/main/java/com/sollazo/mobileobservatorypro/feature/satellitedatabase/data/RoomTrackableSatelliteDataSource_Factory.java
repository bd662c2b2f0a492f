/*
 * Dagger factory that makes a RoomTrackableSatelliteDataSource from a Context taken from its
 * provider. Each get() call fetches the Context again and constructs a new data source through
 * newInstance.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RoomTrackableSatelliteDataSource_Factory implements Factory<RoomTrackableSatelliteDataSource> {
  private final Provider<Context> contextProvider;

  private RoomTrackableSatelliteDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RoomTrackableSatelliteDataSource get() {
    // The Context comes from the provider on every call, so whatever that provider returns at this
    // moment is what the data source receives.
    return newInstance(contextProvider.get());
  }

  public static RoomTrackableSatelliteDataSource_Factory create(
      Provider<Context> contextProvider) {
    return new RoomTrackableSatelliteDataSource_Factory(contextProvider);
  }

  public static RoomTrackableSatelliteDataSource newInstance(Context context) {
    return new RoomTrackableSatelliteDataSource(context);
  }
}

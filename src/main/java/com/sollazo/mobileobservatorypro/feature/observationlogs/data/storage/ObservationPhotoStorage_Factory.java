/*
 * Builds ObservationPhotoStorage for Dagger from a provider of Context. create wraps the provider,
 * get resolves it, and newInstance passes the Context to the storage constructor.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.data.storage;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ObservationPhotoStorage_Factory implements Factory<ObservationPhotoStorage> {
  private final Provider<Context> contextProvider;

  private ObservationPhotoStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ObservationPhotoStorage get() {
    // Resolves the Context on each call, so each call returns a new storage object.
    return newInstance(contextProvider.get());
  }

  public static ObservationPhotoStorage_Factory create(Provider<Context> contextProvider) {
    return new ObservationPhotoStorage_Factory(contextProvider);
  }

  public static ObservationPhotoStorage newInstance(Context context) {
    return new ObservationPhotoStorage(context);
  }
}

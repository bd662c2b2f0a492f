/*
 * Creates the GPS location repository from a Context and a fused location client.
 */
package com.sollazo.feature.location.di;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.sollazo.feature.location.data.repository.GpsLocationRepositoryImpl;
import com.sollazo.feature.location.domain.repository.GpsLocationRepository;

import dagger.internal.Factory;

public final class LocationModule_ProvideGpsLocationRepositoryFactory implements Factory<GpsLocationRepository> {
   /**
    * Returns the concrete class while the factory is typed for the GpsLocationRepository
    * interface, so injected code sees only the interface, and each call makes a new repository.
    */
   public static GpsLocationRepositoryImpl provideGpsLocationRepository(final Context context,
      final FusedLocationProviderClient fusedLocationProviderClient) {
      return new GpsLocationRepositoryImpl(context, fusedLocationProviderClient);
   }

   @Override
   public final GpsLocationRepository get() {
      throw null;
   }
}

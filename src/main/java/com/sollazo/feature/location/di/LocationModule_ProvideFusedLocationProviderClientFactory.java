/*
 * Obtains the Google Play services fused location client for the given Context through
 * LocationServices, so it can be injected into consumers such as the GPS location repository
 * factory.
 */
package com.sollazo.feature.location.di;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import dagger.internal.Factory;

public final class LocationModule_ProvideFusedLocationProviderClientFactory implements Factory<FusedLocationProviderClient> {
   public static FusedLocationProviderClient provideFusedLocationProviderClient(final Context context) {
      return LocationServices.getFusedLocationProviderClient(context);
   }

   @Override
   public final FusedLocationProviderClient get() {
      throw null;
   }
}

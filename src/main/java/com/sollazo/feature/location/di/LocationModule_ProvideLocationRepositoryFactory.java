/*
 * Assembles LocationRepositoryImpl, the repository behind every location use case factory in this
 * package group, from a Context, the city search service, the favorites DAO, the app preferences
 * and the time-zone normalizer.
 */
package com.sollazo.feature.location.di;

import android.content.Context;

import com.sollazo.feature.location.data.local.FavoriteLocationDao;
import com.sollazo.feature.location.data.repository.LocationRepositoryImpl;
import com.sollazo.feature.location.domain.repository.LocationRepository;
import com.sollazo.feature.location.domain.service.LocationSearchService;
import com.sollazo.feature.location.domain.service.UserLocationTimeZoneNormalizer;
import com.sollazo.preferences.MobileObservatoryPreferences;

import dagger.internal.Factory;

public final class LocationModule_ProvideLocationRepositoryFactory implements Factory<LocationRepository> {
   public static LocationRepositoryImpl provideLocationRepository(final Context context,
      final LocationSearchService locationSearchService, final FavoriteLocationDao favoriteLocationDao,
      final MobileObservatoryPreferences preferences, final UserLocationTimeZoneNormalizer timeZoneNormalizer) {
      // A new repository is built on each call, with the arguments passed through unchanged in the
      // constructor's order.
      return new LocationRepositoryImpl(context, locationSearchService, favoriteLocationDao, preferences, timeZoneNormalizer);
   }

   @Override
   public final LocationRepository get() {
      throw null;
   }
}

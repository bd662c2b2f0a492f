/*
 * Builds DailyNotificationWorker instances by combining values that are known only at run time
 * with dependencies from Dagger. The context and WorkerParameters come from WorkManager when a
 * worker is needed. The GPS location repository, location repository, location search service and
 * time zone normalizer come from stored providers. The create method captures the four providers.
 * Each call to get fetches a value from every provider and forwards everything to newInstance,
 * which calls the worker's constructor.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.sollazo.feature.location.domain.repository.GpsLocationRepository;
import com.sollazo.feature.location.domain.repository.LocationRepository;
import com.sollazo.feature.location.domain.service.LocationSearchService;
import com.sollazo.feature.location.domain.service.UserLocationTimeZoneNormalizer;

import dagger.internal.Provider;

public final class DailyNotificationWorker_Factory {
  private final Provider<GpsLocationRepository> gpsLocationRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<LocationSearchService> locationSearchServiceProvider;

  private final Provider<UserLocationTimeZoneNormalizer> timeZoneNormalizerProvider;

  private DailyNotificationWorker_Factory(
      Provider<GpsLocationRepository> gpsLocationRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<LocationSearchService> locationSearchServiceProvider,
      Provider<UserLocationTimeZoneNormalizer> timeZoneNormalizerProvider) {
    this.gpsLocationRepositoryProvider = gpsLocationRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.locationSearchServiceProvider = locationSearchServiceProvider;
    this.timeZoneNormalizerProvider = timeZoneNormalizerProvider;
  }

  /**
   * Both runtime arguments pass straight through. Each of the four providers is queried on every
   * call, so each worker gets whatever instance that binding's scope supplies, whether fresh or
   * shared.
   */
  public DailyNotificationWorker get(Context appContext, WorkerParameters params) {
    return newInstance(appContext, params, gpsLocationRepositoryProvider.get(), locationRepositoryProvider.get(), locationSearchServiceProvider.get(), timeZoneNormalizerProvider.get());
  }

  public static DailyNotificationWorker_Factory create(
      Provider<GpsLocationRepository> gpsLocationRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<LocationSearchService> locationSearchServiceProvider,
      Provider<UserLocationTimeZoneNormalizer> timeZoneNormalizerProvider) {
    return new DailyNotificationWorker_Factory(gpsLocationRepositoryProvider, locationRepositoryProvider, locationSearchServiceProvider, timeZoneNormalizerProvider);
  }

  /**
   * The argument order mirrors the worker's constructor exactly: the context, the parameters, then
   * the four dependencies. Adding a constructor parameter means adding a provider field, a create
   * parameter and an argument here.
   */
  public static DailyNotificationWorker newInstance(Context appContext, WorkerParameters params,
      GpsLocationRepository gpsLocationRepository, LocationRepository locationRepository,
      LocationSearchService locationSearchService,
      UserLocationTimeZoneNormalizer timeZoneNormalizer) {
    return new DailyNotificationWorker(appContext, params, gpsLocationRepository, locationRepository, locationSearchService, timeZoneNormalizer);
  }
}

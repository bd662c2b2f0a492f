/*
 * Builds IssPassCalculationWorker instances. It pairs the Context and WorkerParameters that
 * WorkManager passes at run time with six dependencies from Dagger providers: GPS location, ISS
 * notification preferences, the pass alarm scheduler, stored location, location search and time
 * zone normalizing. The create method captures the providers. The get method resolves every
 * provider on each call and passes the results, in constructor order, to newInstance. Because of
 * this, every worker built through get receives dependencies as they are at that moment, and a
 * provider that throws stops the worker from being built.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.sollazo.feature.location.domain.repository.GpsLocationRepository;
import com.sollazo.feature.location.domain.repository.LocationRepository;
import com.sollazo.feature.location.domain.service.LocationSearchService;
import com.sollazo.feature.location.domain.service.UserLocationTimeZoneNormalizer;
import com.sollazo.mobileobservatorypro.feature.notifications.data.IssNotificationPreferencesRepository;
import com.sollazo.mobileobservatorypro.feature.notifications.domain.IssPassAlarmScheduler;

import dagger.internal.Provider;

public final class IssPassCalculationWorker_Factory {
  /**
   * Provider fields are held in the same order as the constructor parameters, which keeps get,
   * create and newInstance easy to check against one another.
   */
  private final Provider<GpsLocationRepository> gpsLocationRepositoryProvider;

  private final Provider<IssNotificationPreferencesRepository> issPreferencesRepositoryProvider;

  private final Provider<IssPassAlarmScheduler> alarmSchedulerProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<LocationSearchService> locationSearchServiceProvider;

  private final Provider<UserLocationTimeZoneNormalizer> timeZoneNormalizerProvider;

  /**
   * The constructor is private, so create is the only way to obtain this factory.
   */
  private IssPassCalculationWorker_Factory(
      Provider<GpsLocationRepository> gpsLocationRepositoryProvider,
      Provider<IssNotificationPreferencesRepository> issPreferencesRepositoryProvider,
      Provider<IssPassAlarmScheduler> alarmSchedulerProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<LocationSearchService> locationSearchServiceProvider,
      Provider<UserLocationTimeZoneNormalizer> timeZoneNormalizerProvider) {
    this.gpsLocationRepositoryProvider = gpsLocationRepositoryProvider;
    this.issPreferencesRepositoryProvider = issPreferencesRepositoryProvider;
    this.alarmSchedulerProvider = alarmSchedulerProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.locationSearchServiceProvider = locationSearchServiceProvider;
    this.timeZoneNormalizerProvider = timeZoneNormalizerProvider;
  }

  /**
   * The runtime context and parameters come first. Then the six providers are resolved left to
   * right: GPS, preferences, pass scheduler, location, search, time zone. The worker is built only
   * after every get() succeeds.
   */
  public IssPassCalculationWorker get(Context appContext, WorkerParameters params) {
    return newInstance(appContext, params, gpsLocationRepositoryProvider.get(), issPreferencesRepositoryProvider.get(), alarmSchedulerProvider.get(), locationRepositoryProvider.get(), locationSearchServiceProvider.get(), timeZoneNormalizerProvider.get());
  }

  public static IssPassCalculationWorker_Factory create(
      Provider<GpsLocationRepository> gpsLocationRepositoryProvider,
      Provider<IssNotificationPreferencesRepository> issPreferencesRepositoryProvider,
      Provider<IssPassAlarmScheduler> alarmSchedulerProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<LocationSearchService> locationSearchServiceProvider,
      Provider<UserLocationTimeZoneNormalizer> timeZoneNormalizerProvider) {
    return new IssPassCalculationWorker_Factory(gpsLocationRepositoryProvider, issPreferencesRepositoryProvider, alarmSchedulerProvider, locationRepositoryProvider, locationSearchServiceProvider, timeZoneNormalizerProvider);
  }

  /**
   * This mirrors the worker's constructor argument for argument. Changing that constructor means
   * updating the provider fields, the private constructor, create, get and this method together.
   */
  public static IssPassCalculationWorker newInstance(Context appContext, WorkerParameters params,
      GpsLocationRepository gpsLocationRepository,
      IssNotificationPreferencesRepository issPreferencesRepository,
      IssPassAlarmScheduler alarmScheduler, LocationRepository locationRepository,
      LocationSearchService locationSearchService,
      UserLocationTimeZoneNormalizer timeZoneNormalizer) {
    return new IssPassCalculationWorker(appContext, params, gpsLocationRepository, issPreferencesRepository, alarmScheduler, locationRepository, locationSearchService, timeZoneNormalizer);
  }
}

/*
 * Implements the assisted factory for DailyNotificationWorker: the caller supplies the context and
 * WorkerParameters, and the other four dependencies come from providers on the provider's owner
 * component.
 */
package com.sollazo.mobileobservatorypro;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.sollazo.feature.location.domain.repository.GpsLocationRepository;
import com.sollazo.feature.location.domain.repository.LocationRepository;
import com.sollazo.feature.location.domain.service.LocationSearchService;
import com.sollazo.feature.location.domain.service.UserLocationTimeZoneNormalizer;
import com.sollazo.mobileobservatorypro.feature.notifications.worker.DailyNotificationWorker;
import com.sollazo.mobileobservatorypro.feature.notifications.worker.DailyNotificationWorker_AssistedFactory;

class DaggerMobileObservatoryApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1 implements DailyNotificationWorker_AssistedFactory {
  /**
   * Only its owner is read, to reach the providers used in create.
   */
  public final DaggerMobileObservatoryApplication_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider provider;

  public DaggerMobileObservatoryApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1(
      DaggerMobileObservatoryApplication_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider provider) {
    this.provider = provider;
  }

  @Override
  public final ListenableWorker create(Context context, WorkerParameters parameters) {
    // Each create call asks the providers again, so whether workers share repository and service
    // instances depends on how those providers are bound. The arguments must stay in the worker
    // constructor's order.
    return new DailyNotificationWorker(context, parameters, (GpsLocationRepository) provider.owner.provideGpsLocationRepositoryProvider.get(), (LocationRepository) provider.owner.provideLocationRepositoryProvider.get(), (LocationSearchService) provider.owner.locationSearchServiceImplProvider.get(), (UserLocationTimeZoneNormalizer) provider.owner.userLocationTimeZoneNormalizerProvider.get());
  }
}

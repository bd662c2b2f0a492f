/*
 * Implements the assisted factory for IssPassCalculationWorker. It combines the context and
 * WorkerParameters given at creation with six dependencies from the owner component's providers:
 * GPS and stored location repositories, notification preferences, the pass alarm scheduler,
 * location search and time zone normalization.
 */
package com.sollazo.mobileobservatorypro;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.sollazo.feature.location.domain.repository.GpsLocationRepository;
import com.sollazo.feature.location.domain.repository.LocationRepository;
import com.sollazo.feature.location.domain.service.LocationSearchService;
import com.sollazo.feature.location.domain.service.UserLocationTimeZoneNormalizer;
import com.sollazo.mobileobservatorypro.feature.notifications.data.IssNotificationPreferencesRepository;
import com.sollazo.mobileobservatorypro.feature.notifications.domain.IssPassAlarmScheduler;
import com.sollazo.mobileobservatorypro.feature.notifications.worker.IssPassCalculationWorker;
import com.sollazo.mobileobservatorypro.feature.notifications.worker.IssPassCalculationWorker_AssistedFactory;

class DaggerMobileObservatoryApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$2 implements IssPassCalculationWorker_AssistedFactory {
  /**
   * Gives access to the owner component whose provider fields supply the dependencies.
   */
  public final DaggerMobileObservatoryApplication_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider provider;

  public DaggerMobileObservatoryApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$2(
      DaggerMobileObservatoryApplication_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider provider) {
    this.provider = provider;
  }

  @Override
  public final ListenableWorker create(Context context, WorkerParameters parameters) {
    // Every get runs again on each create, and each result is cast to the type the worker
    // constructor expects, in that constructor's order. Whether instances are shared between
    // workers depends on the providers' bindings.
    return new IssPassCalculationWorker(context, parameters, (GpsLocationRepository) provider.owner.provideGpsLocationRepositoryProvider.get(), (IssNotificationPreferencesRepository) provider.owner.issNotificationPreferencesRepositoryProvider.get(), (IssPassAlarmScheduler) provider.owner.issPassAlarmSchedulerProvider.get(), (LocationRepository) provider.owner.provideLocationRepositoryProvider.get(), (LocationSearchService) provider.owner.locationSearchServiceImplProvider.get(), (UserLocationTimeZoneNormalizer) provider.owner.userLocationTimeZoneNormalizerProvider.get());
  }
}

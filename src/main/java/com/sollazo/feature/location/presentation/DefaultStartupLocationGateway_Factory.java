/*
 * Supplies DefaultStartupLocationGateway instances to Dagger by resolving five providers and
 * passing the results to the gateway's constructor: two location use cases, the location
 * repository, the sky-quality updater and the premium navigation gate. create() is the only way to
 * obtain the factory, since its constructor is private. get() is the per-request path, and
 * newInstance() does the same construction with dependencies already in hand. The factory holds no
 * state beyond the provider references.
 */
package com.sollazo.feature.location.presentation;

import com.sollazo.billing.gate.PremiumNavigationGate;
import com.sollazo.feature.location.domain.repository.LocationRepository;
import com.sollazo.feature.location.domain.service.SkyQualityLocationUpdater;
import com.sollazo.feature.location.domain.usecase.GetCurrentLocationUseCase;
import com.sollazo.feature.location.domain.usecase.InitializeLocationUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DefaultStartupLocationGateway_Factory implements Factory<DefaultStartupLocationGateway> {
  private final Provider<InitializeLocationUseCase> initializeLocationUseCaseProvider;

  private final Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<SkyQualityLocationUpdater> skyQualityLocationUpdaterProvider;

  private final Provider<PremiumNavigationGate> premiumNavigationGateProvider;

  /**
   * Private so that instances come only from create(); the five providers are stored as given,
   * with no null checks, so a null provider only fails when get() dereferences it.
   */
  private DefaultStartupLocationGateway_Factory(
      Provider<InitializeLocationUseCase> initializeLocationUseCaseProvider,
      Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<SkyQualityLocationUpdater> skyQualityLocationUpdaterProvider,
      Provider<PremiumNavigationGate> premiumNavigationGateProvider) {
    this.initializeLocationUseCaseProvider = initializeLocationUseCaseProvider;
    this.getCurrentLocationUseCaseProvider = getCurrentLocationUseCaseProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.skyQualityLocationUpdaterProvider = skyQualityLocationUpdaterProvider;
    this.premiumNavigationGateProvider = premiumNavigationGateProvider;
  }

  @Override
  public DefaultStartupLocationGateway get() {
    // Each provider is resolved once per call, in the order newInstance() lists its parameters,
    // and a new gateway is constructed every time; nothing is cached in this factory, and an
    // exception from any provider propagates out before the gateway is built.
    return newInstance(initializeLocationUseCaseProvider.get(), getCurrentLocationUseCaseProvider.get(), locationRepositoryProvider.get(), skyQualityLocationUpdaterProvider.get(), premiumNavigationGateProvider.get());
  }

  public static DefaultStartupLocationGateway_Factory create(
      Provider<InitializeLocationUseCase> initializeLocationUseCaseProvider,
      Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<SkyQualityLocationUpdater> skyQualityLocationUpdaterProvider,
      Provider<PremiumNavigationGate> premiumNavigationGateProvider) {
    return new DefaultStartupLocationGateway_Factory(initializeLocationUseCaseProvider, getCurrentLocationUseCaseProvider, locationRepositoryProvider, skyQualityLocationUpdaterProvider, premiumNavigationGateProvider);
  }

  /**
   * Builds the gateway directly from already resolved dependencies; get() funnels through here, so
   * a change to the constructor's parameters needs matching changes only in this method, get(),
   * create() and the fields.
   */
  public static DefaultStartupLocationGateway newInstance(
      InitializeLocationUseCase initializeLocationUseCase,
      GetCurrentLocationUseCase getCurrentLocationUseCase,
      LocationRepository locationRepository, SkyQualityLocationUpdater skyQualityLocationUpdater,
      PremiumNavigationGate premiumNavigationGate) {
    return new DefaultStartupLocationGateway(initializeLocationUseCase, getCurrentLocationUseCase, locationRepository, skyQualityLocationUpdater, premiumNavigationGate);
  }
}

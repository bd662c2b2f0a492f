/*
 * Builds DashboardFeaturedObjectsProvider for Dagger from eight dependencies: a Context, a
 * JDPositionManager, solar data and X-ray flux services, the app preferences, a
 * HorizonCoordinator, an eclipse calculation use case and DateFormats. create captures one
 * provider per dependency, get resolves them all and calls newInstance, and newInstance is the one
 * place the constructor is invoked. Adding or removing a dependency means changing the fields, the
 * constructor and create parameters, get and newInstance together, keeping the same order
 * throughout.
 */
package com.sollazo.mobileobservatorypro.feature.menu.data;

import android.content.Context;

import com.sollazo.feature.eclipses.domain.usecase.CalculateEclipsesUseCase;
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator;
import com.sollazo.mobileobservatorypro.data.service.SolarDataService;
import com.sollazo.mobileobservatorypro.data.service.XrayFluxService;
import com.sollazo.mobileobservatorypro.format.DateFormats;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;
import com.sollazo.preferences.MobileObservatoryPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DashboardFeaturedObjectsProvider_Factory implements Factory<DashboardFeaturedObjectsProvider> {
  // Each field holds a provider, not a value, so lookups happen only inside get().
  private final Provider<Context> contextProvider;

  private final Provider<JDPositionManager> jdPositionManagerProvider;

  private final Provider<SolarDataService> solarDataServiceProvider;

  private final Provider<XrayFluxService> xrayFluxServiceProvider;

  private final Provider<MobileObservatoryPreferences> preferencesProvider;

  private final Provider<HorizonCoordinator> horizonCoordinatorProvider;

  private final Provider<CalculateEclipsesUseCase> calculateEclipsesUseCaseProvider;

  private final Provider<DateFormats> dateFormatsProvider;

  // Private, so instances come only through create; it stores the providers without checking them.
  private DashboardFeaturedObjectsProvider_Factory(Provider<Context> contextProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<SolarDataService> solarDataServiceProvider,
      Provider<XrayFluxService> xrayFluxServiceProvider,
      Provider<MobileObservatoryPreferences> preferencesProvider,
      Provider<HorizonCoordinator> horizonCoordinatorProvider,
      Provider<CalculateEclipsesUseCase> calculateEclipsesUseCaseProvider,
      Provider<DateFormats> dateFormatsProvider) {
    this.contextProvider = contextProvider;
    this.jdPositionManagerProvider = jdPositionManagerProvider;
    this.solarDataServiceProvider = solarDataServiceProvider;
    this.xrayFluxServiceProvider = xrayFluxServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.horizonCoordinatorProvider = horizonCoordinatorProvider;
    this.calculateEclipsesUseCaseProvider = calculateEclipsesUseCaseProvider;
    this.dateFormatsProvider = dateFormatsProvider;
  }

  @Override
  public DashboardFeaturedObjectsProvider get() {
    // Providers are resolved left to right in the listed order, and a new
    // DashboardFeaturedObjectsProvider is built each time; if any provider throws, the later ones
    // are not called and nothing is built.
    return newInstance(contextProvider.get(), jdPositionManagerProvider.get(), solarDataServiceProvider.get(), xrayFluxServiceProvider.get(), preferencesProvider.get(), horizonCoordinatorProvider.get(), calculateEclipsesUseCaseProvider.get(), dateFormatsProvider.get());
  }

  // Each call returns a new factory around the given providers; none of them is queried here.
  public static DashboardFeaturedObjectsProvider_Factory create(Provider<Context> contextProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<SolarDataService> solarDataServiceProvider,
      Provider<XrayFluxService> xrayFluxServiceProvider,
      Provider<MobileObservatoryPreferences> preferencesProvider,
      Provider<HorizonCoordinator> horizonCoordinatorProvider,
      Provider<CalculateEclipsesUseCase> calculateEclipsesUseCaseProvider,
      Provider<DateFormats> dateFormatsProvider) {
    return new DashboardFeaturedObjectsProvider_Factory(contextProvider, jdPositionManagerProvider, solarDataServiceProvider, xrayFluxServiceProvider, preferencesProvider, horizonCoordinatorProvider, calculateEclipsesUseCaseProvider, dateFormatsProvider);
  }

  // Takes ready values and forwards them by position with no checks, for callers that already hold
  // all eight dependencies.
  public static DashboardFeaturedObjectsProvider newInstance(Context context,
      JDPositionManager jdPositionManager, SolarDataService solarDataService,
      XrayFluxService xrayFluxService, MobileObservatoryPreferences preferences,
      HorizonCoordinator horizonCoordinator, CalculateEclipsesUseCase calculateEclipsesUseCase,
      DateFormats dateFormats) {
    return new DashboardFeaturedObjectsProvider(context, jdPositionManager, solarDataService, xrayFluxService, preferences, horizonCoordinator, calculateEclipsesUseCase, dateFormats);
  }
}

/*
 * Supplies LocationViewModel instances to Dagger by resolving thirteen providers and passing their
 * values, in a fixed order, to the view model's constructor. The dependencies cover city search,
 * the current, saved and recent location use cases, the location repository, the observatory
 * preferences, the horizon manager, the sky-quality updater and the premium navigation gate.
 * create() stores the providers in a factory, get() resolves all of them per request and calls
 * newInstance(), and newInstance() invokes the constructor directly. The factory keeps no state
 * apart from the provider references, which are set once in the constructor and never reassigned.
 */
package com.sollazo.feature.location.presentation;

import com.sollazo.billing.gate.PremiumNavigationGate;
import com.sollazo.feature.location.domain.repository.LocationRepository;
import com.sollazo.feature.location.domain.service.HorizonManager;
import com.sollazo.feature.location.domain.service.SkyQualityLocationUpdater;
import com.sollazo.feature.location.domain.usecase.ClearAllRecentLocationsUseCase;
import com.sollazo.feature.location.domain.usecase.GetCurrentLocationUseCase;
import com.sollazo.feature.location.domain.usecase.GetRecentLocationsUseCase;
import com.sollazo.feature.location.domain.usecase.GetSavedLocationsUseCase;
import com.sollazo.feature.location.domain.usecase.RemoveRecentLocationUseCase;
import com.sollazo.feature.location.domain.usecase.SaveLocationUseCase;
import com.sollazo.feature.location.domain.usecase.SearchCitiesByNameUseCase;
import com.sollazo.feature.location.domain.usecase.SetCurrentLocationUseCase;
import com.sollazo.preferences.MobileObservatoryPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Each get() yields a separate LocationViewModel object; whether the underlying dependencies are
 * shared between those objects is decided by the providers passed to create(), not by this class.
 */
public final class LocationViewModel_Factory implements Factory<LocationViewModel> {
  /**
   * Providers are held rather than resolved values, so dependencies are fetched only when get()
   * runs, not when the factory is built.
   */
  private final Provider<SearchCitiesByNameUseCase> searchCitiesByNameUseCaseProvider;

  private final Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider;

  private final Provider<SaveLocationUseCase> saveLocationUseCaseProvider;

  private final Provider<GetSavedLocationsUseCase> getSavedLocationsUseCaseProvider;

  private final Provider<GetRecentLocationsUseCase> getRecentLocationsUseCaseProvider;

  private final Provider<RemoveRecentLocationUseCase> removeRecentLocationUseCaseProvider;

  private final Provider<ClearAllRecentLocationsUseCase> clearAllRecentLocationsUseCaseProvider;

  private final Provider<SetCurrentLocationUseCase> setCurrentLocationUseCaseProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  /**
   * Unlike the other fields, this one is not named after its type; it feeds the constructor's
   * preferences parameter.
   */
  private final Provider<MobileObservatoryPreferences> preferencesProvider;

  private final Provider<HorizonManager> horizonManagerProvider;

  private final Provider<SkyQualityLocationUpdater> skyQualityLocationUpdaterProvider;

  private final Provider<PremiumNavigationGate> premiumNavigationGateProvider;

  /**
   * Private to force construction through create(); the thirteen parameters are stored one to one
   * in the fields below, with no validation, so a null provider surfaces only as an exception
   * inside get().
   */
  private LocationViewModel_Factory(
      Provider<SearchCitiesByNameUseCase> searchCitiesByNameUseCaseProvider,
      Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider,
      Provider<SaveLocationUseCase> saveLocationUseCaseProvider,
      Provider<GetSavedLocationsUseCase> getSavedLocationsUseCaseProvider,
      Provider<GetRecentLocationsUseCase> getRecentLocationsUseCaseProvider,
      Provider<RemoveRecentLocationUseCase> removeRecentLocationUseCaseProvider,
      Provider<ClearAllRecentLocationsUseCase> clearAllRecentLocationsUseCaseProvider,
      Provider<SetCurrentLocationUseCase> setCurrentLocationUseCaseProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<MobileObservatoryPreferences> preferencesProvider,
      Provider<HorizonManager> horizonManagerProvider,
      Provider<SkyQualityLocationUpdater> skyQualityLocationUpdaterProvider,
      Provider<PremiumNavigationGate> premiumNavigationGateProvider) {
    this.searchCitiesByNameUseCaseProvider = searchCitiesByNameUseCaseProvider;
    this.getCurrentLocationUseCaseProvider = getCurrentLocationUseCaseProvider;
    this.saveLocationUseCaseProvider = saveLocationUseCaseProvider;
    this.getSavedLocationsUseCaseProvider = getSavedLocationsUseCaseProvider;
    this.getRecentLocationsUseCaseProvider = getRecentLocationsUseCaseProvider;
    this.removeRecentLocationUseCaseProvider = removeRecentLocationUseCaseProvider;
    this.clearAllRecentLocationsUseCaseProvider = clearAllRecentLocationsUseCaseProvider;
    this.setCurrentLocationUseCaseProvider = setCurrentLocationUseCaseProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.horizonManagerProvider = horizonManagerProvider;
    this.skyQualityLocationUpdaterProvider = skyQualityLocationUpdaterProvider;
    this.premiumNavigationGateProvider = premiumNavigationGateProvider;
  }

  @Override
  public LocationViewModel get() {
    // Resolves every provider in the order of the constructor's parameters and builds a new
    // LocationViewModel on each call. If any provider throws, no view model is created and the
    // exception propagates out of get(), leaving providers resolved earlier in the same call
    // already invoked.
    return newInstance(searchCitiesByNameUseCaseProvider.get(), getCurrentLocationUseCaseProvider.get(), saveLocationUseCaseProvider.get(), getSavedLocationsUseCaseProvider.get(), getRecentLocationsUseCaseProvider.get(), removeRecentLocationUseCaseProvider.get(), clearAllRecentLocationsUseCaseProvider.get(), setCurrentLocationUseCaseProvider.get(), locationRepositoryProvider.get(), preferencesProvider.get(), horizonManagerProvider.get(), skyQualityLocationUpdaterProvider.get(), premiumNavigationGateProvider.get());
  }

  /**
   * Static entry point for the factory; its argument list mirrors the constructor's, so adding a
   * dependency means extending this method, the private constructor, the fields, get() and
   * newInstance() together.
   */
  public static LocationViewModel_Factory create(
      Provider<SearchCitiesByNameUseCase> searchCitiesByNameUseCaseProvider,
      Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider,
      Provider<SaveLocationUseCase> saveLocationUseCaseProvider,
      Provider<GetSavedLocationsUseCase> getSavedLocationsUseCaseProvider,
      Provider<GetRecentLocationsUseCase> getRecentLocationsUseCaseProvider,
      Provider<RemoveRecentLocationUseCase> removeRecentLocationUseCaseProvider,
      Provider<ClearAllRecentLocationsUseCase> clearAllRecentLocationsUseCaseProvider,
      Provider<SetCurrentLocationUseCase> setCurrentLocationUseCaseProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<MobileObservatoryPreferences> preferencesProvider,
      Provider<HorizonManager> horizonManagerProvider,
      Provider<SkyQualityLocationUpdater> skyQualityLocationUpdaterProvider,
      Provider<PremiumNavigationGate> premiumNavigationGateProvider) {
    return new LocationViewModel_Factory(searchCitiesByNameUseCaseProvider, getCurrentLocationUseCaseProvider, saveLocationUseCaseProvider, getSavedLocationsUseCaseProvider, getRecentLocationsUseCaseProvider, removeRecentLocationUseCaseProvider, clearAllRecentLocationsUseCaseProvider, setCurrentLocationUseCaseProvider, locationRepositoryProvider, preferencesProvider, horizonManagerProvider, skyQualityLocationUpdaterProvider, premiumNavigationGateProvider);
  }

  /**
   * Constructs the view model from resolved dependencies without touching any provider; get()
   * delegates here, which keeps a single place where the constructor is called.
   */
  public static LocationViewModel newInstance(
      SearchCitiesByNameUseCase searchCitiesByNameUseCase,
      GetCurrentLocationUseCase getCurrentLocationUseCase,
      SaveLocationUseCase saveLocationUseCase,
      GetSavedLocationsUseCase getSavedLocationsUseCase,
      GetRecentLocationsUseCase getRecentLocationsUseCase,
      RemoveRecentLocationUseCase removeRecentLocationUseCase,
      ClearAllRecentLocationsUseCase clearAllRecentLocationsUseCase,
      SetCurrentLocationUseCase setCurrentLocationUseCase, LocationRepository locationRepository,
      MobileObservatoryPreferences preferences, HorizonManager horizonManager,
      SkyQualityLocationUpdater skyQualityLocationUpdater,
      PremiumNavigationGate premiumNavigationGate) {
    // Arguments go to the LocationViewModel constructor by position, so their order here must stay
    // aligned with that constructor's declaration.
    return new LocationViewModel(searchCitiesByNameUseCase, getCurrentLocationUseCase, saveLocationUseCase, getSavedLocationsUseCase, getRecentLocationsUseCase, removeRecentLocationUseCase, clearAllRecentLocationsUseCase, setCurrentLocationUseCase, locationRepository, preferences, horizonManager, skyQualityLocationUpdater, premiumNavigationGate);
  }
}

/*
 * Builds ObservingPlanGeneratorViewModel for Dagger from twelve dependency providers. create only
 * stores the providers and resolves none of them. Each get call then resolves every provider in
 * constructor order and passes the results to newInstance, which calls the ViewModel constructor.
 * Nothing is cached here, so every get returns a fresh ViewModel; whether the dependencies
 * themselves are shared depends on how each provider is scoped.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.sollazo.feature.equipment.domain.repository.EquipmentRepository;
import com.sollazo.feature.location.domain.repository.LocationRepository;
import com.sollazo.feature.location.domain.usecase.GetRecentLocationsUseCase;
import com.sollazo.feature.location.domain.usecase.SearchCitiesByNameUseCase;
import com.sollazo.feature.location.domain.usecase.SetCurrentLocationUseCase;
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager;
import com.sollazo.mobileobservatorypro.feature.observinglists.data.repository.ObservingListsRepository;
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.usecase.GenerateObservingPlanUseCase;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;
import com.sollazo.preferences.MobileObservatoryPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ObservingPlanGeneratorViewModel_Factory implements Factory<ObservingPlanGeneratorViewModel> {
  /**
   * Each provider field is final and set once in the constructor, and none is read before get, so
   * building the factory creates no dependency.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GenerateObservingPlanUseCase> generateObservingPlanUseCaseProvider;

  private final Provider<ObservingListsRepository> observingListsRepositoryProvider;

  private final Provider<EquipmentRepository> equipmentRepositoryProvider;

  private final Provider<GetRecentLocationsUseCase> getRecentLocationsUseCaseProvider;

  private final Provider<SearchCitiesByNameUseCase> searchCitiesByNameUseCaseProvider;

  private final Provider<SetCurrentLocationUseCase> setCurrentLocationUseCaseProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<JDPositionManager> jdPositionManagerProvider;

  private final Provider<MobileObservatoryPreferences> preferencesProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<Context> contextProvider;

  /**
   * Private, so instances come only from create; the parameter order matches the fields and the
   * ViewModel constructor.
   */
  private ObservingPlanGeneratorViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GenerateObservingPlanUseCase> generateObservingPlanUseCaseProvider,
      Provider<ObservingListsRepository> observingListsRepositoryProvider,
      Provider<EquipmentRepository> equipmentRepositoryProvider,
      Provider<GetRecentLocationsUseCase> getRecentLocationsUseCaseProvider,
      Provider<SearchCitiesByNameUseCase> searchCitiesByNameUseCaseProvider,
      Provider<SetCurrentLocationUseCase> setCurrentLocationUseCaseProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<MobileObservatoryPreferences> preferencesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Context> contextProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.generateObservingPlanUseCaseProvider = generateObservingPlanUseCaseProvider;
    this.observingListsRepositoryProvider = observingListsRepositoryProvider;
    this.equipmentRepositoryProvider = equipmentRepositoryProvider;
    this.getRecentLocationsUseCaseProvider = getRecentLocationsUseCaseProvider;
    this.searchCitiesByNameUseCaseProvider = searchCitiesByNameUseCaseProvider;
    this.setCurrentLocationUseCaseProvider = setCurrentLocationUseCaseProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.jdPositionManagerProvider = jdPositionManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Called each time a ViewModel is needed, and returns a new object on every call instead of
   * reusing an earlier one.
   */
  @Override
  public ObservingPlanGeneratorViewModel get() {
    // Providers are asked left to right in argument order, so if one throws, the later providers
    // are not called and no ViewModel is built.
    return newInstance(savedStateHandleProvider.get(), generateObservingPlanUseCaseProvider.get(), observingListsRepositoryProvider.get(), equipmentRepositoryProvider.get(), getRecentLocationsUseCaseProvider.get(), searchCitiesByNameUseCaseProvider.get(), setCurrentLocationUseCaseProvider.get(), locationRepositoryProvider.get(), jdPositionManagerProvider.get(), preferencesProvider.get(), analyticsManagerProvider.get(), contextProvider.get());
  }

  /**
   * Wraps the twelve providers without calling any of them; a null provider is not rejected here
   * and throws NullPointerException only once get calls it.
   */
  public static ObservingPlanGeneratorViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GenerateObservingPlanUseCase> generateObservingPlanUseCaseProvider,
      Provider<ObservingListsRepository> observingListsRepositoryProvider,
      Provider<EquipmentRepository> equipmentRepositoryProvider,
      Provider<GetRecentLocationsUseCase> getRecentLocationsUseCaseProvider,
      Provider<SearchCitiesByNameUseCase> searchCitiesByNameUseCaseProvider,
      Provider<SetCurrentLocationUseCase> setCurrentLocationUseCaseProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<MobileObservatoryPreferences> preferencesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Context> contextProvider) {
    // Returns a new factory on every call, and factories built from the same providers share
    // nothing else.
    return new ObservingPlanGeneratorViewModel_Factory(savedStateHandleProvider, generateObservingPlanUseCaseProvider, observingListsRepositoryProvider, equipmentRepositoryProvider, getRecentLocationsUseCaseProvider, searchCitiesByNameUseCaseProvider, setCurrentLocationUseCaseProvider, locationRepositoryProvider, jdPositionManagerProvider, preferencesProvider, analyticsManagerProvider, contextProvider);
  }

  /**
   * Builds the ViewModel directly from already resolved values and bypasses the providers; get
   * uses it, and being public and static it can also be called with hand-built values.
   */
  public static ObservingPlanGeneratorViewModel newInstance(SavedStateHandle savedStateHandle,
      GenerateObservingPlanUseCase generateObservingPlanUseCase,
      ObservingListsRepository observingListsRepository, EquipmentRepository equipmentRepository,
      GetRecentLocationsUseCase getRecentLocationsUseCase,
      SearchCitiesByNameUseCase searchCitiesByNameUseCase,
      SetCurrentLocationUseCase setCurrentLocationUseCase, LocationRepository locationRepository,
      JDPositionManager jdPositionManager, MobileObservatoryPreferences preferences,
      AnalyticsManager analyticsManager, Context context) {
    // Arguments pass through unchanged and in the same order; no dependency is checked here.
    return new ObservingPlanGeneratorViewModel(savedStateHandle, generateObservingPlanUseCase, observingListsRepository, equipmentRepository, getRecentLocationsUseCase, searchCitiesByNameUseCase, setCurrentLocationUseCase, locationRepository, jdPositionManager, preferences, analyticsManager, context);
  }
}

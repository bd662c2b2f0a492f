/*
 * Builds ObservingListDetailViewModel instances for Dagger from seventeen Provider objects, one
 * for each constructor argument. create stores the providers without calling any of them. Each
 * call to get() asks every provider for a value in a fixed order and passes the results to
 * newInstance, which calls the view model constructor. newInstance can also be called directly
 * with dependencies that are already resolved. The parameter order in create, the private
 * constructor, get and newInstance must match the view model constructor's order, because values
 * are passed by position.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.sollazo.feature.location.domain.repository.LocationRepository;
import com.sollazo.feature.location.domain.usecase.GetRecentLocationsUseCase;
import com.sollazo.feature.location.domain.usecase.SearchCitiesByNameUseCase;
import com.sollazo.feature.location.domain.usecase.SetCurrentLocationUseCase;
import com.sollazo.feature.telescope.domain.usecase.SlewToObjectUseCase;
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator;
import com.sollazo.mobileobservatorypro.feature.favorites.data.repository.FavoriteObjectsRepository;
import com.sollazo.mobileobservatorypro.feature.objectlist.data.DynamicIconProvider;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase.CalculateVisibilityBarDataUseCase;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase.CalculateYearVisibilityBarDataUseCase;
import com.sollazo.mobileobservatorypro.feature.observinglists.data.repository.ObservingListsRepository;
import com.sollazo.mobileobservatorypro.feature.telescope.domain.usecase.ResolveGotoTargetsUseCase;
import com.sollazo.mobileobservatorypro.feature.telescope.domain.usecase.SendObservingListToTelescopeUseCase;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;
import com.sollazo.preferences.MobileObservatoryPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ObservingListDetailViewModel_Factory implements Factory<ObservingListDetailViewModel> {
  /**
   * Each provider field is final and set once in the constructor. The factory keeps nothing a
   * provider returns, so whether two view models share a dependency depends on that provider's
   * scope, not on this class.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ObservingListsRepository> repositoryProvider;

  private final Provider<FavoriteObjectsRepository> favoriteObjectsRepositoryProvider;

  private final Provider<SendObservingListToTelescopeUseCase> sendObservingListToTelescopeUseCaseProvider;

  private final Provider<ResolveGotoTargetsUseCase> resolveGotoTargetsUseCaseProvider;

  private final Provider<SlewToObjectUseCase> slewToObjectUseCaseProvider;

  private final Provider<JDPositionManager> jdPositionManagerProvider;

  private final Provider<CalculateVisibilityBarDataUseCase> calculateVisibilityBarDataUseCaseProvider;

  private final Provider<CalculateYearVisibilityBarDataUseCase> calculateYearVisibilityBarDataUseCaseProvider;

  private final Provider<HorizonCoordinator> horizonCoordinatorProvider;

  /**
   * This field holds a Provider of DynamicIconProvider, even though its name lacks the Provider
   * suffix the other fields have. Calling dynamicIconProvider.get() yields the DynamicIconProvider
   * object itself, not another provider.
   */
  private final Provider<DynamicIconProvider> dynamicIconProvider;

  private final Provider<GetRecentLocationsUseCase> getRecentLocationsUseCaseProvider;

  private final Provider<SearchCitiesByNameUseCase> searchCitiesByNameUseCaseProvider;

  private final Provider<SetCurrentLocationUseCase> setCurrentLocationUseCaseProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<MobileObservatoryPreferences> preferencesProvider;

  private final Provider<Context> contextProvider;

  /**
   * The constructor is private, so callers outside this class get an instance only through create.
   * It only stores references and calls no provider, so building the factory resolves no
   * dependency.
   */
  private ObservingListDetailViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ObservingListsRepository> repositoryProvider,
      Provider<FavoriteObjectsRepository> favoriteObjectsRepositoryProvider,
      Provider<SendObservingListToTelescopeUseCase> sendObservingListToTelescopeUseCaseProvider,
      Provider<ResolveGotoTargetsUseCase> resolveGotoTargetsUseCaseProvider,
      Provider<SlewToObjectUseCase> slewToObjectUseCaseProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<CalculateVisibilityBarDataUseCase> calculateVisibilityBarDataUseCaseProvider,
      Provider<CalculateYearVisibilityBarDataUseCase> calculateYearVisibilityBarDataUseCaseProvider,
      Provider<HorizonCoordinator> horizonCoordinatorProvider,
      Provider<DynamicIconProvider> dynamicIconProvider,
      Provider<GetRecentLocationsUseCase> getRecentLocationsUseCaseProvider,
      Provider<SearchCitiesByNameUseCase> searchCitiesByNameUseCaseProvider,
      Provider<SetCurrentLocationUseCase> setCurrentLocationUseCaseProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<MobileObservatoryPreferences> preferencesProvider,
      Provider<Context> contextProvider) {
    // Each assignment copies one argument into the field with the same name. Swapping two of them
    // would be caught at compile time, because every provider here has a different type parameter.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
    this.favoriteObjectsRepositoryProvider = favoriteObjectsRepositoryProvider;
    this.sendObservingListToTelescopeUseCaseProvider = sendObservingListToTelescopeUseCaseProvider;
    this.resolveGotoTargetsUseCaseProvider = resolveGotoTargetsUseCaseProvider;
    this.slewToObjectUseCaseProvider = slewToObjectUseCaseProvider;
    this.jdPositionManagerProvider = jdPositionManagerProvider;
    this.calculateVisibilityBarDataUseCaseProvider = calculateVisibilityBarDataUseCaseProvider;
    this.calculateYearVisibilityBarDataUseCaseProvider = calculateYearVisibilityBarDataUseCaseProvider;
    this.horizonCoordinatorProvider = horizonCoordinatorProvider;
    this.dynamicIconProvider = dynamicIconProvider;
    this.getRecentLocationsUseCaseProvider = getRecentLocationsUseCaseProvider;
    this.searchCitiesByNameUseCaseProvider = searchCitiesByNameUseCaseProvider;
    this.setCurrentLocationUseCaseProvider = setCurrentLocationUseCaseProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call builds a new view model and resolves all seventeen providers afresh. If a provider
   * throws, the exception propagates and no view model is returned.
   */
  @Override
  public ObservingListDetailViewModel get() {
    // Java evaluates arguments left to right, so providers are called from
    // savedStateHandleProvider through contextProvider. If, say, the twelfth provider fails, the
    // first eleven have already been called.
    return newInstance(savedStateHandleProvider.get(), repositoryProvider.get(), favoriteObjectsRepositoryProvider.get(), sendObservingListToTelescopeUseCaseProvider.get(), resolveGotoTargetsUseCaseProvider.get(), slewToObjectUseCaseProvider.get(), jdPositionManagerProvider.get(), calculateVisibilityBarDataUseCaseProvider.get(), calculateYearVisibilityBarDataUseCaseProvider.get(), horizonCoordinatorProvider.get(), dynamicIconProvider.get(), getRecentLocationsUseCaseProvider.get(), searchCitiesByNameUseCaseProvider.get(), setCurrentLocationUseCaseProvider.get(), locationRepositoryProvider.get(), preferencesProvider.get(), contextProvider.get());
  }

  /**
   * This static entry point wraps the given providers in a new factory without inspecting or
   * calling them. Every parameter has a distinct type, so passing arguments in the wrong order
   * does not compile.
   */
  public static ObservingListDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ObservingListsRepository> repositoryProvider,
      Provider<FavoriteObjectsRepository> favoriteObjectsRepositoryProvider,
      Provider<SendObservingListToTelescopeUseCase> sendObservingListToTelescopeUseCaseProvider,
      Provider<ResolveGotoTargetsUseCase> resolveGotoTargetsUseCaseProvider,
      Provider<SlewToObjectUseCase> slewToObjectUseCaseProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<CalculateVisibilityBarDataUseCase> calculateVisibilityBarDataUseCaseProvider,
      Provider<CalculateYearVisibilityBarDataUseCase> calculateYearVisibilityBarDataUseCaseProvider,
      Provider<HorizonCoordinator> horizonCoordinatorProvider,
      Provider<DynamicIconProvider> dynamicIconProvider,
      Provider<GetRecentLocationsUseCase> getRecentLocationsUseCaseProvider,
      Provider<SearchCitiesByNameUseCase> searchCitiesByNameUseCaseProvider,
      Provider<SetCurrentLocationUseCase> setCurrentLocationUseCaseProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<MobileObservatoryPreferences> preferencesProvider,
      Provider<Context> contextProvider) {
    // The arguments are forwarded in the same order the constructor declares them, with nothing
    // changed or checked.
    return new ObservingListDetailViewModel_Factory(savedStateHandleProvider, repositoryProvider, favoriteObjectsRepositoryProvider, sendObservingListToTelescopeUseCaseProvider, resolveGotoTargetsUseCaseProvider, slewToObjectUseCaseProvider, jdPositionManagerProvider, calculateVisibilityBarDataUseCaseProvider, calculateYearVisibilityBarDataUseCaseProvider, horizonCoordinatorProvider, dynamicIconProvider, getRecentLocationsUseCaseProvider, searchCitiesByNameUseCaseProvider, setCurrentLocationUseCaseProvider, locationRepositoryProvider, preferencesProvider, contextProvider);
  }

  /**
   * This method builds the view model from dependencies that are already resolved and touches none
   * of the provider fields. get() uses it, and a caller holding real or test objects can use it
   * directly. It adds no null checks of its own, so any null argument reaches the view model
   * constructor unchanged.
   */
  public static ObservingListDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      ObservingListsRepository repository, FavoriteObjectsRepository favoriteObjectsRepository,
      SendObservingListToTelescopeUseCase sendObservingListToTelescopeUseCase,
      ResolveGotoTargetsUseCase resolveGotoTargetsUseCase, SlewToObjectUseCase slewToObjectUseCase,
      JDPositionManager jdPositionManager,
      CalculateVisibilityBarDataUseCase calculateVisibilityBarDataUseCase,
      CalculateYearVisibilityBarDataUseCase calculateYearVisibilityBarDataUseCase,
      HorizonCoordinator horizonCoordinator, DynamicIconProvider dynamicIconProvider,
      GetRecentLocationsUseCase getRecentLocationsUseCase,
      SearchCitiesByNameUseCase searchCitiesByNameUseCase,
      SetCurrentLocationUseCase setCurrentLocationUseCase, LocationRepository locationRepository,
      MobileObservatoryPreferences preferences, Context context) {
    // The seventeen values go to the constructor positionally, in the same order as the parameters
    // above.
    return new ObservingListDetailViewModel(savedStateHandle, repository, favoriteObjectsRepository, sendObservingListToTelescopeUseCase, resolveGotoTargetsUseCase, slewToObjectUseCase, jdPositionManager, calculateVisibilityBarDataUseCase, calculateYearVisibilityBarDataUseCase, horizonCoordinator, dynamicIconProvider, getRecentLocationsUseCase, searchCitiesByNameUseCase, setCurrentLocationUseCase, locationRepository, preferences, context);
  }
}

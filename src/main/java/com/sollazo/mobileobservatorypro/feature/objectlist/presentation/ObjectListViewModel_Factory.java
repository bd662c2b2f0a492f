/*
 * Builds ObjectListViewModel, which draws on nineteen collaborators: the Context, the
 * popular-objects and list-type use cases, the JDPositionManager, the dynamic icon provider, the
 * daily and yearly visibility bar use cases, the favorite objects, favorite lists, observing lists
 * and observation stats repositories, the filter and sort use cases, the preferences, the search
 * repository, the cache invalidation manager, the horizon coordinator, the list navigation context
 * and the premium navigation gate. create() stores a Provider for each, get() resolves all of them
 * and calls newInstance, and newInstance passes them to the ViewModel constructor. The argument
 * order must stay the same in all four places.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation;

import android.content.Context;

import com.sollazo.billing.gate.PremiumNavigationGate;
import com.sollazo.mobileobservatorypro.core.navigation.ObjectListNavigationContext;
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator;
import com.sollazo.mobileobservatorypro.feature.favoritelists.data.repository.FavoriteListsRepository;
import com.sollazo.mobileobservatorypro.feature.favorites.data.repository.FavoriteObjectsRepository;
import com.sollazo.mobileobservatorypro.feature.objectlist.data.DynamicIconProvider;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase.ApplyObjectListFilterUseCase;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase.CalculateVisibilityBarDataUseCase;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase.CalculateYearVisibilityBarDataUseCase;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase.GetObjectsForListTypeUseCase;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase.GetPopularObjectsUseCase;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase.SortObjectListUseCase;
import com.sollazo.mobileobservatorypro.feature.observationpoints.data.ObservationStatsRepository;
import com.sollazo.mobileobservatorypro.feature.observinglists.data.repository.ObservingListsRepository;
import com.sollazo.mobileobservatorypro.feature.search.domain.repository.SearchRepository;
import com.sollazo.mobileobservatorypro.managers.CacheInvalidationManager;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;
import com.sollazo.preferences.MobileObservatoryPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ObjectListViewModel_Factory implements Factory<ObjectListViewModel> {
  /**
   * Each field holds a provider rather than an object, so nothing is resolved until get() runs and
   * each get() may receive different instances if a binding is unscoped.
   */
  private final Provider<Context> contextProvider;

  private final Provider<GetPopularObjectsUseCase> getPopularObjectsProvider;

  private final Provider<GetObjectsForListTypeUseCase> getObjectsForListTypeProvider;

  private final Provider<JDPositionManager> jdPositionManagerProvider;

  /**
   * Unlike the other fields this name has no trailing Provider suffix, yet it is still a
   * Provider<DynamicIconProvider>; get() calls .get() on it to obtain the icon provider itself.
   */
  private final Provider<DynamicIconProvider> dynamicIconProvider;

  private final Provider<CalculateVisibilityBarDataUseCase> calculateVisibilityBarDataUseCaseProvider;

  private final Provider<CalculateYearVisibilityBarDataUseCase> calculateYearVisibilityBarDataUseCaseProvider;

  private final Provider<FavoriteObjectsRepository> favoriteObjectsRepositoryProvider;

  private final Provider<FavoriteListsRepository> favoriteListsRepositoryProvider;

  private final Provider<ObservingListsRepository> observingListsRepositoryProvider;

  private final Provider<ObservationStatsRepository> observationStatsRepositoryProvider;

  private final Provider<ApplyObjectListFilterUseCase> applyObjectListFilterProvider;

  /**
   * Named preferencesProvider while the matching newInstance parameter is simply preferences; both
   * refer to the same MobileObservatoryPreferences dependency.
   */
  private final Provider<MobileObservatoryPreferences> preferencesProvider;

  private final Provider<SortObjectListUseCase> sortObjectListProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<CacheInvalidationManager> cacheInvalidationManagerProvider;

  private final Provider<HorizonCoordinator> horizonCoordinatorProvider;

  private final Provider<ObjectListNavigationContext> objectListNavigationContextProvider;

  /**
   * The last of the nineteen providers; in every argument list the premium navigation gate comes
   * after the navigation context.
   */
  private final Provider<PremiumNavigationGate> premiumNavigationGateProvider;

  /**
   * Private, so the only route to a factory is create(); all nineteen fields are final and
   * assigned exactly once below.
   */
  private ObjectListViewModel_Factory(Provider<Context> contextProvider,
      Provider<GetPopularObjectsUseCase> getPopularObjectsProvider,
      Provider<GetObjectsForListTypeUseCase> getObjectsForListTypeProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<DynamicIconProvider> dynamicIconProvider,
      Provider<CalculateVisibilityBarDataUseCase> calculateVisibilityBarDataUseCaseProvider,
      Provider<CalculateYearVisibilityBarDataUseCase> calculateYearVisibilityBarDataUseCaseProvider,
      Provider<FavoriteObjectsRepository> favoriteObjectsRepositoryProvider,
      Provider<FavoriteListsRepository> favoriteListsRepositoryProvider,
      Provider<ObservingListsRepository> observingListsRepositoryProvider,
      Provider<ObservationStatsRepository> observationStatsRepositoryProvider,
      Provider<ApplyObjectListFilterUseCase> applyObjectListFilterProvider,
      Provider<MobileObservatoryPreferences> preferencesProvider,
      Provider<SortObjectListUseCase> sortObjectListProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<CacheInvalidationManager> cacheInvalidationManagerProvider,
      Provider<HorizonCoordinator> horizonCoordinatorProvider,
      Provider<ObjectListNavigationContext> objectListNavigationContextProvider,
      Provider<PremiumNavigationGate> premiumNavigationGateProvider) {
    this.contextProvider = contextProvider;
    this.getPopularObjectsProvider = getPopularObjectsProvider;
    this.getObjectsForListTypeProvider = getObjectsForListTypeProvider;
    this.jdPositionManagerProvider = jdPositionManagerProvider;
    this.dynamicIconProvider = dynamicIconProvider;
    this.calculateVisibilityBarDataUseCaseProvider = calculateVisibilityBarDataUseCaseProvider;
    this.calculateYearVisibilityBarDataUseCaseProvider = calculateYearVisibilityBarDataUseCaseProvider;
    this.favoriteObjectsRepositoryProvider = favoriteObjectsRepositoryProvider;
    this.favoriteListsRepositoryProvider = favoriteListsRepositoryProvider;
    this.observingListsRepositoryProvider = observingListsRepositoryProvider;
    this.observationStatsRepositoryProvider = observationStatsRepositoryProvider;
    this.applyObjectListFilterProvider = applyObjectListFilterProvider;
    this.preferencesProvider = preferencesProvider;
    this.sortObjectListProvider = sortObjectListProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.cacheInvalidationManagerProvider = cacheInvalidationManagerProvider;
    this.horizonCoordinatorProvider = horizonCoordinatorProvider;
    this.objectListNavigationContextProvider = objectListNavigationContextProvider;
    this.premiumNavigationGateProvider = premiumNavigationGateProvider;
  }

  /**
   * Resolves all nineteen providers in field order and passes the results to newInstance,
   * returning a new ViewModel each time. Because the use case providers come from their own
   * factories, resolving, for example, the list-type provider in turn resolves its six inputs, so
   * one call here can build a whole tree of objects. If any provider throws, no ViewModel is
   * created.
   */
  @Override
  public ObjectListViewModel get() {
    return newInstance(contextProvider.get(), getPopularObjectsProvider.get(), getObjectsForListTypeProvider.get(), jdPositionManagerProvider.get(), dynamicIconProvider.get(), calculateVisibilityBarDataUseCaseProvider.get(), calculateYearVisibilityBarDataUseCaseProvider.get(), favoriteObjectsRepositoryProvider.get(), favoriteListsRepositoryProvider.get(), observingListsRepositoryProvider.get(), observationStatsRepositoryProvider.get(), applyObjectListFilterProvider.get(), preferencesProvider.get(), sortObjectListProvider.get(), searchRepositoryProvider.get(), cacheInvalidationManagerProvider.get(), horizonCoordinatorProvider.get(), objectListNavigationContextProvider.get(), premiumNavigationGateProvider.get());
  }

  /**
   * Accepts the providers in the same order as the constructor and the ViewModel's own parameters;
   * swapping two providers of different types fails to compile, which guards against misordering
   * here.
   */
  public static ObjectListViewModel_Factory create(Provider<Context> contextProvider,
      Provider<GetPopularObjectsUseCase> getPopularObjectsProvider,
      Provider<GetObjectsForListTypeUseCase> getObjectsForListTypeProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<DynamicIconProvider> dynamicIconProvider,
      Provider<CalculateVisibilityBarDataUseCase> calculateVisibilityBarDataUseCaseProvider,
      Provider<CalculateYearVisibilityBarDataUseCase> calculateYearVisibilityBarDataUseCaseProvider,
      Provider<FavoriteObjectsRepository> favoriteObjectsRepositoryProvider,
      Provider<FavoriteListsRepository> favoriteListsRepositoryProvider,
      Provider<ObservingListsRepository> observingListsRepositoryProvider,
      Provider<ObservationStatsRepository> observationStatsRepositoryProvider,
      Provider<ApplyObjectListFilterUseCase> applyObjectListFilterProvider,
      Provider<MobileObservatoryPreferences> preferencesProvider,
      Provider<SortObjectListUseCase> sortObjectListProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<CacheInvalidationManager> cacheInvalidationManagerProvider,
      Provider<HorizonCoordinator> horizonCoordinatorProvider,
      Provider<ObjectListNavigationContext> objectListNavigationContextProvider,
      Provider<PremiumNavigationGate> premiumNavigationGateProvider) {
    return new ObjectListViewModel_Factory(contextProvider, getPopularObjectsProvider, getObjectsForListTypeProvider, jdPositionManagerProvider, dynamicIconProvider, calculateVisibilityBarDataUseCaseProvider, calculateYearVisibilityBarDataUseCaseProvider, favoriteObjectsRepositoryProvider, favoriteListsRepositoryProvider, observingListsRepositoryProvider, observationStatsRepositoryProvider, applyObjectListFilterProvider, preferencesProvider, sortObjectListProvider, searchRepositoryProvider, cacheInvalidationManagerProvider, horizonCoordinatorProvider, objectListNavigationContextProvider, premiumNavigationGateProvider);
  }

  /**
   * Lets a caller that already holds all nineteen collaborators build the ViewModel without
   * providers. Parameter names differ from field names in places, for example
   * getPopularObjectsUseCase versus getPopularObjectsProvider, but the positions line up one to
   * one.
   */
  public static ObjectListViewModel newInstance(Context context,
      GetPopularObjectsUseCase getPopularObjectsUseCase,
      GetObjectsForListTypeUseCase getObjectsForListTypeUseCase,
      JDPositionManager jdPositionManager, DynamicIconProvider dynamicIconProvider,
      CalculateVisibilityBarDataUseCase calculateVisibilityBarDataUseCase,
      CalculateYearVisibilityBarDataUseCase calculateYearVisibilityBarDataUseCase,
      FavoriteObjectsRepository favoriteObjectsRepository,
      FavoriteListsRepository favoriteListsRepository,
      ObservingListsRepository observingListsRepository,
      ObservationStatsRepository observationStatsRepository,
      ApplyObjectListFilterUseCase applyObjectListFilterUseCase,
      MobileObservatoryPreferences preferences, SortObjectListUseCase sortObjectListUseCase,
      SearchRepository searchRepository, CacheInvalidationManager cacheInvalidationManager,
      HorizonCoordinator horizonCoordinator,
      ObjectListNavigationContext objectListNavigationContext, PremiumNavigationGate premiumNavigationGate) {
    // The order here is the ViewModel constructor's order; changing that constructor requires the
    // same change in this call, in get(), in create() and in the private constructor.
    return new ObjectListViewModel(context, getPopularObjectsUseCase, getObjectsForListTypeUseCase, jdPositionManager, dynamicIconProvider, calculateVisibilityBarDataUseCase, calculateYearVisibilityBarDataUseCase, favoriteObjectsRepository, favoriteListsRepository, observingListsRepository, observationStatsRepository, applyObjectListFilterUseCase, preferences, sortObjectListUseCase, searchRepository, cacheInvalidationManager, horizonCoordinator, objectListNavigationContext, premiumNavigationGate);
  }
}

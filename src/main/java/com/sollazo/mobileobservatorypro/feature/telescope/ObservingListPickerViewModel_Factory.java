/*
 * Builds ObservingListPickerViewModel objects for Dagger from four providers: the observing lists
 * repository, the favorite lists repository, the JD position manager and the use case that
 * resolves goto targets. Each get() asks every provider for a value and hands the four results to
 * newInstance(), which calls the constructor in the same parameter order. The constructor is
 * private, so create() is the only way to get a factory, and storing providers does not resolve
 * any of them.
 */
package com.sollazo.mobileobservatorypro.feature.telescope;

import com.sollazo.mobileobservatorypro.feature.favoritelists.data.repository.FavoriteListsRepository;
import com.sollazo.mobileobservatorypro.feature.observinglists.data.repository.ObservingListsRepository;
import com.sollazo.mobileobservatorypro.feature.telescope.domain.usecase.ResolveGotoTargetsUseCase;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ObservingListPickerViewModel_Factory implements Factory<ObservingListPickerViewModel> {
  private final Provider<ObservingListsRepository> observingListsRepositoryProvider;

  private final Provider<FavoriteListsRepository> favoriteListsRepositoryProvider;

  private final Provider<JDPositionManager> jdPositionManagerProvider;

  private final Provider<ResolveGotoTargetsUseCase> resolveGotoTargetsUseCaseProvider;

  /**
   * Only stores the providers; nothing is asked for until get() runs, so building the factory is
   * cheap even if a dependency is costly to create.
   */
  private ObservingListPickerViewModel_Factory(
      Provider<ObservingListsRepository> observingListsRepositoryProvider,
      Provider<FavoriteListsRepository> favoriteListsRepositoryProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<ResolveGotoTargetsUseCase> resolveGotoTargetsUseCaseProvider) {
    this.observingListsRepositoryProvider = observingListsRepositoryProvider;
    this.favoriteListsRepositoryProvider = favoriteListsRepositoryProvider;
    this.jdPositionManagerProvider = jdPositionManagerProvider;
    this.resolveGotoTargetsUseCaseProvider = resolveGotoTargetsUseCaseProvider;
  }

  @Override
  public ObservingListPickerViewModel get() {
    // All four providers are read on every call, in constructor order. Each new view model
    // therefore gets whatever instances the providers' scoping gives at that moment.
    return newInstance(observingListsRepositoryProvider.get(), favoriteListsRepositoryProvider.get(), jdPositionManagerProvider.get(), resolveGotoTargetsUseCaseProvider.get());
  }

  public static ObservingListPickerViewModel_Factory create(
      Provider<ObservingListsRepository> observingListsRepositoryProvider,
      Provider<FavoriteListsRepository> favoriteListsRepositoryProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<ResolveGotoTargetsUseCase> resolveGotoTargetsUseCaseProvider) {
    return new ObservingListPickerViewModel_Factory(observingListsRepositoryProvider, favoriteListsRepositoryProvider, jdPositionManagerProvider, resolveGotoTargetsUseCaseProvider);
  }

  /**
   * Static, so code outside the graph, such as tests, can build the view model from values it
   * already has without any providers.
   */
  public static ObservingListPickerViewModel newInstance(
      ObservingListsRepository observingListsRepository,
      FavoriteListsRepository favoriteListsRepository, JDPositionManager jdPositionManager,
      ResolveGotoTargetsUseCase resolveGotoTargetsUseCase) {
    return new ObservingListPickerViewModel(observingListsRepository, favoriteListsRepository, jdPositionManager, resolveGotoTargetsUseCase);
  }
}

/*
 * Builds SkyAreaSearchUseCase objects for Dagger from five providers: Context, JDPositionManager,
 * SearchRepository, FaintStarDatabaseManager and LocationRepository. create() wraps the providers,
 * get() resolves each one and passes the results to newInstance(), and newInstance() calls the use
 * case constructor with them in the same order. The SearchRepository provider can be backed by the
 * repository factory shown above, so resolving a use case may also build a repository.
 */
package com.sollazo.mobileobservatorypro.feature.search.domain.usecase;

import android.content.Context;

import com.sollazo.feature.location.domain.repository.LocationRepository;
import com.sollazo.mobileobservatorypro.data.local.FaintStarDatabaseManager;
import com.sollazo.mobileobservatorypro.feature.search.domain.repository.SearchRepository;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SkyAreaSearchUseCase_Factory implements Factory<SkyAreaSearchUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<JDPositionManager> jdPositionManagerProvider;

  /**
   * Typed on the SearchRepository interface, so any binding for that interface satisfies it, not
   * only SearchRepositoryImpl.
   */
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<FaintStarDatabaseManager> faintStarDatabaseManagerProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  /**
   * Private; create() is the only entry point, and the providers are kept without being called
   * until get().
   */
  private SkyAreaSearchUseCase_Factory(Provider<Context> contextProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<FaintStarDatabaseManager> faintStarDatabaseManagerProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.jdPositionManagerProvider = jdPositionManagerProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.faintStarDatabaseManagerProvider = faintStarDatabaseManagerProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public SkyAreaSearchUseCase get() {
    // Resolves all five providers again on each call, so two get() calls share a dependency only
    // if its provider returns the same object.
    return newInstance(contextProvider.get(), jdPositionManagerProvider.get(), searchRepositoryProvider.get(), faintStarDatabaseManagerProvider.get(), locationRepositoryProvider.get());
  }

  public static SkyAreaSearchUseCase_Factory create(Provider<Context> contextProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<FaintStarDatabaseManager> faintStarDatabaseManagerProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new SkyAreaSearchUseCase_Factory(contextProvider, jdPositionManagerProvider, searchRepositoryProvider, faintStarDatabaseManagerProvider, locationRepositoryProvider);
  }

  /**
   * The parameter order must match the SkyAreaSearchUseCase constructor; the three middle
   * arguments differ in type, so a swapped order fails to compile instead of passing wrong values.
   */
  public static SkyAreaSearchUseCase newInstance(Context context,
      JDPositionManager jdPositionManager, SearchRepository searchRepository,
      FaintStarDatabaseManager faintStarDatabaseManager, LocationRepository locationRepository) {
    return new SkyAreaSearchUseCase(context, jdPositionManager, searchRepository, faintStarDatabaseManager, locationRepository);
  }
}

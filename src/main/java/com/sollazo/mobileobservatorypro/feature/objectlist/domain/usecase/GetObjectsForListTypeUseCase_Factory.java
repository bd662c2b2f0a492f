/*
 * Assembles GetObjectsForListTypeUseCase from six dependencies: a Context, the JDPositionManager,
 * the favorite objects, favorite lists and previous objects repositories, and DateFormats.
 * create() captures one Provider per dependency, get() resolves all six at call time, and
 * newInstance forwards them to the use case constructor. The three stages must keep the same
 * argument order, since several parameters share no type that the compiler could use to catch a
 * swap only between like-typed ones; here every type differs, so a mismatch fails to compile.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase;

import android.content.Context;

import com.sollazo.mobileobservatorypro.feature.favoritelists.data.repository.FavoriteListsRepository;
import com.sollazo.mobileobservatorypro.feature.favorites.data.repository.FavoriteObjectsRepository;
import com.sollazo.mobileobservatorypro.feature.favorites.data.repository.PreviousObjectsRepository;
import com.sollazo.mobileobservatorypro.format.DateFormats;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetObjectsForListTypeUseCase_Factory implements Factory<GetObjectsForListTypeUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<JDPositionManager> jdPositionManagerProvider;

  private final Provider<FavoriteObjectsRepository> favoriteObjectsRepositoryProvider;

  private final Provider<FavoriteListsRepository> favoriteListsRepositoryProvider;

  private final Provider<PreviousObjectsRepository> previousObjectsRepositoryProvider;

  private final Provider<DateFormats> dateFormatsProvider;

  /**
   * Private so that instances come only from create(); each field is final and set once here.
   */
  private GetObjectsForListTypeUseCase_Factory(Provider<Context> contextProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<FavoriteObjectsRepository> favoriteObjectsRepositoryProvider,
      Provider<FavoriteListsRepository> favoriteListsRepositoryProvider,
      Provider<PreviousObjectsRepository> previousObjectsRepositoryProvider,
      Provider<DateFormats> dateFormatsProvider) {
    this.contextProvider = contextProvider;
    this.jdPositionManagerProvider = jdPositionManagerProvider;
    this.favoriteObjectsRepositoryProvider = favoriteObjectsRepositoryProvider;
    this.favoriteListsRepositoryProvider = favoriteListsRepositoryProvider;
    this.previousObjectsRepositoryProvider = previousObjectsRepositoryProvider;
    this.dateFormatsProvider = dateFormatsProvider;
  }

  /**
   * Resolves every provider in declaration order and builds a new use case per call. Any provider
   * that throws stops construction before the constructor runs.
   */
  @Override
  public GetObjectsForListTypeUseCase get() {
    return newInstance(contextProvider.get(), jdPositionManagerProvider.get(), favoriteObjectsRepositoryProvider.get(), favoriteListsRepositoryProvider.get(), previousObjectsRepositoryProvider.get(), dateFormatsProvider.get());
  }

  /**
   * Takes providers rather than instances, so no dependency is resolved until get() is first
   * called.
   */
  public static GetObjectsForListTypeUseCase_Factory create(Provider<Context> contextProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<FavoriteObjectsRepository> favoriteObjectsRepositoryProvider,
      Provider<FavoriteListsRepository> favoriteListsRepositoryProvider,
      Provider<PreviousObjectsRepository> previousObjectsRepositoryProvider,
      Provider<DateFormats> dateFormatsProvider) {
    return new GetObjectsForListTypeUseCase_Factory(contextProvider, jdPositionManagerProvider, favoriteObjectsRepositoryProvider, favoriteListsRepositoryProvider, previousObjectsRepositoryProvider, dateFormatsProvider);
  }

  /**
   * Builds the use case directly from resolved objects, for callers that already hold all six
   * dependencies; argument order matches the use case constructor: context, position manager,
   * favorite objects, favorite lists, previous objects, date formats.
   */
  public static GetObjectsForListTypeUseCase newInstance(Context context,
      JDPositionManager jdPositionManager, FavoriteObjectsRepository favoriteObjectsRepository,
      FavoriteListsRepository favoriteListsRepository,
      PreviousObjectsRepository previousObjectsRepository, DateFormats dateFormats) {
    return new GetObjectsForListTypeUseCase(context, jdPositionManager, favoriteObjectsRepository, favoriteListsRepository, previousObjectsRepository, dateFormats);
  }
}

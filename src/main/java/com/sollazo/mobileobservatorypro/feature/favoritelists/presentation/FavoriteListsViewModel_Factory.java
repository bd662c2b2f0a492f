/*
 * Supplies FavoriteListsViewModel to Dagger from six providers: the list repository, a
 * JDPositionManager, SharedPreferences, a Context, and the favorite-object and seen-it DAOs.
 * create only stores the providers. get pulls one value from each and passes them to newInstance,
 * which calls the view model constructor. The argument order must match in all three places.
 */
package com.sollazo.mobileobservatorypro.feature.favoritelists.presentation;

import android.content.Context;
import android.content.SharedPreferences;

import com.sollazo.mobileobservatorypro.feature.favoritelists.data.repository.FavoriteListsRepository;
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteObjectDao;
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.SeenItObjectDao;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FavoriteListsViewModel_Factory implements Factory<FavoriteListsViewModel> {
  private final Provider<FavoriteListsRepository> repositoryProvider;

  private final Provider<JDPositionManager> jdPositionManagerProvider;

  /**
   * SharedPreferences and Context are injected as given; which preferences file or context arrives
   * is decided by whatever binds them.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FavoriteObjectDao> favoriteObjectDaoProvider;

  private final Provider<SeenItObjectDao> seenItObjectDaoProvider;

  /**
   * Private, so instances come only through create.
   */
  private FavoriteListsViewModel_Factory(Provider<FavoriteListsRepository> repositoryProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Context> contextProvider,
      Provider<FavoriteObjectDao> favoriteObjectDaoProvider,
      Provider<SeenItObjectDao> seenItObjectDaoProvider) {
    this.repositoryProvider = repositoryProvider;
    this.jdPositionManagerProvider = jdPositionManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.contextProvider = contextProvider;
    this.favoriteObjectDaoProvider = favoriteObjectDaoProvider;
    this.seenItObjectDaoProvider = seenItObjectDaoProvider;
  }

  @Override
  public FavoriteListsViewModel get() {
    // Each get asks every provider again and builds a new view model. Providers are read in
    // constructor order, repository first and SeenItObjectDao last.
    return newInstance(repositoryProvider.get(), jdPositionManagerProvider.get(), sharedPreferencesProvider.get(), contextProvider.get(), favoriteObjectDaoProvider.get(), seenItObjectDaoProvider.get());
  }

  public static FavoriteListsViewModel_Factory create(
      Provider<FavoriteListsRepository> repositoryProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Context> contextProvider,
      Provider<FavoriteObjectDao> favoriteObjectDaoProvider,
      Provider<SeenItObjectDao> seenItObjectDaoProvider) {
    return new FavoriteListsViewModel_Factory(repositoryProvider, jdPositionManagerProvider, sharedPreferencesProvider, contextProvider, favoriteObjectDaoProvider, seenItObjectDaoProvider);
  }

  /**
   * Static entry point that bypasses the providers, for callers that already hold all six
   * dependencies.
   */
  public static FavoriteListsViewModel newInstance(FavoriteListsRepository repository,
      JDPositionManager jdPositionManager, SharedPreferences sharedPreferences, Context context,
      FavoriteObjectDao favoriteObjectDao, SeenItObjectDao seenItObjectDao) {
    return new FavoriteListsViewModel(repository, jdPositionManager, sharedPreferences, context, favoriteObjectDao, seenItObjectDao);
  }
}

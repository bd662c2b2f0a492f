/*
 * Supplies AddToFavoriteListViewModel to Dagger from a single FavoriteListsRepository provider.
 * create stores the provider, get pulls a repository from it on each call, and newInstance passes
 * that repository to the view model constructor.
 */
package com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components;

import com.sollazo.mobileobservatorypro.feature.favoritelists.data.repository.FavoriteListsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddToFavoriteListViewModel_Factory implements Factory<AddToFavoriteListViewModel> {
  private final Provider<FavoriteListsRepository> repositoryProvider;

  private AddToFavoriteListViewModel_Factory(
      Provider<FavoriteListsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddToFavoriteListViewModel get() {
    // A new view model is constructed on every get; whether the repository is shared depends on
    // its binding.
    return newInstance(repositoryProvider.get());
  }

  public static AddToFavoriteListViewModel_Factory create(
      Provider<FavoriteListsRepository> repositoryProvider) {
    return new AddToFavoriteListViewModel_Factory(repositoryProvider);
  }

  public static AddToFavoriteListViewModel newInstance(FavoriteListsRepository repository) {
    return new AddToFavoriteListViewModel(repository);
  }
}

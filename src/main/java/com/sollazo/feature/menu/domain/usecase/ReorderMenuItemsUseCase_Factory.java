/*
 * Dagger factory for ReorderMenuItemsUseCase, built from a MenuRepository. create wraps the
 * repository's Provider. get resolves it each time and constructs a fresh use case, leaving any
 * reuse of the repository to that Provider.
 */
package com.sollazo.feature.menu.domain.usecase;

import com.sollazo.feature.menu.domain.repository.MenuRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReorderMenuItemsUseCase_Factory implements Factory<ReorderMenuItemsUseCase> {
  private final Provider<MenuRepository> menuRepositoryProvider;

  private ReorderMenuItemsUseCase_Factory(Provider<MenuRepository> menuRepositoryProvider) {
    this.menuRepositoryProvider = menuRepositoryProvider;
  }

  @Override
  public ReorderMenuItemsUseCase get() {
    return newInstance(menuRepositoryProvider.get());
  }

  public static ReorderMenuItemsUseCase_Factory create(
      Provider<MenuRepository> menuRepositoryProvider) {
    return new ReorderMenuItemsUseCase_Factory(menuRepositoryProvider);
  }

  /**
   * Direct constructor call without a Provider.
   */
  public static ReorderMenuItemsUseCase newInstance(MenuRepository menuRepository) {
    return new ReorderMenuItemsUseCase(menuRepository);
  }
}

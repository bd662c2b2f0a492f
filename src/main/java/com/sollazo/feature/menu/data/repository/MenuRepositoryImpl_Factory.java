/*
 * Dagger factory for MenuRepositoryImpl, whose one dependency is the menu local data source.
 * create wraps the provider. get resolves it on each call and passes it to newInstance, so this
 * factory caches no repository.
 */
package com.sollazo.feature.menu.data.repository;

import com.sollazo.feature.menu.data.datasource.MenuLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MenuRepositoryImpl_Factory implements Factory<MenuRepositoryImpl> {
  private final Provider<MenuLocalDataSource> localDataSourceProvider;

  private MenuRepositoryImpl_Factory(Provider<MenuLocalDataSource> localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public MenuRepositoryImpl get() {
    return newInstance(localDataSourceProvider.get());
  }

  public static MenuRepositoryImpl_Factory create(
      Provider<MenuLocalDataSource> localDataSourceProvider) {
    return new MenuRepositoryImpl_Factory(localDataSourceProvider);
  }

  /**
   * Plain constructor call that needs no provider.
   */
  public static MenuRepositoryImpl newInstance(MenuLocalDataSource localDataSource) {
    return new MenuRepositoryImpl(localDataSource);
  }
}

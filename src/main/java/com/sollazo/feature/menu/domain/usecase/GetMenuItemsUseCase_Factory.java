package com.sollazo.feature.menu.domain.usecase;

import android.content.Context;

import com.sollazo.feature.menu.domain.repository.MenuRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for GetMenuItemsUseCase, which needs a MenuRepository and a Context. create
 * stores both providers. get resolves them on each call, repository first and context second,
 * matching the constructor's parameter order, and returns a new use case.
 */
public final class GetMenuItemsUseCase_Factory implements Factory<GetMenuItemsUseCase> {
  private final Provider<MenuRepository> menuRepositoryProvider;

  private final Provider<Context> contextProvider;

  private GetMenuItemsUseCase_Factory(Provider<MenuRepository> menuRepositoryProvider,
      Provider<Context> contextProvider) {
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetMenuItemsUseCase get() {
    return newInstance(menuRepositoryProvider.get(), contextProvider.get());
  }

  public static GetMenuItemsUseCase_Factory create(Provider<MenuRepository> menuRepositoryProvider,
      Provider<Context> contextProvider) {
    return new GetMenuItemsUseCase_Factory(menuRepositoryProvider, contextProvider);
  }

  /**
   * Arguments go to the constructor in the same order, repository then context. Swapping the
   * parameters here would not compile, because the two types differ.
   */
  public static GetMenuItemsUseCase newInstance(MenuRepository menuRepository, Context context) {
    return new GetMenuItemsUseCase(menuRepository, context);
  }
}

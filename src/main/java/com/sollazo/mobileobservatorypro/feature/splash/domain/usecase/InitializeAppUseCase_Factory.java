/*
 * Supplies InitializeAppUseCase objects to Dagger from two providers, one for a Context and one
 * for AppInitializationRepository. create stores both, and get pulls one value from each and
 * passes them to newInstance. newInstance calls the use case constructor, so each get builds a new
 * use case.
 */
package com.sollazo.mobileobservatorypro.feature.splash.domain.usecase;

import android.content.Context;

import com.sollazo.mobileobservatorypro.feature.splash.domain.repository.AppInitializationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InitializeAppUseCase_Factory implements Factory<InitializeAppUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<AppInitializationRepository> repositoryProvider;

  private InitializeAppUseCase_Factory(Provider<Context> contextProvider,
      Provider<AppInitializationRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InitializeAppUseCase get() {
    // Java evaluates arguments left to right, so the Context is fetched before the repository; if
    // the context provider throws, the repository provider is not called.
    return newInstance(contextProvider.get(), repositoryProvider.get());
  }

  public static InitializeAppUseCase_Factory create(Provider<Context> contextProvider,
      Provider<AppInitializationRepository> repositoryProvider) {
    return new InitializeAppUseCase_Factory(contextProvider, repositoryProvider);
  }

  public static InitializeAppUseCase newInstance(Context context,
      AppInitializationRepository repository) {
    return new InitializeAppUseCase(context, repository);
  }
}

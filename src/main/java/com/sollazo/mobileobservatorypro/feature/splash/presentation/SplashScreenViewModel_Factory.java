/*
 * Builds SplashScreenViewModel for Dagger from providers of its two use cases. create is the only
 * route to a factory because the constructor is private. get fetches an InitializeAppUseCase and
 * then a GetVersionInfoUseCase, and newInstance passes them to the view model constructor, so
 * every get returns a new view model.
 */
package com.sollazo.mobileobservatorypro.feature.splash.presentation;

import com.sollazo.mobileobservatorypro.feature.splash.domain.usecase.GetVersionInfoUseCase;
import com.sollazo.mobileobservatorypro.feature.splash.domain.usecase.InitializeAppUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SplashScreenViewModel_Factory implements Factory<SplashScreenViewModel> {
  private final Provider<InitializeAppUseCase> initializeAppUseCaseProvider;

  private final Provider<GetVersionInfoUseCase> getVersionInfoUseCaseProvider;

  private SplashScreenViewModel_Factory(
      Provider<InitializeAppUseCase> initializeAppUseCaseProvider,
      Provider<GetVersionInfoUseCase> getVersionInfoUseCaseProvider) {
    this.initializeAppUseCaseProvider = initializeAppUseCaseProvider;
    this.getVersionInfoUseCaseProvider = getVersionInfoUseCaseProvider;
  }

  @Override
  public SplashScreenViewModel get() {
    return newInstance(initializeAppUseCaseProvider.get(), getVersionInfoUseCaseProvider.get());
  }

  public static SplashScreenViewModel_Factory create(
      Provider<InitializeAppUseCase> initializeAppUseCaseProvider,
      Provider<GetVersionInfoUseCase> getVersionInfoUseCaseProvider) {
    return new SplashScreenViewModel_Factory(initializeAppUseCaseProvider, getVersionInfoUseCaseProvider);
  }

  /**
   * Argument order here must match the SplashScreenViewModel constructor, and get and create keep
   * the same initialize-then-version order.
   */
  public static SplashScreenViewModel newInstance(InitializeAppUseCase initializeAppUseCase,
      GetVersionInfoUseCase getVersionInfoUseCase) {
    return new SplashScreenViewModel(initializeAppUseCase, getVersionInfoUseCase);
  }
}

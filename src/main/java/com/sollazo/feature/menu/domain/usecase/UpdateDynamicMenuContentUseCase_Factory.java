/*
 * Dagger factory for UpdateDynamicMenuContentUseCase. Its one dependency is another use case,
 * GetCelestialObjectInfoUseCase, so building it first resolves that use case through its Provider.
 * create stores the Provider, and each get call produces a new instance via newInstance.
 */
package com.sollazo.feature.menu.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpdateDynamicMenuContentUseCase_Factory implements Factory<UpdateDynamicMenuContentUseCase> {
  private final Provider<GetCelestialObjectInfoUseCase> getCelestialObjectInfoUseCaseProvider;

  private UpdateDynamicMenuContentUseCase_Factory(
      Provider<GetCelestialObjectInfoUseCase> getCelestialObjectInfoUseCaseProvider) {
    this.getCelestialObjectInfoUseCaseProvider = getCelestialObjectInfoUseCaseProvider;
  }

  @Override
  public UpdateDynamicMenuContentUseCase get() {
    // Resolving here on each get call means the inner use case's creation follows whatever scoping
    // its Provider applies.
    return newInstance(getCelestialObjectInfoUseCaseProvider.get());
  }

  public static UpdateDynamicMenuContentUseCase_Factory create(
      Provider<GetCelestialObjectInfoUseCase> getCelestialObjectInfoUseCaseProvider) {
    return new UpdateDynamicMenuContentUseCase_Factory(getCelestialObjectInfoUseCaseProvider);
  }

  public static UpdateDynamicMenuContentUseCase newInstance(
      GetCelestialObjectInfoUseCase getCelestialObjectInfoUseCase) {
    return new UpdateDynamicMenuContentUseCase(getCelestialObjectInfoUseCase);
  }
}

/*
 * Dagger factory for GetCelestialObjectInfoUseCase, which needs one ICelestialObjectInfoProvider.
 * create stores a Provider for it. get looks it up anew each time and builds a fresh use case
 * through newInstance.
 */
package com.sollazo.feature.menu.domain.usecase;

import com.sollazo.data.provider.ICelestialObjectInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetCelestialObjectInfoUseCase_Factory implements Factory<GetCelestialObjectInfoUseCase> {
  private final Provider<ICelestialObjectInfoProvider> celestialObjectInfoProvider;

  private GetCelestialObjectInfoUseCase_Factory(
      Provider<ICelestialObjectInfoProvider> celestialObjectInfoProvider) {
    this.celestialObjectInfoProvider = celestialObjectInfoProvider;
  }

  @Override
  public GetCelestialObjectInfoUseCase get() {
    // Resolved at get time rather than at create time, so the provider's own scoping decides
    // whether instances are shared.
    return newInstance(celestialObjectInfoProvider.get());
  }

  public static GetCelestialObjectInfoUseCase_Factory create(
      Provider<ICelestialObjectInfoProvider> celestialObjectInfoProvider) {
    return new GetCelestialObjectInfoUseCase_Factory(celestialObjectInfoProvider);
  }

  public static GetCelestialObjectInfoUseCase newInstance(
      ICelestialObjectInfoProvider celestialObjectInfoProvider) {
    return new GetCelestialObjectInfoUseCase(celestialObjectInfoProvider);
  }
}

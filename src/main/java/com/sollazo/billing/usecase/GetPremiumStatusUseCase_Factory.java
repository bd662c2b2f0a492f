/*
 * Supplies GetPremiumStatusUseCase to Dagger: get() asks the stored provider for a
 * PremiumStatusManager and passes it to newInstance, which holds the only constructor call.
 */
package com.sollazo.billing.usecase;

import com.sollazo.billing.manager.PremiumStatusManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetPremiumStatusUseCase_Factory implements Factory<GetPremiumStatusUseCase> {
  private final Provider<PremiumStatusManager> premiumStatusManagerProvider;

  private GetPremiumStatusUseCase_Factory(Provider<PremiumStatusManager> premiumStatusManagerProvider) {
    this.premiumStatusManagerProvider = premiumStatusManagerProvider;
  }

  @Override
  public GetPremiumStatusUseCase get() {
    // Each call yields a new use case, since nothing is cached in this factory, so repeated
    // injection gives distinct objects.
    return newInstance(premiumStatusManagerProvider.get());
  }

  public static GetPremiumStatusUseCase_Factory create(
      Provider<PremiumStatusManager> premiumStatusManagerProvider) {
    return new GetPremiumStatusUseCase_Factory(premiumStatusManagerProvider);
  }

  public static GetPremiumStatusUseCase newInstance(PremiumStatusManager premiumStatusManager) {
    return new GetPremiumStatusUseCase(premiumStatusManager);
  }
}

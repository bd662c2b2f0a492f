/*
 * Produces GetSupporterProductsUseCase objects for Dagger, each built around a
 * PremiumStatusManager fetched from the stored provider when get() runs.
 */
package com.sollazo.billing.usecase;

import com.sollazo.billing.manager.PremiumStatusManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetSupporterProductsUseCase_Factory implements Factory<GetSupporterProductsUseCase> {
  private final Provider<PremiumStatusManager> premiumStatusManagerProvider;

  private GetSupporterProductsUseCase_Factory(Provider<PremiumStatusManager> premiumStatusManagerProvider) {
    this.premiumStatusManagerProvider = premiumStatusManagerProvider;
  }

  @Override
  public GetSupporterProductsUseCase get() {
    return newInstance(premiumStatusManagerProvider.get());
  }

  public static GetSupporterProductsUseCase_Factory create(
      Provider<PremiumStatusManager> premiumStatusManagerProvider) {
    return new GetSupporterProductsUseCase_Factory(premiumStatusManagerProvider);
  }

  /**
   * Static entry for direct construction without a provider; get() goes through here too, so a
   * change to the use case constructor's parameters means changing this signature and the provider
   * field together.
   */
  public static GetSupporterProductsUseCase newInstance(PremiumStatusManager premiumStatusManager) {
    return new GetSupporterProductsUseCase(premiumStatusManager);
  }
}

/*
 * Creates GetProductsUseCase for Dagger from a PremiumStatusManager provider: create() wraps the
 * provider, and get() resolves it and delegates to newInstance.
 */
package com.sollazo.billing.usecase;

import com.sollazo.billing.manager.PremiumStatusManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetProductsUseCase_Factory implements Factory<GetProductsUseCase> {
  private final Provider<PremiumStatusManager> premiumStatusManagerProvider;

  private GetProductsUseCase_Factory(Provider<PremiumStatusManager> premiumStatusManagerProvider) {
    this.premiumStatusManagerProvider = premiumStatusManagerProvider;
  }

  @Override
  public GetProductsUseCase get() {
    return newInstance(premiumStatusManagerProvider.get());
  }

  /**
   * The constructor is private, so create() is the only way to obtain this factory; it stores the
   * provider without resolving it, leaving the manager lookup to get().
   */
  public static GetProductsUseCase_Factory create(
      Provider<PremiumStatusManager> premiumStatusManagerProvider) {
    return new GetProductsUseCase_Factory(premiumStatusManagerProvider);
  }

  public static GetProductsUseCase newInstance(PremiumStatusManager premiumStatusManager) {
    return new GetProductsUseCase(premiumStatusManager);
  }
}

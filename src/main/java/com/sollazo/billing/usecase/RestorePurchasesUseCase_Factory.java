/*
 * Supplies RestorePurchasesUseCase to Dagger by resolving the stored PremiumStatusManager provider
 * in get() and passing the manager to newInstance.
 */
package com.sollazo.billing.usecase;

import com.sollazo.billing.manager.PremiumStatusManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RestorePurchasesUseCase_Factory implements Factory<RestorePurchasesUseCase> {
  private final Provider<PremiumStatusManager> premiumStatusManagerProvider;

  /**
   * Private, so instances come only from create(); the provider is kept unresolved until get(), so
   * no manager is requested when the factory itself is built.
   */
  private RestorePurchasesUseCase_Factory(
      Provider<PremiumStatusManager> premiumStatusManagerProvider) {
    this.premiumStatusManagerProvider = premiumStatusManagerProvider;
  }

  @Override
  public RestorePurchasesUseCase get() {
    return newInstance(premiumStatusManagerProvider.get());
  }

  public static RestorePurchasesUseCase_Factory create(
      Provider<PremiumStatusManager> premiumStatusManagerProvider) {
    return new RestorePurchasesUseCase_Factory(premiumStatusManagerProvider);
  }

  public static RestorePurchasesUseCase newInstance(
      PremiumStatusManager premiumStatusManager) {
    return new RestorePurchasesUseCase(premiumStatusManager);
  }
}

/*
 * Builds CheckPremiumAccessUseCase objects for Dagger: each get() pulls a PremiumStatusManager
 * from the held provider and hands it to newInstance, the one place the use case constructor is
 * called.
 */
package com.sollazo.billing.usecase;

import com.sollazo.billing.manager.PremiumStatusManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CheckPremiumAccessUseCase_Factory implements Factory<CheckPremiumAccessUseCase> {
  /**
   * Resolved anew on each get(), so whether separate use cases share one manager depends on how
   * this provider is scoped.
   */
  private final Provider<PremiumStatusManager> premiumStatusManagerProvider;

  private CheckPremiumAccessUseCase_Factory(Provider<PremiumStatusManager> premiumStatusManagerProvider) {
    this.premiumStatusManagerProvider = premiumStatusManagerProvider;
  }

  @Override
  public CheckPremiumAccessUseCase get() {
    return newInstance(premiumStatusManagerProvider.get());
  }

  public static CheckPremiumAccessUseCase_Factory create(
      Provider<PremiumStatusManager> premiumStatusManagerProvider) {
    return new CheckPremiumAccessUseCase_Factory(premiumStatusManagerProvider);
  }

  public static CheckPremiumAccessUseCase newInstance(PremiumStatusManager premiumStatusManager) {
    return new CheckPremiumAccessUseCase(premiumStatusManager);
  }
}

/*
 * Builds GetSupporterStatusUseCase for Dagger: the factory keeps a PremiumStatusManager provider,
 * and get() resolves it and then calls newInstance.
 */
package com.sollazo.billing.usecase;

import com.sollazo.billing.manager.PremiumStatusManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetSupporterStatusUseCase_Factory implements Factory<GetSupporterStatusUseCase> {
  private final Provider<PremiumStatusManager> premiumStatusManagerProvider;

  private GetSupporterStatusUseCase_Factory(
      Provider<PremiumStatusManager> premiumStatusManagerProvider) {
    this.premiumStatusManagerProvider = premiumStatusManagerProvider;
  }

  @Override
  public GetSupporterStatusUseCase get() {
    // The provider is consulted on every call rather than once in the constructor, so a scoped
    // provider hands back the same manager each time while an unscoped one may not.
    return newInstance(premiumStatusManagerProvider.get());
  }

  public static GetSupporterStatusUseCase_Factory create(
      Provider<PremiumStatusManager> premiumStatusManagerProvider) {
    return new GetSupporterStatusUseCase_Factory(premiumStatusManagerProvider);
  }

  public static GetSupporterStatusUseCase newInstance(
      PremiumStatusManager premiumStatusManager) {
    return new GetSupporterStatusUseCase(premiumStatusManager);
  }
}

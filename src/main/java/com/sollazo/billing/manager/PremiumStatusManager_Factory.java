/*
 * Builds PremiumStatusManager for Dagger from two providers, one for BillingRepository and one for
 * PremiumPreferences. Both are stored by create and resolved in get, then passed in that order to
 * newInstance and the constructor.
 */
package com.sollazo.billing.manager;

import com.sollazo.billing.repository.BillingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PremiumStatusManager_Factory implements Factory<PremiumStatusManager> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<PremiumPreferences> premiumPreferencesProvider;

  private PremiumStatusManager_Factory(Provider<BillingRepository> billingRepositoryProvider,
      Provider<PremiumPreferences> premiumPreferencesProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.premiumPreferencesProvider = premiumPreferencesProvider;
  }

  @Override
  public PremiumStatusManager get() {
    // Java evaluates arguments from left to right, so the billing repository is resolved before
    // the preferences on each call.
    return newInstance(billingRepositoryProvider.get(), premiumPreferencesProvider.get());
  }

  public static PremiumStatusManager_Factory create(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<PremiumPreferences> premiumPreferencesProvider) {
    return new PremiumStatusManager_Factory(billingRepositoryProvider, premiumPreferencesProvider);
  }

  /**
   * Parameter order must match the constructor, repository first and preferences second.
   */
  public static PremiumStatusManager newInstance(BillingRepository billingRepository,
      PremiumPreferences premiumPreferences) {
    return new PremiumStatusManager(billingRepository, premiumPreferences);
  }
}

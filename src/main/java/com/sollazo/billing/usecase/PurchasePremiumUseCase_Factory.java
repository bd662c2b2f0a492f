/*
 * Creates PurchasePremiumUseCase for Dagger from a BillingRepository provider: get() resolves the
 * repository and passes it to newInstance, the single place the constructor is invoked.
 */
package com.sollazo.billing.usecase;

import com.sollazo.billing.repository.BillingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PurchasePremiumUseCase_Factory implements Factory<PurchasePremiumUseCase> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  private PurchasePremiumUseCase_Factory(Provider<BillingRepository> billingRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public PurchasePremiumUseCase get() {
    // A new use case is built on every call, and it receives whatever repository the provider
    // returns at that moment.
    return newInstance(billingRepositoryProvider.get());
  }

  public static PurchasePremiumUseCase_Factory create(
      Provider<BillingRepository> billingRepositoryProvider) {
    return new PurchasePremiumUseCase_Factory(billingRepositoryProvider);
  }

  public static PurchasePremiumUseCase newInstance(BillingRepository billingRepository) {
    return new PurchasePremiumUseCase(billingRepository);
  }
}

/*
 * Supplies BillingRepositoryImpl to Dagger from a Context provider. The create method keeps the
 * provider, and get resolves a Context for each new repository.
 */
package com.sollazo.billing.repository;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BillingRepositoryImpl_Factory implements Factory<BillingRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private BillingRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingRepositoryImpl get() {
    // The provider is queried at call time, and each call returns a separate repository.
    return newInstance(contextProvider.get());
  }

  public static BillingRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new BillingRepositoryImpl_Factory(contextProvider);
  }

  public static BillingRepositoryImpl newInstance(Context context) {
    return new BillingRepositoryImpl(context);
  }
}

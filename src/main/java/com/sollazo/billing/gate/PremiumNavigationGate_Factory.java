/*
 * Supplies PremiumNavigationGate to Dagger, built around a PremiumStatusManager. A provider of the
 * manager is stored by create and resolved in get, and the result goes to newInstance, which only
 * calls the gate's constructor.
 */
package com.sollazo.billing.gate;

import com.sollazo.billing.manager.PremiumStatusManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PremiumNavigationGate_Factory implements Factory<PremiumNavigationGate> {
  private final Provider<PremiumStatusManager> premiumStatusManagerProvider;

  private PremiumNavigationGate_Factory(
      Provider<PremiumStatusManager> premiumStatusManagerProvider) {
    this.premiumStatusManagerProvider = premiumStatusManagerProvider;
  }

  @Override
  public PremiumNavigationGate get() {
    // The manager is taken from the provider at call time, so this factory holds no gate between
    // calls.
    return newInstance(premiumStatusManagerProvider.get());
  }

  public static PremiumNavigationGate_Factory create(
      Provider<PremiumStatusManager> premiumStatusManagerProvider) {
    return new PremiumNavigationGate_Factory(premiumStatusManagerProvider);
  }

  /**
   * Constructs a gate from a manager the caller already holds, without a provider.
   */
  public static PremiumNavigationGate newInstance(PremiumStatusManager premiumStatusManager) {
    return new PremiumNavigationGate(premiumStatusManager);
  }
}

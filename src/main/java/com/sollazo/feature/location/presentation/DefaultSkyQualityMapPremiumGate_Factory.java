/*
 * Builds DefaultSkyQualityMapPremiumGate objects for Dagger from a single PremiumNavigationGate
 * provider. create() wraps the provider in a factory, get() resolves it and hands the result to
 * newInstance(), which calls the constructor directly.
 */
package com.sollazo.feature.location.presentation;

import com.sollazo.billing.gate.PremiumNavigationGate;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DefaultSkyQualityMapPremiumGate_Factory implements Factory<DefaultSkyQualityMapPremiumGate> {
  private final Provider<PremiumNavigationGate> premiumNavigationGateProvider;

  private DefaultSkyQualityMapPremiumGate_Factory(
      Provider<PremiumNavigationGate> premiumNavigationGateProvider) {
    this.premiumNavigationGateProvider = premiumNavigationGateProvider;
  }

  @Override
  public DefaultSkyQualityMapPremiumGate get() {
    // The provider is asked again on every call, so each get() builds a fresh gate around whatever
    // PremiumNavigationGate the provider returns at that moment.
    return newInstance(premiumNavigationGateProvider.get());
  }

  public static DefaultSkyQualityMapPremiumGate_Factory create(
      Provider<PremiumNavigationGate> premiumNavigationGateProvider) {
    return new DefaultSkyQualityMapPremiumGate_Factory(premiumNavigationGateProvider);
  }

  public static DefaultSkyQualityMapPremiumGate newInstance(
      PremiumNavigationGate premiumNavigationGate) {
    return new DefaultSkyQualityMapPremiumGate(premiumNavigationGate);
  }
}

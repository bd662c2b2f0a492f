/*
 * Declares a Dagger Factory for MigrationFeatureFlags whose get() ends by throwing, so it yields
 * no instance.
 */
package com.sollazo.mobileobservatorypro.core.navigation;

import dagger.internal.Factory;

public final class NavigationModule_Companion_ProvideMigrationFeatureFlagsFactory implements Factory<MigrationFeatureFlags> {
  @Override
  public final MigrationFeatureFlags get() {
    throw null;
  }
}

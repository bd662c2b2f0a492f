/*
 * Dagger factory that builds a MigrationFeatureFlags from an injected Android Context. create()
 * wraps the Context provider, and each get() asks that provider for a Context and passes it to
 * newInstance, which calls the constructor. No instance is cached.
 */
package com.sollazo.mobileobservatorypro.core.navigation;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MigrationFeatureFlags_Factory implements Factory<MigrationFeatureFlags> {
  private final Provider<Context> contextProvider;

  private MigrationFeatureFlags_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MigrationFeatureFlags get() {
    return newInstance(contextProvider.get());
  }

  public static MigrationFeatureFlags_Factory create(Provider<Context> contextProvider) {
    return new MigrationFeatureFlags_Factory(contextProvider);
  }

  public static MigrationFeatureFlags newInstance(Context context) {
    return new MigrationFeatureFlags(context);
  }
}

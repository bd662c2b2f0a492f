/*
 * Dagger factory for VersionManager, built from an Android Context supplied by the held provider.
 */
package com.sollazo.mobileobservatorypro.data.manager;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VersionManager_Factory implements Factory<VersionManager> {
  private final Provider<Context> contextProvider;

  private VersionManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call resolves the Context again and constructs a new VersionManager.
   */
  @Override
  public VersionManager get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Only way to make the factory, since its constructor is private.
   */
  public static VersionManager_Factory create(Provider<Context> contextProvider) {
    return new VersionManager_Factory(contextProvider);
  }

  public static VersionManager newInstance(Context context) {
    return new VersionManager(context);
  }
}

/*
 * Dagger factory for WhatsNewManager, which needs an Android Context and a VersionManager. get
 * resolves both from their providers and passes them to newInstance.
 */
package com.sollazo.mobileobservatorypro.data.manager;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WhatsNewManager_Factory implements Factory<WhatsNewManager> {
  private final Provider<Context> contextProvider;

  private final Provider<VersionManager> versionManagerProvider;

  private WhatsNewManager_Factory(Provider<Context> contextProvider,
      Provider<VersionManager> versionManagerProvider) {
    this.contextProvider = contextProvider;
    this.versionManagerProvider = versionManagerProvider;
  }

  /**
   * The Context is resolved before the VersionManager. Each call builds a new WhatsNewManager;
   * whether it also gets a new VersionManager depends on that provider's binding.
   */
  @Override
  public WhatsNewManager get() {
    return newInstance(contextProvider.get(), versionManagerProvider.get());
  }

  public static WhatsNewManager_Factory create(Provider<Context> contextProvider,
      Provider<VersionManager> versionManagerProvider) {
    return new WhatsNewManager_Factory(contextProvider, versionManagerProvider);
  }

  public static WhatsNewManager newInstance(Context context, VersionManager versionManager) {
    return new WhatsNewManager(context, versionManager);
  }
}

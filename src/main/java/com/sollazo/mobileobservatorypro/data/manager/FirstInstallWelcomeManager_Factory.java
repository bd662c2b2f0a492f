/*
 * Dagger factory for FirstInstallWelcomeManager, whose only dependency is an Android Context taken
 * from the held provider.
 */
package com.sollazo.mobileobservatorypro.data.manager;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FirstInstallWelcomeManager_Factory implements Factory<FirstInstallWelcomeManager> {
  private final Provider<Context> contextProvider;

  private FirstInstallWelcomeManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Reads the Context provider on every call and returns a new manager each time.
   */
  @Override
  public FirstInstallWelcomeManager get() {
    return newInstance(contextProvider.get());
  }

  public static FirstInstallWelcomeManager_Factory create(Provider<Context> contextProvider) {
    return new FirstInstallWelcomeManager_Factory(contextProvider);
  }

  /**
   * Builds the manager directly from a Context the caller already has.
   */
  public static FirstInstallWelcomeManager newInstance(Context context) {
    return new FirstInstallWelcomeManager(context);
  }
}

/*
 * Creates TelescopeSessionManager objects for Dagger from a Context provider: create wraps the
 * provider, and each get fetches a Context and builds a new manager through newInstance.
 */
package com.sollazo.feature.telescope.domain.session;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TelescopeSessionManager_Factory implements Factory<TelescopeSessionManager> {
  private final Provider<Context> contextProvider;

  private TelescopeSessionManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TelescopeSessionManager get() {
    // The Context is looked up on every call, not when the factory is built.
    return newInstance(contextProvider.get());
  }

  public static TelescopeSessionManager_Factory create(Provider<Context> contextProvider) {
    return new TelescopeSessionManager_Factory(contextProvider);
  }

  public static TelescopeSessionManager newInstance(Context context) {
    return new TelescopeSessionManager(context);
  }
}

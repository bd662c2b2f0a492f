/*
 * Hands out TelescopeCommandExecutor objects that need no inputs; create always returns the one
 * factory held by InstanceHolder, and each get makes a new executor.
 */
package com.sollazo.feature.telescope.data.service;

import dagger.internal.Factory;

/**
 * Factory for TelescopeCommandExecutor.
 */
public final class TelescopeCommandExecutor_Factory implements Factory<TelescopeCommandExecutor> {
  @Override
  public TelescopeCommandExecutor get() {
    return newInstance();
  }

  public static TelescopeCommandExecutor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TelescopeCommandExecutor newInstance() {
    return new TelescopeCommandExecutor();
  }

  /**
   * Built lazily by JVM class initialization on first access to INSTANCE.
   */
  public static final class InstanceHolder {
    public static final TelescopeCommandExecutor_Factory INSTANCE = new TelescopeCommandExecutor_Factory();
  }
}

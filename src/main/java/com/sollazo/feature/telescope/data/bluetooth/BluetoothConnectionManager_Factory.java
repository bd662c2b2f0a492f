/*
 * Builds BluetoothConnectionManager instances for dependency injection, pulling a Context from the
 * stored provider each time get runs.
 */
package com.sollazo.feature.telescope.data.bluetooth;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Factory for BluetoothConnectionManager.
 */
public final class BluetoothConnectionManager_Factory implements Factory<BluetoothConnectionManager> {
  /**
   * Kept for the factory's lifetime and read on every get, never in the constructor.
   */
  private final Provider<Context> contextProvider;

  private BluetoothConnectionManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BluetoothConnectionManager get() {
    return newInstance(contextProvider.get());
  }

  /**
   * The only way to obtain a factory, since the constructor is private; each call returns a new
   * one.
   */
  public static BluetoothConnectionManager_Factory create(Provider<Context> contextProvider) {
    return new BluetoothConnectionManager_Factory(contextProvider);
  }

  public static BluetoothConnectionManager newInstance(Context context) {
    return new BluetoothConnectionManager(context);
  }
}

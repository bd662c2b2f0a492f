/*
 * Creates BluetoothPermissionHelper objects for dependency injection: get asks the Context
 * provider for a context each time and passes it to newInstance, which calls the constructor
 * directly.
 */
package com.sollazo.feature.telescope.data.bluetooth;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BluetoothPermissionHelper_Factory implements Factory<BluetoothPermissionHelper> {
  private final Provider<Context> contextProvider;

  private BluetoothPermissionHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BluetoothPermissionHelper get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Wraps the provider in a new factory per call; the private constructor forces use of this
   * method.
   */
  public static BluetoothPermissionHelper_Factory create(Provider<Context> contextProvider) {
    return new BluetoothPermissionHelper_Factory(contextProvider);
  }

  public static BluetoothPermissionHelper newInstance(Context context) {
    return new BluetoothPermissionHelper(context);
  }
}

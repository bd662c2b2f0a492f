/*
 * Builds SensorFusionWrapper objects from an Android Context: create stores a Context provider,
 * and get reads it and passes the result to newInstance, which runs the constructor.
 */
package com.sollazo.mobileobservatorypro.data.sensor.wrapper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SensorFusionWrapper_Factory implements Factory<SensorFusionWrapper> {
  private final Provider<Context> contextProvider;

  private SensorFusionWrapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SensorFusionWrapper get() {
    // Every call constructs a new wrapper, and the Context is fetched again from its provider each
    // time.
    return newInstance(contextProvider.get());
  }

  public static SensorFusionWrapper_Factory create(Provider<Context> contextProvider) {
    return new SensorFusionWrapper_Factory(contextProvider);
  }

  public static SensorFusionWrapper newInstance(Context context) {
    return new SensorFusionWrapper(context);
  }
}

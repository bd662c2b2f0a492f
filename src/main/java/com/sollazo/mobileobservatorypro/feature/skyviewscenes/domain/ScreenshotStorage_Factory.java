/*
 * Dagger factory that makes a ScreenshotStorage from an Android Context: get reads the context
 * provider on each call and passes the result to newInstance, which calls the constructor.
 */
package com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ScreenshotStorage_Factory implements Factory<ScreenshotStorage> {
  private final Provider<Context> contextProvider;

  private ScreenshotStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ScreenshotStorage get() {
    // Each call builds a new ScreenshotStorage.
    return newInstance(contextProvider.get());
  }

  public static ScreenshotStorage_Factory create(Provider<Context> contextProvider) {
    return new ScreenshotStorage_Factory(contextProvider);
  }

  public static ScreenshotStorage newInstance(Context context) {
    return new ScreenshotStorage(context);
  }
}

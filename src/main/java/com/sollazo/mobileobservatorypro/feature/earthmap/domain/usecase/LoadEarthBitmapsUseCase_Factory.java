/*
 * Builds LoadEarthBitmapsUseCase for Dagger, whose only dependency is an Android Context. create()
 * keeps the Context provider, and each get() fetches a Context from it and constructs the use case
 * through newInstance.
 */
package com.sollazo.mobileobservatorypro.feature.earthmap.domain.usecase;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoadEarthBitmapsUseCase_Factory implements Factory<LoadEarthBitmapsUseCase> {
  private final Provider<Context> contextProvider;

  private LoadEarthBitmapsUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LoadEarthBitmapsUseCase get() {
    // Which Context arrives here is set by the binding behind contextProvider; this factory does
    // not choose one itself.
    return newInstance(contextProvider.get());
  }

  public static LoadEarthBitmapsUseCase_Factory create(Provider<Context> contextProvider) {
    return new LoadEarthBitmapsUseCase_Factory(contextProvider);
  }

  public static LoadEarthBitmapsUseCase newInstance(Context context) {
    return new LoadEarthBitmapsUseCase(context);
  }
}

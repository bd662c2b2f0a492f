/*
 * Makes CalculateYearVisibilityBarDataUseCase instances from one Context provider. The provider is
 * captured once by create(), read on every get(), and bypassed entirely by newInstance, which
 * takes the Context as a plain argument.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CalculateYearVisibilityBarDataUseCase_Factory implements Factory<CalculateYearVisibilityBarDataUseCase> {
  private final Provider<Context> contextProvider;

  private CalculateYearVisibilityBarDataUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * A new use case comes back from every call, and the Context comes from a fresh provider lookup
   * each time rather than being cached in the factory.
   */
  @Override
  public CalculateYearVisibilityBarDataUseCase get() {
    return newInstance(contextProvider.get());
  }

  public static CalculateYearVisibilityBarDataUseCase_Factory create(
      Provider<Context> contextProvider) {
    return new CalculateYearVisibilityBarDataUseCase_Factory(contextProvider);
  }

  public static CalculateYearVisibilityBarDataUseCase newInstance(Context context) {
    return new CalculateYearVisibilityBarDataUseCase(context);
  }
}

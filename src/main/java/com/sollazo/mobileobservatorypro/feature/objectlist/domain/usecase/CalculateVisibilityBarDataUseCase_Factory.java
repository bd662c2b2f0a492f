/*
 * Creates CalculateVisibilityBarDataUseCase objects whose only dependency is a Context taken from
 * the stored provider. The private constructor leaves create() as the sole entry point, and
 * newInstance skips the provider when a Context is already at hand.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CalculateVisibilityBarDataUseCase_Factory implements Factory<CalculateVisibilityBarDataUseCase> {
  private final Provider<Context> contextProvider;

  private CalculateVisibilityBarDataUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * The Context is resolved at call time rather than at construction, so a factory made before the
   * Context binding is ready still works later.
   */
  @Override
  public CalculateVisibilityBarDataUseCase get() {
    return newInstance(contextProvider.get());
  }

  public static CalculateVisibilityBarDataUseCase_Factory create(
      Provider<Context> contextProvider) {
    return new CalculateVisibilityBarDataUseCase_Factory(contextProvider);
  }

  public static CalculateVisibilityBarDataUseCase newInstance(Context context) {
    return new CalculateVisibilityBarDataUseCase(context);
  }
}

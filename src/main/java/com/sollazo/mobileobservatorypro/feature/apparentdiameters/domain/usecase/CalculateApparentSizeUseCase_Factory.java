/*
 * Builds CalculateApparentSizeUseCase objects from a Context held by a provider. create wraps the
 * provider, and each get() reads it again and constructs a fresh use case through newInstance.
 */
package com.sollazo.mobileobservatorypro.feature.apparentdiameters.domain.usecase;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CalculateApparentSizeUseCase_Factory implements Factory<CalculateApparentSizeUseCase> {
  private final Provider<Context> contextProvider;

  private CalculateApparentSizeUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CalculateApparentSizeUseCase get() {
    return newInstance(contextProvider.get());
  }

  public static CalculateApparentSizeUseCase_Factory create(Provider<Context> contextProvider) {
    return new CalculateApparentSizeUseCase_Factory(contextProvider);
  }

  /**
   * Lets callers that already hold a Context build the use case without a provider.
   */
  public static CalculateApparentSizeUseCase newInstance(Context context) {
    return new CalculateApparentSizeUseCase(context);
  }
}

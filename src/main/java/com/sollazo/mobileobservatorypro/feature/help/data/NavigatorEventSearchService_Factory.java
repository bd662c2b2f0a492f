/*
 * Supplies NavigatorEventSearchService instances for Dagger from three providers: a Context,
 * DateFormats and a CalculateEclipsesUseCase from the eclipses feature. create wraps the
 * providers. get resolves them in constructor order and passes them to newInstance, which calls
 * the constructor.
 */
package com.sollazo.mobileobservatorypro.feature.help.data;

import android.content.Context;

import com.sollazo.feature.eclipses.domain.usecase.CalculateEclipsesUseCase;
import com.sollazo.mobileobservatorypro.format.DateFormats;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NavigatorEventSearchService_Factory implements Factory<NavigatorEventSearchService> {
  private final Provider<Context> contextProvider;

  private final Provider<DateFormats> dateFormatsProvider;

  /**
   * Its type lives in a different package from the rest of this app's code, so it must be bound
   * somewhere in the Dagger graph for this provider to resolve.
   */
  private final Provider<CalculateEclipsesUseCase> calculateEclipsesUseCaseProvider;

  private NavigatorEventSearchService_Factory(Provider<Context> contextProvider,
      Provider<DateFormats> dateFormatsProvider,
      Provider<CalculateEclipsesUseCase> calculateEclipsesUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.dateFormatsProvider = dateFormatsProvider;
    this.calculateEclipsesUseCaseProvider = calculateEclipsesUseCaseProvider;
  }

  @Override
  public NavigatorEventSearchService get() {
    // Providers are called once each, left to right, and a new service is built per call.
    return newInstance(contextProvider.get(), dateFormatsProvider.get(), calculateEclipsesUseCaseProvider.get());
  }

  public static NavigatorEventSearchService_Factory create(Provider<Context> contextProvider,
      Provider<DateFormats> dateFormatsProvider,
      Provider<CalculateEclipsesUseCase> calculateEclipsesUseCaseProvider) {
    return new NavigatorEventSearchService_Factory(contextProvider, dateFormatsProvider, calculateEclipsesUseCaseProvider);
  }

  /**
   * Static route for callers that already hold the three dependencies and need no providers.
   */
  public static NavigatorEventSearchService newInstance(Context context, DateFormats dateFormats,
      CalculateEclipsesUseCase calculateEclipsesUseCase) {
    return new NavigatorEventSearchService(context, dateFormats, calculateEclipsesUseCase);
  }
}

package com.sollazo.mobileobservatorypro.domain.usecase;

import android.content.Context;

import com.sollazo.mobileobservatorypro.format.DateFormats;

import dagger.internal.Factory;
import dagger.internal.Provider;


/**
 * Supplies CalculateEventTimeOptionsUseCase from a context and date formats (the use case runs on
 * Dispatchers.IO itself: no module binds a plain CoroutineDispatcher).
 */
public final class CalculateEventTimeOptionsUseCase_Factory implements Factory<CalculateEventTimeOptionsUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<DateFormats> dateFormatsProvider;

  private CalculateEventTimeOptionsUseCase_Factory(Provider<Context> contextProvider,
      Provider<DateFormats> dateFormatsProvider) {
    this.contextProvider = contextProvider;
    this.dateFormatsProvider = dateFormatsProvider;
  }

  @Override
  public CalculateEventTimeOptionsUseCase get() {
    // Resolves the two providers in constructor order and builds a new use case on every call.
    return newInstance(contextProvider.get(), dateFormatsProvider.get());
  }

  public static CalculateEventTimeOptionsUseCase_Factory create(
      Provider<Context> contextProvider, Provider<DateFormats> dateFormatsProvider) {
    return new CalculateEventTimeOptionsUseCase_Factory(contextProvider, dateFormatsProvider);
  }

  public static CalculateEventTimeOptionsUseCase newInstance(Context context,
      DateFormats dateFormats) {
    return new CalculateEventTimeOptionsUseCase(context, dateFormats);
  }
}

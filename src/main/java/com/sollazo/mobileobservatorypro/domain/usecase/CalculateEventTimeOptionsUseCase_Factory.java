package com.sollazo.mobileobservatorypro.domain.usecase;

import android.content.Context;

import com.sollazo.mobileobservatorypro.format.DateFormats;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Supplies CalculateEventTimeOptionsUseCase from a context, date formats and a coroutine
 * dispatcher. The dispatcher is bound by type alone, so which dispatcher arrives is decided by the
 * binding.
 */
public final class CalculateEventTimeOptionsUseCase_Factory implements Factory<CalculateEventTimeOptionsUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<DateFormats> dateFormatsProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private CalculateEventTimeOptionsUseCase_Factory(Provider<Context> contextProvider,
      Provider<DateFormats> dateFormatsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.dateFormatsProvider = dateFormatsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CalculateEventTimeOptionsUseCase get() {
    // Resolves the three providers in constructor order and builds a new use case on every call.
    return newInstance(contextProvider.get(), dateFormatsProvider.get(), ioDispatcherProvider.get());
  }

  public static CalculateEventTimeOptionsUseCase_Factory create(
      Provider<Context> contextProvider, Provider<DateFormats> dateFormatsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CalculateEventTimeOptionsUseCase_Factory(contextProvider, dateFormatsProvider, ioDispatcherProvider);
  }

  public static CalculateEventTimeOptionsUseCase newInstance(Context context,
      DateFormats dateFormats, CoroutineDispatcher ioDispatcher) {
    return new CalculateEventTimeOptionsUseCase(context, dateFormats, ioDispatcher);
  }
}

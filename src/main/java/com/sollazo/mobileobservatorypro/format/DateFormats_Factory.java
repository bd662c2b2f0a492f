/*
 * Supplies DateFormats objects to the dependency graph. get fetches a Context from the provider on
 * each call and builds a new DateFormats through newInstance, which callers holding a Context can
 * also use directly.
 */
package com.sollazo.mobileobservatorypro.format;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DateFormats_Factory implements Factory<DateFormats> {
  private final Provider<Context> contextProvider;

  private DateFormats_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DateFormats get() {
    return newInstance(contextProvider.get());
  }

  public static DateFormats_Factory create(Provider<Context> contextProvider) {
    return new DateFormats_Factory(contextProvider);
  }

  public static DateFormats newInstance(Context context) {
    return new DateFormats(context);
  }
}

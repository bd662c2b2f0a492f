/*
 * Builds EventNotificationScheduler for Dagger from a Context provider. create stores the
 * provider, and each get call resolves the Context and passes it through newInstance to the
 * constructor. Nothing is cached, so every get call builds a new scheduler.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.notification;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EventNotificationScheduler_Factory implements Factory<EventNotificationScheduler> {
  private final Provider<Context> contextProvider;

  private EventNotificationScheduler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EventNotificationScheduler get() {
    // The Context comes from the provider at call time, not when the factory is built.
    return newInstance(contextProvider.get());
  }

  public static EventNotificationScheduler_Factory create(Provider<Context> contextProvider) {
    return new EventNotificationScheduler_Factory(contextProvider);
  }

  public static EventNotificationScheduler newInstance(Context context) {
    return new EventNotificationScheduler(context);
  }
}

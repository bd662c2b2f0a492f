/*
 * Builds IssNotificationPreferencesRepository objects for Dagger from a Context provider. create
 * is the only entry point because the constructor is private, and get passes the resolved Context
 * to newInstance.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IssNotificationPreferencesRepository_Factory implements Factory<IssNotificationPreferencesRepository> {
  private final Provider<Context> contextProvider;

  private IssNotificationPreferencesRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IssNotificationPreferencesRepository get() {
    // Runs on every call, so each call yields a separate repository; whether the Context is shared
    // depends on how the provider is bound.
    return newInstance(contextProvider.get());
  }

  public static IssNotificationPreferencesRepository_Factory create(
      Provider<Context> contextProvider) {
    return new IssNotificationPreferencesRepository_Factory(contextProvider);
  }

  public static IssNotificationPreferencesRepository newInstance(Context context) {
    return new IssNotificationPreferencesRepository(context);
  }
}

/*
 * Builds NotificationPreferencesRepository objects for Dagger, taking the Context from a provider
 * that create stores and get resolves on each call before passing it to newInstance.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NotificationPreferencesRepository_Factory implements Factory<NotificationPreferencesRepository> {
  private final Provider<Context> contextProvider;

  private NotificationPreferencesRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationPreferencesRepository get() {
    return newInstance(contextProvider.get());
  }

  public static NotificationPreferencesRepository_Factory create(
      Provider<Context> contextProvider) {
    return new NotificationPreferencesRepository_Factory(contextProvider);
  }

  /**
   * Direct construction path for callers holding a Context; get routes through it, so both paths
   * build the repository the same way.
   */
  public static NotificationPreferencesRepository newInstance(Context context) {
    return new NotificationPreferencesRepository(context);
  }
}

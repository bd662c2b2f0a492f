/*
 * Builds XrayFlareNotificationPreferencesRepository objects for Dagger from two providers, one for
 * the Context and one for the FirebaseMessagingAutoInitCoordinator. Dagger reaches it through
 * create, as the constructor is private. Each get call resolves both providers and forwards the
 * results to newInstance, which invokes the repository constructor.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.data;

import android.content.Context;

import com.sollazo.mobileobservatorypro.firebase.FirebaseMessagingAutoInitCoordinator;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class XrayFlareNotificationPreferencesRepository_Factory implements Factory<XrayFlareNotificationPreferencesRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<FirebaseMessagingAutoInitCoordinator> firebaseMessagingAutoInitCoordinatorProvider;

  private XrayFlareNotificationPreferencesRepository_Factory(Provider<Context> contextProvider,
      Provider<FirebaseMessagingAutoInitCoordinator> firebaseMessagingAutoInitCoordinatorProvider) {
    this.contextProvider = contextProvider;
    this.firebaseMessagingAutoInitCoordinatorProvider = firebaseMessagingAutoInitCoordinatorProvider;
  }

  @Override
  public XrayFlareNotificationPreferencesRepository get() {
    // The Context provider is resolved first, then the coordinator provider; no result is cached,
    // so each call constructs a fresh repository.
    return newInstance(contextProvider.get(), firebaseMessagingAutoInitCoordinatorProvider.get());
  }

  public static XrayFlareNotificationPreferencesRepository_Factory create(
      Provider<Context> contextProvider,
      Provider<FirebaseMessagingAutoInitCoordinator> firebaseMessagingAutoInitCoordinatorProvider) {
    return new XrayFlareNotificationPreferencesRepository_Factory(contextProvider, firebaseMessagingAutoInitCoordinatorProvider);
  }

  /**
   * The parameter order matches the repository constructor, and get supplies the values in that
   * same order.
   */
  public static XrayFlareNotificationPreferencesRepository newInstance(Context context,
      FirebaseMessagingAutoInitCoordinator firebaseMessagingAutoInitCoordinator) {
    return new XrayFlareNotificationPreferencesRepository(context, firebaseMessagingAutoInitCoordinator);
  }
}

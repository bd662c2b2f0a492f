/*
 * Builds AuroraNotificationPreferencesRepository objects for Dagger from a Context and a
 * FirebaseMessagingAutoInitCoordinator, each taken from its own provider. The constructor is
 * private, so create is the only way to make the factory. get resolves both providers and passes
 * the values to newInstance, which calls the repository constructor.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.data;

import android.content.Context;

import com.sollazo.mobileobservatorypro.firebase.FirebaseMessagingAutoInitCoordinator;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuroraNotificationPreferencesRepository_Factory implements Factory<AuroraNotificationPreferencesRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<FirebaseMessagingAutoInitCoordinator> firebaseMessagingAutoInitCoordinatorProvider;

  private AuroraNotificationPreferencesRepository_Factory(Provider<Context> contextProvider,
      Provider<FirebaseMessagingAutoInitCoordinator> firebaseMessagingAutoInitCoordinatorProvider) {
    this.contextProvider = contextProvider;
    this.firebaseMessagingAutoInitCoordinatorProvider = firebaseMessagingAutoInitCoordinatorProvider;
  }

  @Override
  public AuroraNotificationPreferencesRepository get() {
    // Nothing is cached, so every call builds a new repository. Arguments are resolved left to
    // right, Context first, and a provider that throws stops construction.
    return newInstance(contextProvider.get(), firebaseMessagingAutoInitCoordinatorProvider.get());
  }

  public static AuroraNotificationPreferencesRepository_Factory create(
      Provider<Context> contextProvider,
      Provider<FirebaseMessagingAutoInitCoordinator> firebaseMessagingAutoInitCoordinatorProvider) {
    return new AuroraNotificationPreferencesRepository_Factory(contextProvider, firebaseMessagingAutoInitCoordinatorProvider);
  }

  /**
   * Lets callers that already hold both dependencies skip the providers entirely.
   */
  public static AuroraNotificationPreferencesRepository newInstance(Context context,
      FirebaseMessagingAutoInitCoordinator firebaseMessagingAutoInitCoordinator) {
    return new AuroraNotificationPreferencesRepository(context, firebaseMessagingAutoInitCoordinator);
  }
}

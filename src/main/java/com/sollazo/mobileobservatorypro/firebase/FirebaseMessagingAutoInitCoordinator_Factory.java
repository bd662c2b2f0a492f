/*
 * Builds FirebaseMessagingAutoInitCoordinator objects from a Context provider. get resolves the
 * Context each time it is called and passes it to newInstance, so each get builds a new
 * coordinator. newInstance is static for callers that already hold a Context.
 */
package com.sollazo.mobileobservatorypro.firebase;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FirebaseMessagingAutoInitCoordinator_Factory implements Factory<FirebaseMessagingAutoInitCoordinator> {
  private final Provider<Context> contextProvider;

  private FirebaseMessagingAutoInitCoordinator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseMessagingAutoInitCoordinator get() {
    return newInstance(contextProvider.get());
  }

  public static FirebaseMessagingAutoInitCoordinator_Factory create(
      Provider<Context> contextProvider) {
    return new FirebaseMessagingAutoInitCoordinator_Factory(contextProvider);
  }

  public static FirebaseMessagingAutoInitCoordinator newInstance(Context context) {
    return new FirebaseMessagingAutoInitCoordinator(context);
  }
}

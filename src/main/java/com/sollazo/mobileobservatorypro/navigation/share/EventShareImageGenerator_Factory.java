/*
 * Dagger factory that builds an EventShareImageGenerator around a DeepLinkShareService. create()
 * wraps the given provider and newInstance() takes a ready service. get() joins the two by asking
 * the provider first.
 */
package com.sollazo.mobileobservatorypro.navigation.share;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EventShareImageGenerator_Factory implements Factory<EventShareImageGenerator> {
  private final Provider<DeepLinkShareService> deepLinkShareServiceProvider;

  private EventShareImageGenerator_Factory(Provider<DeepLinkShareService> deepLinkShareServiceProvider) {
    this.deepLinkShareServiceProvider = deepLinkShareServiceProvider;
  }

  public static EventShareImageGenerator_Factory create(
      Provider<DeepLinkShareService> deepLinkShareServiceProvider) {
    return new EventShareImageGenerator_Factory(deepLinkShareServiceProvider);
  }

  public static EventShareImageGenerator newInstance(DeepLinkShareService deepLinkShareService) {
    return new EventShareImageGenerator(deepLinkShareService);
  }

  @Override
  public EventShareImageGenerator get() {
    // The provider is asked again on every get(), and nothing is cached in this factory.
    return newInstance(deepLinkShareServiceProvider.get());
  }
}

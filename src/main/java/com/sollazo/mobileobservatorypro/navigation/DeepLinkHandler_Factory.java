/*
 * Builds DeepLinkHandler instances from two providers. get() pulls a SceneShareService and a
 * DeepLinkShareService and passes them, in that order, to the handler's constructor through
 * newInstance. The factory caches no handler, so every get() call constructs a new
 * DeepLinkHandler.
 */
package com.sollazo.mobileobservatorypro.navigation;

import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.share.SceneShareService;
import com.sollazo.mobileobservatorypro.navigation.share.DeepLinkShareService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeepLinkHandler_Factory implements Factory<DeepLinkHandler> {
  private final Provider<SceneShareService> sceneShareServiceProvider;

  private final Provider<DeepLinkShareService> deepLinkShareServiceProvider;

  private DeepLinkHandler_Factory(Provider<SceneShareService> sceneShareServiceProvider,
      Provider<DeepLinkShareService> deepLinkShareServiceProvider) {
    this.sceneShareServiceProvider = sceneShareServiceProvider;
    this.deepLinkShareServiceProvider = deepLinkShareServiceProvider;
  }

  @Override
  public DeepLinkHandler get() {
    return newInstance(sceneShareServiceProvider.get(), deepLinkShareServiceProvider.get());
  }

  public static DeepLinkHandler_Factory create(
      Provider<SceneShareService> sceneShareServiceProvider,
      Provider<DeepLinkShareService> deepLinkShareServiceProvider) {
    return new DeepLinkHandler_Factory(sceneShareServiceProvider, deepLinkShareServiceProvider);
  }

  /**
   * Needs no Provider, so a handler can be built directly from two services that are already
   * available.
   */
  public static DeepLinkHandler newInstance(SceneShareService sceneShareService,
      DeepLinkShareService deepLinkShareService) {
    return new DeepLinkHandler(sceneShareService, deepLinkShareService);
  }
}

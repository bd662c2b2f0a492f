/*
 * Dagger factory for NavigationBridge, which depends on a MobileObservatoryNavigator and a
 * NavigationManager. create() stores one provider for each, and get() pulls a value from both
 * providers, navigator first, then passes them to newInstance(), which calls the two-argument
 * constructor.
 */
package com.sollazo.mobileobservatorypro.core.navigation;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NavigationBridge_Factory implements Factory<NavigationBridge> {
  private final Provider<MobileObservatoryNavigator> navigatorProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private NavigationBridge_Factory(Provider<MobileObservatoryNavigator> navigatorProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  @Override
  public NavigationBridge get() {
    // The providers are read on every call, so each get() builds a new bridge.
    return newInstance(navigatorProvider.get(), navigationManagerProvider.get());
  }

  public static NavigationBridge_Factory create(
      Provider<MobileObservatoryNavigator> navigatorProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    return new NavigationBridge_Factory(navigatorProvider, navigationManagerProvider);
  }

  public static NavigationBridge newInstance(MobileObservatoryNavigator navigator,
      NavigationManager navigationManager) {
    return new NavigationBridge(navigator, navigationManager);
  }
}

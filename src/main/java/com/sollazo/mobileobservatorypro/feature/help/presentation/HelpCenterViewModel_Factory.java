/*
 * Supplies HelpCenterViewModel instances for Dagger from four dependency providers: the
 * repository, the help command resolver, the navigator command store and the analytics manager.
 * create wraps the providers in a factory, get resolves all four and passes them through
 * newInstance, and newInstance is the single place the constructor is called.
 */
package com.sollazo.mobileobservatorypro.feature.help.presentation;

import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager;
import com.sollazo.mobileobservatorypro.feature.help.data.HelpCenterRepository;
import com.sollazo.mobileobservatorypro.feature.help.data.HelpCommandResolver;
import com.sollazo.mobileobservatorypro.feature.help.data.NavigatorCommandStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HelpCenterViewModel_Factory implements Factory<HelpCenterViewModel> {
  // Providers are kept rather than values, so nothing is resolved until get() runs.
  private final Provider<HelpCenterRepository> repositoryProvider;

  private final Provider<HelpCommandResolver> commandResolverProvider;

  private final Provider<NavigatorCommandStore> navigatorCommandStoreProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private HelpCenterViewModel_Factory(Provider<HelpCenterRepository> repositoryProvider,
      Provider<HelpCommandResolver> commandResolverProvider,
      Provider<NavigatorCommandStore> navigatorCommandStoreProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.commandResolverProvider = commandResolverProvider;
    this.navigatorCommandStoreProvider = navigatorCommandStoreProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public HelpCenterViewModel get() {
    // Java evaluates arguments left to right, so the providers are resolved in constructor order;
    // each call builds a new HelpCenterViewModel, and an exception from any provider stops
    // construction.
    return newInstance(repositoryProvider.get(), commandResolverProvider.get(), navigatorCommandStoreProvider.get(), analyticsManagerProvider.get());
  }

  public static HelpCenterViewModel_Factory create(
      Provider<HelpCenterRepository> repositoryProvider,
      Provider<HelpCommandResolver> commandResolverProvider,
      Provider<NavigatorCommandStore> navigatorCommandStoreProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new HelpCenterViewModel_Factory(repositoryProvider, commandResolverProvider, navigatorCommandStoreProvider, analyticsManagerProvider);
  }

  // Takes ready values, letting callers that already hold the four dependencies build the view
  // model without providers.
  public static HelpCenterViewModel newInstance(HelpCenterRepository repository,
      HelpCommandResolver commandResolver, NavigatorCommandStore navigatorCommandStore,
      AnalyticsManager analyticsManager) {
    return new HelpCenterViewModel(repository, commandResolver, navigatorCommandStore, analyticsManager);
  }
}

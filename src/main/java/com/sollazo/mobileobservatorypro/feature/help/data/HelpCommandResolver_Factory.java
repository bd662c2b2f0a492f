/*
 * Supplies HelpCommandResolver instances for Dagger from four providers: a Context, a
 * SearchRepository, the JDPositionManager and a NavigatorEventSearchService. create is the only
 * way to get a factory, because the constructor is private. get resolves the providers in
 * constructor order, and newInstance builds the resolver, so every get yields a new
 * HelpCommandResolver.
 */
package com.sollazo.mobileobservatorypro.feature.help.data;

import android.content.Context;

import com.sollazo.mobileobservatorypro.feature.search.domain.repository.SearchRepository;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HelpCommandResolver_Factory implements Factory<HelpCommandResolver> {
  private final Provider<Context> contextProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<JDPositionManager> jdPositionManagerProvider;

  /**
   * This dependency comes from the same package and has its own factory,
   * NavigatorEventSearchService_Factory, so it may itself be built per call, depending on how its
   * provider is bound.
   */
  private final Provider<NavigatorEventSearchService> navigatorEventSearchServiceProvider;

  /**
   * Only create calls this, passing the providers in the same order.
   */
  private HelpCommandResolver_Factory(Provider<Context> contextProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<NavigatorEventSearchService> navigatorEventSearchServiceProvider) {
    this.contextProvider = contextProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.jdPositionManagerProvider = jdPositionManagerProvider;
    this.navigatorEventSearchServiceProvider = navigatorEventSearchServiceProvider;
  }

  @Override
  public HelpCommandResolver get() {
    // Each provider is asked once per call, in argument order. A failure in any provider stops
    // construction before the resolver exists.
    return newInstance(contextProvider.get(), searchRepositoryProvider.get(), jdPositionManagerProvider.get(), navigatorEventSearchServiceProvider.get());
  }

  public static HelpCommandResolver_Factory create(Provider<Context> contextProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<NavigatorEventSearchService> navigatorEventSearchServiceProvider) {
    return new HelpCommandResolver_Factory(contextProvider, searchRepositoryProvider, jdPositionManagerProvider, navigatorEventSearchServiceProvider);
  }

  /**
   * Static and provider-free, for callers that already hold all four dependencies; get ends here
   * too.
   */
  public static HelpCommandResolver newInstance(Context context,
      SearchRepository searchRepository, JDPositionManager jdPositionManager,
      NavigatorEventSearchService navigatorEventSearchService) {
    return new HelpCommandResolver(context, searchRepository, jdPositionManager, navigatorEventSearchService);
  }
}

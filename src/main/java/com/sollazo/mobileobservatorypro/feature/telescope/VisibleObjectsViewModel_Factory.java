/*
 * Builds VisibleObjectsViewModel objects for Dagger from providers for the JD position manager,
 * the search repository and a Context. get() asks each provider once per call and forwards the
 * values to newInstance() in that order. create() is the only way to get the factory.
 */
package com.sollazo.mobileobservatorypro.feature.telescope;

import android.content.Context;

import com.sollazo.mobileobservatorypro.feature.search.domain.repository.SearchRepository;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VisibleObjectsViewModel_Factory implements Factory<VisibleObjectsViewModel> {
  private final Provider<JDPositionManager> jdPositionManagerProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<Context> contextProvider;

  private VisibleObjectsViewModel_Factory(Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<SearchRepository> searchRepositoryProvider, Provider<Context> contextProvider) {
    this.jdPositionManagerProvider = jdPositionManagerProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public VisibleObjectsViewModel get() {
    // The Context from contextProvider fills newInstance's applicationContext parameter; this
    // factory does not check what kind of Context the provider returns.
    return newInstance(jdPositionManagerProvider.get(), searchRepositoryProvider.get(), contextProvider.get());
  }

  public static VisibleObjectsViewModel_Factory create(
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<SearchRepository> searchRepositoryProvider, Provider<Context> contextProvider) {
    return new VisibleObjectsViewModel_Factory(jdPositionManagerProvider, searchRepositoryProvider, contextProvider);
  }

  /**
   * Static, so the view model can be built from values already resolved, without a factory or
   * providers.
   */
  public static VisibleObjectsViewModel newInstance(JDPositionManager jdPositionManager,
      SearchRepository searchRepository, Context applicationContext) {
    return new VisibleObjectsViewModel(jdPositionManager, searchRepository, applicationContext);
  }
}

/*
 * Builds WidgetSettingsViewModel instances from seven providers, one of them for a
 * SavedStateHandle. create only stores the providers. Every get() asks each provider for a value
 * in the constructor's parameter order and passes the values to newInstance, which calls the
 * constructor. No view model is kept here, so each get() returns a new one.
 */
package com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.sollazo.feature.location.domain.service.LocationSearchService;
import com.sollazo.mobileobservatorypro.feature.favoritelists.data.repository.FavoriteListsRepository;
import com.sollazo.mobileobservatorypro.feature.observinglists.data.repository.ObservingListsRepository;
import com.sollazo.mobileobservatorypro.feature.search.domain.repository.SearchRepository;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WidgetSettingsViewModel_Factory implements Factory<WidgetSettingsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<LocationSearchService> locationSearchServiceProvider;

  private final Provider<FavoriteListsRepository> favoriteListsRepositoryProvider;

  private final Provider<ObservingListsRepository> observingListsRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<JDPositionManager> jdPositionManagerProvider;

  /**
   * The handle comes from a provider like the other inputs, so each get() receives whatever handle
   * that provider supplies at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so create is the only way to obtain a factory.
   */
  private WidgetSettingsViewModel_Factory(Provider<Context> contextProvider,
      Provider<LocationSearchService> locationSearchServiceProvider,
      Provider<FavoriteListsRepository> favoriteListsRepositoryProvider,
      Provider<ObservingListsRepository> observingListsRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.contextProvider = contextProvider;
    this.locationSearchServiceProvider = locationSearchServiceProvider;
    this.favoriteListsRepositoryProvider = favoriteListsRepositoryProvider;
    this.observingListsRepositoryProvider = observingListsRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.jdPositionManagerProvider = jdPositionManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public WidgetSettingsViewModel get() {
    // Resolves all seven providers on each call, from the context through to the saved state
    // handle. A provider that throws stops the build, and no null checks are added here.
    return newInstance(contextProvider.get(), locationSearchServiceProvider.get(), favoriteListsRepositoryProvider.get(), observingListsRepositoryProvider.get(), searchRepositoryProvider.get(), jdPositionManagerProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Stores the providers without resolving any of them.
   */
  public static WidgetSettingsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<LocationSearchService> locationSearchServiceProvider,
      Provider<FavoriteListsRepository> favoriteListsRepositoryProvider,
      Provider<ObservingListsRepository> observingListsRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new WidgetSettingsViewModel_Factory(contextProvider, locationSearchServiceProvider, favoriteListsRepositoryProvider, observingListsRepositoryProvider, searchRepositoryProvider, jdPositionManagerProvider, savedStateHandleProvider);
  }

  /**
   * Direct constructor call for callers that already hold every dependency; it skips the
   * providers.
   */
  public static WidgetSettingsViewModel newInstance(Context context,
      LocationSearchService locationSearchService,
      FavoriteListsRepository favoriteListsRepository,
      ObservingListsRepository observingListsRepository, SearchRepository searchRepository,
      JDPositionManager jdPositionManager, SavedStateHandle savedStateHandle) {
    return new WidgetSettingsViewModel(context, locationSearchService, favoriteListsRepository, observingListsRepository, searchRepository, jdPositionManager, savedStateHandle);
  }
}

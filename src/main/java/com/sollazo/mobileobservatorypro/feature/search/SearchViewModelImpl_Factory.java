/*
 * Builds SearchViewModelImpl for Dagger from thirteen providers, running from SearchRepository to
 * PremiumNavigationGate. create stores the providers without resolving any of them. Each get call
 * resolves all thirteen in declaration order and passes them to newInstance, which calls the
 * constructor with the same order. The provider bindings, not this factory, decide whether two
 * ViewModels share a dependency.
 */
package com.sollazo.mobileobservatorypro.feature.search;

import android.content.Context;

import com.sollazo.billing.gate.PremiumNavigationGate;
import com.sollazo.common.managers.LiveModeActivationManager;
import com.sollazo.common.managers.SolarSystem3DCenteringManager;
import com.sollazo.mobileobservatorypro.core.navigation.MobileObservatoryNavigator;
import com.sollazo.mobileobservatorypro.core.navigation.NavigationBridge;
import com.sollazo.mobileobservatorypro.feature.favorites.data.repository.FavoriteObjectsRepository;
import com.sollazo.mobileobservatorypro.feature.search.domain.repository.SearchRepository;
import com.sollazo.mobileobservatorypro.feature.search.domain.repository.UserSkyAreaSearchPresetRepository;
import com.sollazo.mobileobservatorypro.feature.search.domain.usecase.SkyAreaSearchUseCase;
import com.sollazo.mobileobservatorypro.format.DateFormats;
import com.sollazo.mobileobservatorypro.managers.EventCenteringManager;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SearchViewModelImpl_Factory implements Factory<SearchViewModelImpl> {
  /**
   * All provider fields are final and set once, so a factory's providers never change after
   * create.
   */
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<SkyAreaSearchUseCase> skyAreaSearchUseCaseProvider;

  private final Provider<UserSkyAreaSearchPresetRepository> userSkyAreaSearchPresetRepositoryProvider;

  private final Provider<JDPositionManager> jdPositionManagerProvider;

  private final Provider<NavigationBridge> navigationBridgeProvider;

  private final Provider<MobileObservatoryNavigator> navigatorProvider;

  private final Provider<DateFormats> dateFormatsProvider;

  private final Provider<EventCenteringManager> eventCenteringManagerProvider;

  private final Provider<LiveModeActivationManager> liveModeActivationManagerProvider;

  private final Provider<SolarSystem3DCenteringManager> solarSystem3DCenteringManagerProvider;

  private final Provider<FavoriteObjectsRepository> favoriteObjectsRepositoryProvider;

  /**
   * Context sits near the end of the constructor's parameters; moving it requires matching edits
   * in the fields, constructor, create, get and newInstance.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PremiumNavigationGate> premiumNavigationGateProvider;

  /**
   * The constructor is private, so create is the only way in, and it takes the providers in the
   * order the fields are declared.
   */
  private SearchViewModelImpl_Factory(Provider<SearchRepository> searchRepositoryProvider,
      Provider<SkyAreaSearchUseCase> skyAreaSearchUseCaseProvider,
      Provider<UserSkyAreaSearchPresetRepository> userSkyAreaSearchPresetRepositoryProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<NavigationBridge> navigationBridgeProvider,
      Provider<MobileObservatoryNavigator> navigatorProvider,
      Provider<DateFormats> dateFormatsProvider,
      Provider<EventCenteringManager> eventCenteringManagerProvider,
      Provider<LiveModeActivationManager> liveModeActivationManagerProvider,
      Provider<SolarSystem3DCenteringManager> solarSystem3DCenteringManagerProvider,
      Provider<FavoriteObjectsRepository> favoriteObjectsRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<PremiumNavigationGate> premiumNavigationGateProvider) {
    // These assignments only keep references, so no provider is called while the factory is built.
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.skyAreaSearchUseCaseProvider = skyAreaSearchUseCaseProvider;
    this.userSkyAreaSearchPresetRepositoryProvider = userSkyAreaSearchPresetRepositoryProvider;
    this.jdPositionManagerProvider = jdPositionManagerProvider;
    this.navigationBridgeProvider = navigationBridgeProvider;
    this.navigatorProvider = navigatorProvider;
    this.dateFormatsProvider = dateFormatsProvider;
    this.eventCenteringManagerProvider = eventCenteringManagerProvider;
    this.liveModeActivationManagerProvider = liveModeActivationManagerProvider;
    this.solarSystem3DCenteringManagerProvider = solarSystem3DCenteringManagerProvider;
    this.favoriteObjectsRepositoryProvider = favoriteObjectsRepositoryProvider;
    this.contextProvider = contextProvider;
    this.premiumNavigationGateProvider = premiumNavigationGateProvider;
  }

  @Override
  public SearchViewModelImpl get() {
    // Java evaluates these arguments left to right, so if one provider throws, the later ones are
    // never called and no ViewModel is created.
    return newInstance(searchRepositoryProvider.get(), skyAreaSearchUseCaseProvider.get(), userSkyAreaSearchPresetRepositoryProvider.get(), jdPositionManagerProvider.get(), navigationBridgeProvider.get(), navigatorProvider.get(), dateFormatsProvider.get(), eventCenteringManagerProvider.get(), liveModeActivationManagerProvider.get(), solarSystem3DCenteringManagerProvider.get(), favoriteObjectsRepositoryProvider.get(), contextProvider.get(), premiumNavigationGateProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike create in the dependency-free factories, which hand
   * back one shared instance.
   */
  public static SearchViewModelImpl_Factory create(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<SkyAreaSearchUseCase> skyAreaSearchUseCaseProvider,
      Provider<UserSkyAreaSearchPresetRepository> userSkyAreaSearchPresetRepositoryProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<NavigationBridge> navigationBridgeProvider,
      Provider<MobileObservatoryNavigator> navigatorProvider,
      Provider<DateFormats> dateFormatsProvider,
      Provider<EventCenteringManager> eventCenteringManagerProvider,
      Provider<LiveModeActivationManager> liveModeActivationManagerProvider,
      Provider<SolarSystem3DCenteringManager> solarSystem3DCenteringManagerProvider,
      Provider<FavoriteObjectsRepository> favoriteObjectsRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<PremiumNavigationGate> premiumNavigationGateProvider) {
    // Every provider has a different type argument, so a mistake in this order fails to compile
    // instead of wiring the wrong dependency.
    return new SearchViewModelImpl_Factory(searchRepositoryProvider, skyAreaSearchUseCaseProvider, userSkyAreaSearchPresetRepositoryProvider, jdPositionManagerProvider, navigationBridgeProvider, navigatorProvider, dateFormatsProvider, eventCenteringManagerProvider, liveModeActivationManagerProvider, solarSystem3DCenteringManagerProvider, favoriteObjectsRepositoryProvider, contextProvider, premiumNavigationGateProvider);
  }

  /**
   * Takes already-resolved dependencies and bypasses the providers; get also goes through here, so
   * construction happens in one place.
   */
  public static SearchViewModelImpl newInstance(SearchRepository searchRepository,
      SkyAreaSearchUseCase skyAreaSearchUseCase,
      UserSkyAreaSearchPresetRepository userSkyAreaSearchPresetRepository,
      JDPositionManager jdPositionManager, NavigationBridge navigationBridge,
      MobileObservatoryNavigator navigator, DateFormats dateFormats,
      EventCenteringManager eventCenteringManager,
      LiveModeActivationManager liveModeActivationManager,
      SolarSystem3DCenteringManager solarSystem3DCenteringManager,
      FavoriteObjectsRepository favoriteObjectsRepository, Context context,
      PremiumNavigationGate premiumNavigationGate) {
    // Adding a dependency means a new field, constructor parameter, create parameter, get call and
    // newInstance parameter, each placed in the same position.
    return new SearchViewModelImpl(searchRepository, skyAreaSearchUseCase, userSkyAreaSearchPresetRepository, jdPositionManager, navigationBridge, navigator, dateFormats, eventCenteringManager, liveModeActivationManager, solarSystem3DCenteringManager, favoriteObjectsRepository, context, premiumNavigationGate);
  }
}

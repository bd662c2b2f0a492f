/*
 * Supplies TonightsBestViewModel instances for Dagger from seventeen providers, one per
 * constructor dependency. The private constructor only stores the providers, and nothing is
 * resolved until get() runs. get() asks each provider for a value in declaration order and
 * forwards all seventeen to newInstance, which calls the view model constructor in that same
 * order. create() is the public way to build the factory, and newInstance() lets callers that
 * already hold the dependencies skip the providers. Arguments are matched by position, so adding,
 * removing or reordering a dependency needs matching edits in the fields, the constructor, get(),
 * create() and newInstance().
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest;

import android.content.Context;

import com.sollazo.common.managers.LiveModeActivationManager;
import com.sollazo.common.managers.SolarSystem3DCenteringManager;
import com.sollazo.mobileobservatorypro.core.navigation.NavigationBridge;
import com.sollazo.mobileobservatorypro.data.repository.EventsRepository;
import com.sollazo.mobileobservatorypro.data.service.EventSkyViewRenderService;
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator;
import com.sollazo.mobileobservatorypro.domain.usecase.CalculateEventTimeOptionsUseCase;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.repository.FavoriteEventsRepository;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.domain.usecase.ToggleEventNotificationUseCase;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.domain.usecase.ToggleFavoriteEventUseCase;
import com.sollazo.mobileobservatorypro.feature.favorites.data.repository.FavoriteObjectsRepository;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase.CalculateMoonInterferenceUseCase;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase.CalculateVisibilityBarDataUseCase;
import com.sollazo.mobileobservatorypro.managers.EventCenteringManager;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;
import com.sollazo.preferences.MobileObservatoryPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TonightsBestViewModel_Factory implements Factory<TonightsBestViewModel> {
  /**
   * Feeds the first constructor argument; like every provider here it is queried once per get()
   * call, never in the constructor.
   */
  private final Provider<EventsRepository> eventsRepositoryProvider;

  /**
   * Second argument, the JDPositionManager; this provider is asked again on each get().
   */
  private final Provider<JDPositionManager> jdPositionManagerProvider;

  /**
   * Third argument; kept as a provider so the render service is not requested until a view model
   * is actually built.
   */
  private final Provider<EventSkyViewRenderService> eventSkyViewRenderServiceProvider;

  /**
   * Fourth argument, passed straight through with no check or transformation in this factory.
   */
  private final Provider<EventCenteringManager> eventCenteringManagerProvider;

  /**
   * Fifth argument; its place here must match its place in get(), create() and newInstance()
   * exactly.
   */
  private final Provider<CalculateEventTimeOptionsUseCase> calculateEventTimeOptionsUseCaseProvider;

  /**
   * Sixth argument, resolved in get() between the event time options use case and the moon
   * interference use case.
   */
  private final Provider<CalculateVisibilityBarDataUseCase> calculateVisibilityBarDataUseCaseProvider;

  /**
   * Seventh argument; its value is fetched right before the navigation bridge in get().
   */
  private final Provider<CalculateMoonInterferenceUseCase> calculateMoonInterferenceUseCaseProvider;

  /**
   * Eighth argument; whatever NavigationBridge this provider yields is the one the new view model
   * receives.
   */
  private final Provider<NavigationBridge> navigationBridgeProvider;

  /**
   * Ninth argument, followed directly by the 3D centering manager in every argument list.
   */
  private final Provider<LiveModeActivationManager> liveModeActivationManagerProvider;

  /**
   * Tenth argument; this factory adds no null check, so a null from the provider reaches the
   * constructor unchanged.
   */
  private final Provider<SolarSystem3DCenteringManager> solarSystem3DCenteringManagerProvider;

  /**
   * Eleventh argument, the favorite objects repository, separate from the favorite events
   * repository at position fifteen.
   */
  private final Provider<FavoriteObjectsRepository> favoriteObjectsRepositoryProvider;

  /**
   * Twelfth argument; the factory takes whatever Context this provider returns and does not choose
   * it.
   */
  private final Provider<Context> contextProvider;

  /**
   * Thirteenth argument, a MobileObservatoryPreferences rather than the raw SharedPreferences the
   * time control factory takes.
   */
  private final Provider<MobileObservatoryPreferences> preferencesProvider;

  /**
   * Fourteenth argument, requested after the preferences and before the favorite events
   * repository.
   */
  private final Provider<HorizonCoordinator> horizonCoordinatorProvider;

  /**
   * Fifteenth argument; together with the next two providers it closes every argument list.
   */
  private final Provider<FavoriteEventsRepository> favoriteEventsRepositoryProvider;

  /**
   * Sixteenth argument, the favorite event toggle use case.
   */
  private final Provider<ToggleFavoriteEventUseCase> toggleFavoriteEventUseCaseProvider;

  /**
   * Seventeenth and last argument; a dependency appended after it must also be appended in get(),
   * create() and newInstance().
   */
  private final Provider<ToggleEventNotificationUseCase> toggleEventNotificationUseCaseProvider;

  private TonightsBestViewModel_Factory(Provider<EventsRepository> eventsRepositoryProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<EventSkyViewRenderService> eventSkyViewRenderServiceProvider,
      Provider<EventCenteringManager> eventCenteringManagerProvider,
      Provider<CalculateEventTimeOptionsUseCase> calculateEventTimeOptionsUseCaseProvider,
      Provider<CalculateVisibilityBarDataUseCase> calculateVisibilityBarDataUseCaseProvider,
      Provider<CalculateMoonInterferenceUseCase> calculateMoonInterferenceUseCaseProvider,
      Provider<NavigationBridge> navigationBridgeProvider,
      Provider<LiveModeActivationManager> liveModeActivationManagerProvider,
      Provider<SolarSystem3DCenteringManager> solarSystem3DCenteringManagerProvider,
      Provider<FavoriteObjectsRepository> favoriteObjectsRepositoryProvider,
      Provider<Context> contextProvider, Provider<MobileObservatoryPreferences> preferencesProvider,
      Provider<HorizonCoordinator> horizonCoordinatorProvider,
      Provider<FavoriteEventsRepository> favoriteEventsRepositoryProvider,
      Provider<ToggleFavoriteEventUseCase> toggleFavoriteEventUseCaseProvider,
      Provider<ToggleEventNotificationUseCase> toggleEventNotificationUseCaseProvider) {
    // Only stores the providers, so building the factory requests no dependency; the first
    // requests happen in get().
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.jdPositionManagerProvider = jdPositionManagerProvider;
    this.eventSkyViewRenderServiceProvider = eventSkyViewRenderServiceProvider;
    this.eventCenteringManagerProvider = eventCenteringManagerProvider;
    this.calculateEventTimeOptionsUseCaseProvider = calculateEventTimeOptionsUseCaseProvider;
    this.calculateVisibilityBarDataUseCaseProvider = calculateVisibilityBarDataUseCaseProvider;
    this.calculateMoonInterferenceUseCaseProvider = calculateMoonInterferenceUseCaseProvider;
    this.navigationBridgeProvider = navigationBridgeProvider;
    this.liveModeActivationManagerProvider = liveModeActivationManagerProvider;
    this.solarSystem3DCenteringManagerProvider = solarSystem3DCenteringManagerProvider;
    this.favoriteObjectsRepositoryProvider = favoriteObjectsRepositoryProvider;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.horizonCoordinatorProvider = horizonCoordinatorProvider;
    this.favoriteEventsRepositoryProvider = favoriteEventsRepositoryProvider;
    this.toggleFavoriteEventUseCaseProvider = toggleFavoriteEventUseCaseProvider;
    this.toggleEventNotificationUseCaseProvider = toggleEventNotificationUseCaseProvider;
  }

  @Override
  public TonightsBestViewModel get() {
    // Queries all seventeen providers left to right and builds a new view model on every call;
    // this factory caches nothing between calls.
    return newInstance(eventsRepositoryProvider.get(), jdPositionManagerProvider.get(), eventSkyViewRenderServiceProvider.get(), eventCenteringManagerProvider.get(), calculateEventTimeOptionsUseCaseProvider.get(), calculateVisibilityBarDataUseCaseProvider.get(), calculateMoonInterferenceUseCaseProvider.get(), navigationBridgeProvider.get(), liveModeActivationManagerProvider.get(), solarSystem3DCenteringManagerProvider.get(), favoriteObjectsRepositoryProvider.get(), contextProvider.get(), preferencesProvider.get(), horizonCoordinatorProvider.get(), favoriteEventsRepositoryProvider.get(), toggleFavoriteEventUseCaseProvider.get(), toggleEventNotificationUseCaseProvider.get());
  }

  /**
   * Public entry point because the constructor is private; it takes the providers in the same
   * order and forwards them unchanged.
   */
  public static TonightsBestViewModel_Factory create(
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<EventSkyViewRenderService> eventSkyViewRenderServiceProvider,
      Provider<EventCenteringManager> eventCenteringManagerProvider,
      Provider<CalculateEventTimeOptionsUseCase> calculateEventTimeOptionsUseCaseProvider,
      Provider<CalculateVisibilityBarDataUseCase> calculateVisibilityBarDataUseCaseProvider,
      Provider<CalculateMoonInterferenceUseCase> calculateMoonInterferenceUseCaseProvider,
      Provider<NavigationBridge> navigationBridgeProvider,
      Provider<LiveModeActivationManager> liveModeActivationManagerProvider,
      Provider<SolarSystem3DCenteringManager> solarSystem3DCenteringManagerProvider,
      Provider<FavoriteObjectsRepository> favoriteObjectsRepositoryProvider,
      Provider<Context> contextProvider, Provider<MobileObservatoryPreferences> preferencesProvider,
      Provider<HorizonCoordinator> horizonCoordinatorProvider,
      Provider<FavoriteEventsRepository> favoriteEventsRepositoryProvider,
      Provider<ToggleFavoriteEventUseCase> toggleFavoriteEventUseCaseProvider,
      Provider<ToggleEventNotificationUseCase> toggleEventNotificationUseCaseProvider) {
    return new TonightsBestViewModel_Factory(eventsRepositoryProvider, jdPositionManagerProvider, eventSkyViewRenderServiceProvider, eventCenteringManagerProvider, calculateEventTimeOptionsUseCaseProvider, calculateVisibilityBarDataUseCaseProvider, calculateMoonInterferenceUseCaseProvider, navigationBridgeProvider, liveModeActivationManagerProvider, solarSystem3DCenteringManagerProvider, favoriteObjectsRepositoryProvider, contextProvider, preferencesProvider, horizonCoordinatorProvider, favoriteEventsRepositoryProvider, toggleFavoriteEventUseCaseProvider, toggleEventNotificationUseCaseProvider);
  }

  /**
   * Lets callers that already hold all seventeen dependencies build the view model without
   * providers; get() goes through here, so both paths share one argument order.
   */
  public static TonightsBestViewModel newInstance(EventsRepository eventsRepository,
      JDPositionManager jdPositionManager, EventSkyViewRenderService eventSkyViewRenderService,
      EventCenteringManager eventCenteringManager,
      CalculateEventTimeOptionsUseCase calculateEventTimeOptionsUseCase,
      CalculateVisibilityBarDataUseCase calculateVisibilityBarDataUseCase,
      CalculateMoonInterferenceUseCase calculateMoonInterferenceUseCase,
      NavigationBridge navigationBridge, LiveModeActivationManager liveModeActivationManager,
      SolarSystem3DCenteringManager solarSystem3DCenteringManager,
      FavoriteObjectsRepository favoriteObjectsRepository, Context context,
      MobileObservatoryPreferences preferences, HorizonCoordinator horizonCoordinator,
      FavoriteEventsRepository favoriteEventsRepository,
      ToggleFavoriteEventUseCase toggleFavoriteEventUseCase,
      ToggleEventNotificationUseCase toggleEventNotificationUseCase) {
    return new TonightsBestViewModel(eventsRepository, jdPositionManager, eventSkyViewRenderService, eventCenteringManager, calculateEventTimeOptionsUseCase, calculateVisibilityBarDataUseCase, calculateMoonInterferenceUseCase, navigationBridge, liveModeActivationManager, solarSystem3DCenteringManager, favoriteObjectsRepository, context, preferences, horizonCoordinator, favoriteEventsRepository, toggleFavoriteEventUseCase, toggleEventNotificationUseCase);
  }
}

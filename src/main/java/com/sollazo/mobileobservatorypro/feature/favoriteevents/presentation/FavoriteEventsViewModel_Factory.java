/*
 * Creates FavoriteEventsViewModel instances for Dagger from eleven providers: the favorite and
 * general event repositories, notification toggling, the JD position manager, sky-view rendering,
 * event time options, event and 3D centering, horizon coordination, preferences and an Android
 * Context. A factory is obtained only through create, which stores the providers. get asks each
 * provider for a value on every call and forwards them to newInstance, which calls the view model
 * constructor. Adding or removing a dependency means changing the fields, constructor, create, get
 * and newInstance together, keeping the same position in each.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation;

import android.content.Context;

import com.sollazo.common.managers.SolarSystem3DCenteringManager;
import com.sollazo.mobileobservatorypro.data.repository.EventsRepository;
import com.sollazo.mobileobservatorypro.data.service.EventSkyViewRenderService;
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator;
import com.sollazo.mobileobservatorypro.domain.usecase.CalculateEventTimeOptionsUseCase;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.repository.FavoriteEventsRepository;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.domain.usecase.ToggleEventNotificationUseCase;
import com.sollazo.mobileobservatorypro.managers.EventCenteringManager;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;
import com.sollazo.preferences.MobileObservatoryPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FavoriteEventsViewModel_Factory implements Factory<FavoriteEventsViewModel> {
  /**
   * Provider fields are final and set once in the constructor. Each is read once per get call, so
   * the factory never holds a view model itself.
   */
  private final Provider<FavoriteEventsRepository> favoriteEventsRepositoryProvider;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  private final Provider<ToggleEventNotificationUseCase> toggleEventNotificationUseCaseProvider;

  private final Provider<JDPositionManager> jdPositionManagerProvider;

  private final Provider<EventSkyViewRenderService> eventSkyViewRenderServiceProvider;

  private final Provider<CalculateEventTimeOptionsUseCase> calculateEventTimeOptionsUseCaseProvider;

  private final Provider<EventCenteringManager> eventCenteringManagerProvider;

  private final Provider<SolarSystem3DCenteringManager> solarSystem3DCenteringManagerProvider;

  private final Provider<HorizonCoordinator> horizonCoordinatorProvider;

  private final Provider<MobileObservatoryPreferences> preferencesProvider;

  /**
   * The Context reaches the view model only through this provider; the factory neither picks nor
   * wraps it.
   */
  private final Provider<Context> contextProvider;

  /**
   * Private, so create is the only way to get a factory; parameters arrive in the same order as
   * the fields they fill.
   */
  private FavoriteEventsViewModel_Factory(
      Provider<FavoriteEventsRepository> favoriteEventsRepositoryProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<ToggleEventNotificationUseCase> toggleEventNotificationUseCaseProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<EventSkyViewRenderService> eventSkyViewRenderServiceProvider,
      Provider<CalculateEventTimeOptionsUseCase> calculateEventTimeOptionsUseCaseProvider,
      Provider<EventCenteringManager> eventCenteringManagerProvider,
      Provider<SolarSystem3DCenteringManager> solarSystem3DCenteringManagerProvider,
      Provider<HorizonCoordinator> horizonCoordinatorProvider,
      Provider<MobileObservatoryPreferences> preferencesProvider,
      Provider<Context> contextProvider) {
    this.favoriteEventsRepositoryProvider = favoriteEventsRepositoryProvider;
    // Every provider here has a distinct type, so mixing two of them up in create, get or
    // newInstance fails to compile instead of wiring the wrong dependency.
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.toggleEventNotificationUseCaseProvider = toggleEventNotificationUseCaseProvider;
    this.jdPositionManagerProvider = jdPositionManagerProvider;
    this.eventSkyViewRenderServiceProvider = eventSkyViewRenderServiceProvider;
    this.calculateEventTimeOptionsUseCaseProvider = calculateEventTimeOptionsUseCaseProvider;
    this.eventCenteringManagerProvider = eventCenteringManagerProvider;
    this.solarSystem3DCenteringManagerProvider = solarSystem3DCenteringManagerProvider;
    this.horizonCoordinatorProvider = horizonCoordinatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FavoriteEventsViewModel get() {
    // Each provider's get runs in argument order, from the favorite-events repository through to
    // the Context, so any provisioning work happens in that order. A provider that throws stops
    // the build before the view model constructor runs.
    return newInstance(favoriteEventsRepositoryProvider.get(), eventsRepositoryProvider.get(), toggleEventNotificationUseCaseProvider.get(), jdPositionManagerProvider.get(), eventSkyViewRenderServiceProvider.get(), calculateEventTimeOptionsUseCaseProvider.get(), eventCenteringManagerProvider.get(), solarSystem3DCenteringManagerProvider.get(), horizonCoordinatorProvider.get(), preferencesProvider.get(), contextProvider.get());
  }

  /**
   * Static entry point used to wire the factory. It does no checks of its own, so a null provider
   * shows up only as a NullPointerException when get is called.
   */
  public static FavoriteEventsViewModel_Factory create(
      Provider<FavoriteEventsRepository> favoriteEventsRepositoryProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<ToggleEventNotificationUseCase> toggleEventNotificationUseCaseProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<EventSkyViewRenderService> eventSkyViewRenderServiceProvider,
      Provider<CalculateEventTimeOptionsUseCase> calculateEventTimeOptionsUseCaseProvider,
      Provider<EventCenteringManager> eventCenteringManagerProvider,
      Provider<SolarSystem3DCenteringManager> solarSystem3DCenteringManagerProvider,
      Provider<HorizonCoordinator> horizonCoordinatorProvider,
      Provider<MobileObservatoryPreferences> preferencesProvider,
      Provider<Context> contextProvider) {
    return new FavoriteEventsViewModel_Factory(favoriteEventsRepositoryProvider, eventsRepositoryProvider, toggleEventNotificationUseCaseProvider, jdPositionManagerProvider, eventSkyViewRenderServiceProvider, calculateEventTimeOptionsUseCaseProvider, eventCenteringManagerProvider, solarSystem3DCenteringManagerProvider, horizonCoordinatorProvider, preferencesProvider, contextProvider);
  }

  /**
   * Constructs the view model directly from ready dependencies, without providers. get also goes
   * through here, so both paths pass the same arguments to the same constructor in the same order.
   */
  public static FavoriteEventsViewModel newInstance(
      FavoriteEventsRepository favoriteEventsRepository, EventsRepository eventsRepository,
      ToggleEventNotificationUseCase toggleEventNotificationUseCase,
      JDPositionManager jdPositionManager, EventSkyViewRenderService eventSkyViewRenderService,
      CalculateEventTimeOptionsUseCase calculateEventTimeOptionsUseCase,
      EventCenteringManager eventCenteringManager, SolarSystem3DCenteringManager solarSystem3DCenteringManager,
      HorizonCoordinator horizonCoordinator, MobileObservatoryPreferences preferences,
      Context context) {
    return new FavoriteEventsViewModel(favoriteEventsRepository, eventsRepository, toggleEventNotificationUseCase, jdPositionManager, eventSkyViewRenderService, calculateEventTimeOptionsUseCase, eventCenteringManager, solarSystem3DCenteringManager, horizonCoordinator, preferences, context);
  }
}

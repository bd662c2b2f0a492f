/*
 * Builds EventsViewModel instances for Dagger from fourteen injected providers. create stores the
 * providers in a new factory through the private constructor. Each get call then asks every
 * provider for a value, in a fixed order, and passes the results to newInstance, which calls the
 * EventsViewModel constructor. The factory holds no state besides the fourteen provider
 * references. Two get calls therefore produce two distinct view models that share whatever the
 * providers hand back.
 */
package com.sollazo.mobileobservatorypro.presentation.events;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.sollazo.common.managers.SolarSystem3DCenteringManager;
import com.sollazo.feature.events.domain.repository.UserEventPresetRepository;
import com.sollazo.mobileobservatorypro.data.repository.EventsRepository;
import com.sollazo.mobileobservatorypro.data.service.EventSkyViewRenderService;
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator;
import com.sollazo.mobileobservatorypro.domain.usecase.CalculateEventTimeOptionsUseCase;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.repository.FavoriteEventsRepository;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.domain.usecase.ToggleEventNotificationUseCase;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.domain.usecase.ToggleFavoriteEventUseCase;
import com.sollazo.mobileobservatorypro.managers.EventCenteringManager;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;
import com.sollazo.preferences.MobileObservatoryPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implements Dagger's Factory so the graph can use it as a source of EventsViewModel. The class is
 * final and its constructor private, so instances come only from create.
 */
public final class EventsViewModel_Factory implements Factory<EventsViewModel> {
  /**
   * Provider fields, one per EventsViewModel constructor parameter and in the same order. They are
   * set once in the constructor, never reassigned, and read on every get.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  private final Provider<JDPositionManager> jdPositionManagerProvider;

  private final Provider<EventSkyViewRenderService> eventSkyViewRenderServiceProvider;

  private final Provider<EventCenteringManager> eventCenteringManagerProvider;

  private final Provider<SolarSystem3DCenteringManager> solarSystem3DCenteringManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CalculateEventTimeOptionsUseCase> calculateEventTimeOptionsUseCaseProvider;

  private final Provider<UserEventPresetRepository> userEventPresetRepositoryProvider;

  private final Provider<HorizonCoordinator> horizonCoordinatorProvider;

  private final Provider<MobileObservatoryPreferences> preferencesProvider;

  private final Provider<FavoriteEventsRepository> favoriteEventsRepositoryProvider;

  private final Provider<ToggleFavoriteEventUseCase> toggleFavoriteEventUseCaseProvider;

  private final Provider<ToggleEventNotificationUseCase> toggleEventNotificationUseCaseProvider;

  /**
   * Private so that create is the only way in. It only stores references and calls no provider, so
   * building the factory builds none of the dependencies.
   */
  private EventsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<EventSkyViewRenderService> eventSkyViewRenderServiceProvider,
      Provider<EventCenteringManager> eventCenteringManagerProvider,
      Provider<SolarSystem3DCenteringManager> solarSystem3DCenteringManagerProvider,
      Provider<Context> contextProvider,
      Provider<CalculateEventTimeOptionsUseCase> calculateEventTimeOptionsUseCaseProvider,
      Provider<UserEventPresetRepository> userEventPresetRepositoryProvider,
      Provider<HorizonCoordinator> horizonCoordinatorProvider,
      Provider<MobileObservatoryPreferences> preferencesProvider,
      Provider<FavoriteEventsRepository> favoriteEventsRepositoryProvider,
      Provider<ToggleFavoriteEventUseCase> toggleFavoriteEventUseCaseProvider,
      Provider<ToggleEventNotificationUseCase> toggleEventNotificationUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.jdPositionManagerProvider = jdPositionManagerProvider;
    this.eventSkyViewRenderServiceProvider = eventSkyViewRenderServiceProvider;
    this.eventCenteringManagerProvider = eventCenteringManagerProvider;
    this.solarSystem3DCenteringManagerProvider = solarSystem3DCenteringManagerProvider;
    this.contextProvider = contextProvider;
    this.calculateEventTimeOptionsUseCaseProvider = calculateEventTimeOptionsUseCaseProvider;
    this.userEventPresetRepositoryProvider = userEventPresetRepositoryProvider;
    this.horizonCoordinatorProvider = horizonCoordinatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.favoriteEventsRepositoryProvider = favoriteEventsRepositoryProvider;
    this.toggleFavoriteEventUseCaseProvider = toggleFavoriteEventUseCaseProvider;
    this.toggleEventNotificationUseCaseProvider = toggleEventNotificationUseCaseProvider;
  }

  @Override
  public EventsViewModel get() {
    // Resolves all fourteen providers left to right at call time, so a provider that creates new
    // objects does so once per view model. If a provider throws, construction stops before
    // newInstance runs and no view model is returned.
    return newInstance(savedStateHandleProvider.get(), eventsRepositoryProvider.get(), jdPositionManagerProvider.get(), eventSkyViewRenderServiceProvider.get(), eventCenteringManagerProvider.get(), solarSystem3DCenteringManagerProvider.get(), contextProvider.get(), calculateEventTimeOptionsUseCaseProvider.get(), userEventPresetRepositoryProvider.get(), horizonCoordinatorProvider.get(), preferencesProvider.get(), favoriteEventsRepositoryProvider.get(), toggleFavoriteEventUseCaseProvider.get(), toggleEventNotificationUseCaseProvider.get());
  }

  /**
   * Static entry that wires the factory. Every parameter has a distinct type, so a swapped
   * argument fails to compile rather than silently wiring the wrong dependency.
   */
  public static EventsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<EventSkyViewRenderService> eventSkyViewRenderServiceProvider,
      Provider<EventCenteringManager> eventCenteringManagerProvider,
      Provider<SolarSystem3DCenteringManager> solarSystem3DCenteringManagerProvider,
      Provider<Context> contextProvider,
      Provider<CalculateEventTimeOptionsUseCase> calculateEventTimeOptionsUseCaseProvider,
      Provider<UserEventPresetRepository> userEventPresetRepositoryProvider,
      Provider<HorizonCoordinator> horizonCoordinatorProvider,
      Provider<MobileObservatoryPreferences> preferencesProvider,
      Provider<FavoriteEventsRepository> favoriteEventsRepositoryProvider,
      Provider<ToggleFavoriteEventUseCase> toggleFavoriteEventUseCaseProvider,
      Provider<ToggleEventNotificationUseCase> toggleEventNotificationUseCaseProvider) {
    return new EventsViewModel_Factory(savedStateHandleProvider, eventsRepositoryProvider, jdPositionManagerProvider, eventSkyViewRenderServiceProvider, eventCenteringManagerProvider, solarSystem3DCenteringManagerProvider, contextProvider, calculateEventTimeOptionsUseCaseProvider, userEventPresetRepositoryProvider, horizonCoordinatorProvider, preferencesProvider, favoriteEventsRepositoryProvider, toggleFavoriteEventUseCaseProvider, toggleEventNotificationUseCaseProvider);
  }

  /**
   * Plain constructor call with values that are already resolved, so it can be used without any
   * provider. A change to EventsViewModel's constructor signature means this method, get and
   * create must change together, keeping the same parameter order.
   */
  public static EventsViewModel newInstance(SavedStateHandle savedStateHandle,
      EventsRepository eventsRepository, JDPositionManager jdPositionManager,
      EventSkyViewRenderService eventSkyViewRenderService,
      EventCenteringManager eventCenteringManager,
      SolarSystem3DCenteringManager solarSystem3DCenteringManager, Context context,
      CalculateEventTimeOptionsUseCase calculateEventTimeOptionsUseCase,
      UserEventPresetRepository userEventPresetRepository, HorizonCoordinator horizonCoordinator,
      MobileObservatoryPreferences preferences,
      FavoriteEventsRepository favoriteEventsRepository,
      ToggleFavoriteEventUseCase toggleFavoriteEventUseCase,
      ToggleEventNotificationUseCase toggleEventNotificationUseCase) {
    return new EventsViewModel(savedStateHandle, eventsRepository, jdPositionManager, eventSkyViewRenderService, eventCenteringManager, solarSystem3DCenteringManager, context, calculateEventTimeOptionsUseCase, userEventPresetRepository, horizonCoordinator, preferences, favoriteEventsRepository, toggleFavoriteEventUseCase, toggleEventNotificationUseCase);
  }
}

/*
 * Supplies SolarEclipsesViewModel instances to Dagger from eleven dependency providers. create
 * keeps the providers in a new factory. Each get() reads every provider once, in declaration
 * order, and hands the values to newInstance, which invokes the view model's constructor. The
 * factory caches nothing, so each get() creates a new view model, while sharing of its
 * dependencies depends on how each provider is scoped. newInstance can also be used on its own
 * with dependencies that are already built.
 */
package com.sollazo.mobileobservatorypro.presentation.eclipses;

import android.content.Context;

import com.sollazo.common.managers.SolarSystem3DCenteringManager;
import com.sollazo.feature.eclipses.domain.usecase.CalculateEclipsesUseCase;
import com.sollazo.mobileobservatorypro.data.repository.EventsRepository;
import com.sollazo.mobileobservatorypro.data.service.EventSkyViewRenderService;
import com.sollazo.mobileobservatorypro.domain.usecase.CalculateEventTimeOptionsUseCase;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.repository.FavoriteEventsRepository;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.domain.usecase.ToggleEventNotificationUseCase;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.domain.usecase.ToggleFavoriteEventUseCase;
import com.sollazo.mobileobservatorypro.managers.EventCenteringManager;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SolarEclipsesViewModel_Factory implements Factory<SolarEclipsesViewModel> {
  /**
   * All eleven providers are final and assigned only in the constructor. Because every provider
   * has a distinct type, an argument placed in the wrong position in the constructor, create or
   * newInstance is a compile error rather than a silent mix-up.
   */
  private final Provider<CalculateEclipsesUseCase> calculateEclipsesUseCaseProvider;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  private final Provider<JDPositionManager> jdPositionManagerProvider;

  private final Provider<EventSkyViewRenderService> eventSkyViewRenderServiceProvider;

  private final Provider<CalculateEventTimeOptionsUseCase> calculateEventTimeOptionsUseCaseProvider;

  private final Provider<EventCenteringManager> eventCenteringManagerProvider;

  private final Provider<SolarSystem3DCenteringManager> solarSystem3DCenteringManagerProvider;

  /**
   * Which Context arrives here is decided by the binding that provides it, not by this factory.
   */
  private final Provider<Context> contextProvider;

  private final Provider<FavoriteEventsRepository> favoriteEventsRepositoryProvider;

  private final Provider<ToggleFavoriteEventUseCase> toggleFavoriteEventUseCaseProvider;

  private final Provider<ToggleEventNotificationUseCase> toggleEventNotificationUseCaseProvider;

  /**
   * Private, so the only way to obtain a factory is create. The providers are stored but not
   * called, so no dependency is constructed before get().
   */
  private SolarEclipsesViewModel_Factory(
      Provider<CalculateEclipsesUseCase> calculateEclipsesUseCaseProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<EventSkyViewRenderService> eventSkyViewRenderServiceProvider,
      Provider<CalculateEventTimeOptionsUseCase> calculateEventTimeOptionsUseCaseProvider,
      Provider<EventCenteringManager> eventCenteringManagerProvider,
      Provider<SolarSystem3DCenteringManager> solarSystem3DCenteringManagerProvider,
      Provider<Context> contextProvider,
      Provider<FavoriteEventsRepository> favoriteEventsRepositoryProvider,
      Provider<ToggleFavoriteEventUseCase> toggleFavoriteEventUseCaseProvider,
      Provider<ToggleEventNotificationUseCase> toggleEventNotificationUseCaseProvider) {
    this.calculateEclipsesUseCaseProvider = calculateEclipsesUseCaseProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.jdPositionManagerProvider = jdPositionManagerProvider;
    this.eventSkyViewRenderServiceProvider = eventSkyViewRenderServiceProvider;
    this.calculateEventTimeOptionsUseCaseProvider = calculateEventTimeOptionsUseCaseProvider;
    this.eventCenteringManagerProvider = eventCenteringManagerProvider;
    this.solarSystem3DCenteringManagerProvider = solarSystem3DCenteringManagerProvider;
    this.contextProvider = contextProvider;
    this.favoriteEventsRepositoryProvider = favoriteEventsRepositoryProvider;
    this.toggleFavoriteEventUseCaseProvider = toggleFavoriteEventUseCaseProvider;
    this.toggleEventNotificationUseCaseProvider = toggleEventNotificationUseCaseProvider;
  }

  /**
   * Each call costs eleven provider lookups plus one constructor call, with no memory of earlier
   * calls. An exception from any provider propagates, and no view model is created. Arguments are
   * evaluated left to right, so the providers are queried in field order.
   */
  @Override
  public SolarEclipsesViewModel get() {
    return newInstance(calculateEclipsesUseCaseProvider.get(), eventsRepositoryProvider.get(), jdPositionManagerProvider.get(), eventSkyViewRenderServiceProvider.get(), calculateEventTimeOptionsUseCaseProvider.get(), eventCenteringManagerProvider.get(), solarSystem3DCenteringManagerProvider.get(), contextProvider.get(), favoriteEventsRepositoryProvider.get(), toggleFavoriteEventUseCaseProvider.get(), toggleEventNotificationUseCaseProvider.get());
  }

  /**
   * Static wiring entry point. It only wraps the providers, so it succeeds even if some
   * dependencies could not yet be built.
   */
  public static SolarEclipsesViewModel_Factory create(
      Provider<CalculateEclipsesUseCase> calculateEclipsesUseCaseProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<EventSkyViewRenderService> eventSkyViewRenderServiceProvider,
      Provider<CalculateEventTimeOptionsUseCase> calculateEventTimeOptionsUseCaseProvider,
      Provider<EventCenteringManager> eventCenteringManagerProvider,
      Provider<SolarSystem3DCenteringManager> solarSystem3DCenteringManagerProvider,
      Provider<Context> contextProvider,
      Provider<FavoriteEventsRepository> favoriteEventsRepositoryProvider,
      Provider<ToggleFavoriteEventUseCase> toggleFavoriteEventUseCaseProvider,
      Provider<ToggleEventNotificationUseCase> toggleEventNotificationUseCaseProvider) {
    return new SolarEclipsesViewModel_Factory(calculateEclipsesUseCaseProvider, eventsRepositoryProvider, jdPositionManagerProvider, eventSkyViewRenderServiceProvider, calculateEventTimeOptionsUseCaseProvider, eventCenteringManagerProvider, solarSystem3DCenteringManagerProvider, contextProvider, favoriteEventsRepositoryProvider, toggleFavoriteEventUseCaseProvider, toggleEventNotificationUseCaseProvider);
  }

  /**
   * Invokes the constructor with resolved dependencies, with parameters in the same order as the
   * constructor. This method passes every value through without checking it for null.
   */
  public static SolarEclipsesViewModel newInstance(
      CalculateEclipsesUseCase calculateEclipsesUseCase, EventsRepository eventsRepository,
      JDPositionManager jdPositionManager, EventSkyViewRenderService eventSkyViewRenderService,
      CalculateEventTimeOptionsUseCase calculateEventTimeOptionsUseCase,
      EventCenteringManager eventCenteringManager,
      SolarSystem3DCenteringManager solarSystem3DCenteringManager, Context context,
      FavoriteEventsRepository favoriteEventsRepository,
      ToggleFavoriteEventUseCase toggleFavoriteEventUseCase,
      ToggleEventNotificationUseCase toggleEventNotificationUseCase) {
    return new SolarEclipsesViewModel(calculateEclipsesUseCase, eventsRepository, jdPositionManager, eventSkyViewRenderService, calculateEventTimeOptionsUseCase, eventCenteringManager, solarSystem3DCenteringManager, context, favoriteEventsRepository, toggleFavoriteEventUseCase, toggleEventNotificationUseCase);
  }
}

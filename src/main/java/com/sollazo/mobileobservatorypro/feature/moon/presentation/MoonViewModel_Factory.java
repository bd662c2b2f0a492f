/*
 * Builds MoonViewModel instances from ten dependency providers in the Dagger factory style. create
 * only stores the providers without resolving them. Each get call then asks every provider for a
 * value and passes the results, in a fixed order, to newInstance, which calls the MoonViewModel
 * constructor directly. Nothing is cached here, so each get yields a new view model; whether the
 * dependencies themselves are shared depends on the providers passed in.
 */
package com.sollazo.mobileobservatorypro.feature.moon.presentation;

import android.content.Context;

import com.sollazo.mobileobservatorypro.data.repository.EventsRepository;
import com.sollazo.mobileobservatorypro.data.service.DynamicImageService;
import com.sollazo.mobileobservatorypro.data.service.EventSkyViewRenderService;
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator;
import com.sollazo.mobileobservatorypro.domain.usecase.CalculateEventTimeOptionsUseCase;
import com.sollazo.mobileobservatorypro.format.DateFormats;
import com.sollazo.mobileobservatorypro.managers.EventCenteringManager;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;
import com.sollazo.preferences.MobileObservatoryPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MoonViewModel_Factory implements Factory<MoonViewModel> {
  /**
   * Providers are held rather than their values, so a dependency is looked up only when a view
   * model is built, not when the factory is created.
   */
  private final Provider<Context> contextProvider;

  private final Provider<JDPositionManager> jdPositionManagerProvider;

  private final Provider<DynamicImageService> dynamicImageServiceProvider;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  private final Provider<EventSkyViewRenderService> eventSkyViewRenderServiceProvider;

  private final Provider<EventCenteringManager> eventCenteringManagerProvider;

  private final Provider<CalculateEventTimeOptionsUseCase> calculateEventTimeOptionsUseCaseProvider;

  private final Provider<DateFormats> dateFormatsProvider;

  private final Provider<HorizonCoordinator> horizonCoordinatorProvider;

  private final Provider<MobileObservatoryPreferences> preferencesProvider;

  /**
   * Private, so instances come only from create; the ten providers are stored exactly as given,
   * with no null checks.
   */
  private MoonViewModel_Factory(Provider<Context> contextProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<DynamicImageService> dynamicImageServiceProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<EventSkyViewRenderService> eventSkyViewRenderServiceProvider,
      Provider<EventCenteringManager> eventCenteringManagerProvider,
      Provider<CalculateEventTimeOptionsUseCase> calculateEventTimeOptionsUseCaseProvider,
      Provider<DateFormats> dateFormatsProvider,
      Provider<HorizonCoordinator> horizonCoordinatorProvider,
      Provider<MobileObservatoryPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.jdPositionManagerProvider = jdPositionManagerProvider;
    this.dynamicImageServiceProvider = dynamicImageServiceProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.eventSkyViewRenderServiceProvider = eventSkyViewRenderServiceProvider;
    this.eventCenteringManagerProvider = eventCenteringManagerProvider;
    this.calculateEventTimeOptionsUseCaseProvider = calculateEventTimeOptionsUseCaseProvider;
    this.dateFormatsProvider = dateFormatsProvider;
    this.horizonCoordinatorProvider = horizonCoordinatorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Resolves the providers in declaration order, context first and preferences last. If any
   * provider throws, no view model is created and the exception reaches the caller.
   */
  @Override
  public MoonViewModel get() {
    return newInstance(contextProvider.get(), jdPositionManagerProvider.get(), dynamicImageServiceProvider.get(), eventsRepositoryProvider.get(), eventSkyViewRenderServiceProvider.get(), eventCenteringManagerProvider.get(), calculateEventTimeOptionsUseCaseProvider.get(), dateFormatsProvider.get(), horizonCoordinatorProvider.get(), preferencesProvider.get());
  }

  /**
   * Returns a fresh factory on every call. Because it carries its own providers, it cannot be a
   * shared singleton like a no-argument factory.
   */
  public static MoonViewModel_Factory create(Provider<Context> contextProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<DynamicImageService> dynamicImageServiceProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<EventSkyViewRenderService> eventSkyViewRenderServiceProvider,
      Provider<EventCenteringManager> eventCenteringManagerProvider,
      Provider<CalculateEventTimeOptionsUseCase> calculateEventTimeOptionsUseCaseProvider,
      Provider<DateFormats> dateFormatsProvider,
      Provider<HorizonCoordinator> horizonCoordinatorProvider,
      Provider<MobileObservatoryPreferences> preferencesProvider) {
    return new MoonViewModel_Factory(contextProvider, jdPositionManagerProvider, dynamicImageServiceProvider, eventsRepositoryProvider, eventSkyViewRenderServiceProvider, eventCenteringManagerProvider, calculateEventTimeOptionsUseCaseProvider, dateFormatsProvider, horizonCoordinatorProvider, preferencesProvider);
  }

  /**
   * Lets callers build a view model from dependencies they already hold, without providers. The
   * parameter order must stay in step with the MoonViewModel constructor, since the arguments are
   * passed on by position.
   */
  public static MoonViewModel newInstance(Context context, JDPositionManager jdPositionManager,
      DynamicImageService dynamicImageService, EventsRepository eventsRepository,
      EventSkyViewRenderService eventSkyViewRenderService,
      EventCenteringManager eventCenteringManager,
      CalculateEventTimeOptionsUseCase calculateEventTimeOptionsUseCase, DateFormats dateFormats,
      HorizonCoordinator horizonCoordinator, MobileObservatoryPreferences preferences) {
    return new MoonViewModel(context, jdPositionManager, dynamicImageService, eventsRepository, eventSkyViewRenderService, eventCenteringManager, calculateEventTimeOptionsUseCase, dateFormats, horizonCoordinator, preferences);
  }
}

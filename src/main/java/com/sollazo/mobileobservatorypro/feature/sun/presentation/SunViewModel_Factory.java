/*
 * Builds SunViewModel instances for Dagger from fifteen providers, covering a Context, several
 * data services, managers, a use case, date formats and preferences. create stores the providers
 * in a factory whose constructor is private. get draws one value from each provider and passes
 * them to newInstance, which calls the SunViewModel constructor, so every get returns a new view
 * model. The factory holds only final provider references and carries no mutable state between
 * calls. One parameter order runs through the constructor, create, get and newInstance, and it
 * must stay aligned with SunViewModel's constructor.
 */
package com.sollazo.mobileobservatorypro.feature.sun.presentation;

import android.content.Context;

import com.sollazo.mobileobservatorypro.data.repository.EventsRepository;
import com.sollazo.mobileobservatorypro.data.service.AuroraService;
import com.sollazo.mobileobservatorypro.data.service.DynamicImageService;
import com.sollazo.mobileobservatorypro.data.service.EventSkyViewRenderService;
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator;
import com.sollazo.mobileobservatorypro.data.service.SpaceWeatherAlertsService;
import com.sollazo.mobileobservatorypro.data.service.SunImageTimestampService;
import com.sollazo.mobileobservatorypro.data.service.SunspotHistoryService;
import com.sollazo.mobileobservatorypro.data.service.XrayFluxService;
import com.sollazo.mobileobservatorypro.domain.usecase.CalculateEventTimeOptionsUseCase;
import com.sollazo.mobileobservatorypro.format.DateFormats;
import com.sollazo.mobileobservatorypro.managers.EventCenteringManager;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;
import com.sollazo.preferences.MobileObservatoryPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SunViewModel_Factory implements Factory<SunViewModel> {
  /**
   * Each dependency is kept as a Provider rather than a value, so it is resolved only when get
   * runs and is resolved again on every get.
   */
  private final Provider<Context> contextProvider;

  private final Provider<JDPositionManager> jdPositionManagerProvider;

  private final Provider<DynamicImageService> dynamicImageServiceProvider;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  private final Provider<SpaceWeatherAlertsService> spaceWeatherAlertsServiceProvider;

  private final Provider<XrayFluxService> xrayFluxServiceProvider;

  private final Provider<SunspotHistoryService> sunspotHistoryServiceProvider;

  private final Provider<AuroraService> auroraServiceProvider;

  private final Provider<SunImageTimestampService> sunImageTimestampServiceProvider;

  private final Provider<EventSkyViewRenderService> eventSkyViewRenderServiceProvider;

  private final Provider<EventCenteringManager> eventCenteringManagerProvider;

  private final Provider<DateFormats> dateFormatsProvider;

  private final Provider<CalculateEventTimeOptionsUseCase> calculateEventTimeOptionsUseCaseProvider;

  private final Provider<HorizonCoordinator> horizonCoordinatorProvider;

  private final Provider<MobileObservatoryPreferences> preferencesProvider;

  /**
   * Assigns each argument to the field of the same type, and the parameter order matches create so
   * positional calls line up.
   */
  private SunViewModel_Factory(Provider<Context> contextProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<DynamicImageService> dynamicImageServiceProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<SpaceWeatherAlertsService> spaceWeatherAlertsServiceProvider,
      Provider<XrayFluxService> xrayFluxServiceProvider,
      Provider<SunspotHistoryService> sunspotHistoryServiceProvider,
      Provider<AuroraService> auroraServiceProvider,
      Provider<SunImageTimestampService> sunImageTimestampServiceProvider,
      Provider<EventSkyViewRenderService> eventSkyViewRenderServiceProvider,
      Provider<EventCenteringManager> eventCenteringManagerProvider,
      Provider<DateFormats> dateFormatsProvider,
      Provider<CalculateEventTimeOptionsUseCase> calculateEventTimeOptionsUseCaseProvider,
      Provider<HorizonCoordinator> horizonCoordinatorProvider,
      Provider<MobileObservatoryPreferences> preferencesProvider) {
    // No provider is checked or called here, so a null provider would only surface as a
    // NullPointerException when get calls it.
    this.contextProvider = contextProvider;
    this.jdPositionManagerProvider = jdPositionManagerProvider;
    this.dynamicImageServiceProvider = dynamicImageServiceProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.spaceWeatherAlertsServiceProvider = spaceWeatherAlertsServiceProvider;
    this.xrayFluxServiceProvider = xrayFluxServiceProvider;
    this.sunspotHistoryServiceProvider = sunspotHistoryServiceProvider;
    this.auroraServiceProvider = auroraServiceProvider;
    this.sunImageTimestampServiceProvider = sunImageTimestampServiceProvider;
    this.eventSkyViewRenderServiceProvider = eventSkyViewRenderServiceProvider;
    this.eventCenteringManagerProvider = eventCenteringManagerProvider;
    this.dateFormatsProvider = dateFormatsProvider;
    this.calculateEventTimeOptionsUseCaseProvider = calculateEventTimeOptionsUseCaseProvider;
    this.horizonCoordinatorProvider = horizonCoordinatorProvider;
    // After this line every field is set, and the factory needs no further setup before get is
    // called.
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SunViewModel get() {
    // Providers are asked in declared order because Java evaluates arguments left to right, from
    // context first to preferences last. If, say, the fifth provider,
    // spaceWeatherAlertsServiceProvider, throws, the remaining ten are not asked and no
    // SunViewModel is built.
    return newInstance(contextProvider.get(), jdPositionManagerProvider.get(), dynamicImageServiceProvider.get(), eventsRepositoryProvider.get(), spaceWeatherAlertsServiceProvider.get(), xrayFluxServiceProvider.get(), sunspotHistoryServiceProvider.get(), auroraServiceProvider.get(), sunImageTimestampServiceProvider.get(), eventSkyViewRenderServiceProvider.get(), eventCenteringManagerProvider.get(), dateFormatsProvider.get(), calculateEventTimeOptionsUseCaseProvider.get(), horizonCoordinatorProvider.get(), preferencesProvider.get());
  }

  /**
   * Takes the fifteen providers in the same order as the private constructor. It is the only way
   * outside this class to obtain a factory, and it creates a new factory on each call.
   */
  public static SunViewModel_Factory create(Provider<Context> contextProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<DynamicImageService> dynamicImageServiceProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<SpaceWeatherAlertsService> spaceWeatherAlertsServiceProvider,
      Provider<XrayFluxService> xrayFluxServiceProvider,
      Provider<SunspotHistoryService> sunspotHistoryServiceProvider,
      Provider<AuroraService> auroraServiceProvider,
      Provider<SunImageTimestampService> sunImageTimestampServiceProvider,
      Provider<EventSkyViewRenderService> eventSkyViewRenderServiceProvider,
      Provider<EventCenteringManager> eventCenteringManagerProvider,
      Provider<DateFormats> dateFormatsProvider,
      Provider<CalculateEventTimeOptionsUseCase> calculateEventTimeOptionsUseCaseProvider,
      Provider<HorizonCoordinator> horizonCoordinatorProvider,
      Provider<MobileObservatoryPreferences> preferencesProvider) {
    // Provider is invariant and every provider here has a different type argument, so passing two
    // providers in swapped positions fails to compile.
    return new SunViewModel_Factory(contextProvider, jdPositionManagerProvider, dynamicImageServiceProvider, eventsRepositoryProvider, spaceWeatherAlertsServiceProvider, xrayFluxServiceProvider, sunspotHistoryServiceProvider, auroraServiceProvider, sunImageTimestampServiceProvider, eventSkyViewRenderServiceProvider, eventCenteringManagerProvider, dateFormatsProvider, calculateEventTimeOptionsUseCaseProvider, horizonCoordinatorProvider, preferencesProvider);
  }

  /**
   * Static entry point for building the view model from already resolved values without any
   * provider. The first parameter is labelled applicationContext, though get passes whatever
   * contextProvider returns.
   */
  public static SunViewModel newInstance(Context applicationContext,
      JDPositionManager jdPositionManager, DynamicImageService dynamicImageService,
      EventsRepository eventsRepository, SpaceWeatherAlertsService spaceWeatherAlertsService,
      XrayFluxService xrayFluxService, SunspotHistoryService sunspotHistoryService,
      AuroraService auroraService, SunImageTimestampService sunImageTimestampService,
      EventSkyViewRenderService eventSkyViewRenderService,
      EventCenteringManager eventCenteringManager, DateFormats dateFormats,
      CalculateEventTimeOptionsUseCase calculateEventTimeOptionsUseCase,
      HorizonCoordinator horizonCoordinator, MobileObservatoryPreferences preferences) {
    // Arguments go to the SunViewModel constructor by position, so adding or reordering a
    // dependency means changing this call together with the parameter lists of newInstance, create
    // and the constructor and the get call.
    return new SunViewModel(applicationContext, jdPositionManager, dynamicImageService, eventsRepository, spaceWeatherAlertsService, xrayFluxService, sunspotHistoryService, auroraService, sunImageTimestampService, eventSkyViewRenderService, eventCenteringManager, dateFormats, calculateEventTimeOptionsUseCase, horizonCoordinator, preferences);
  }
}

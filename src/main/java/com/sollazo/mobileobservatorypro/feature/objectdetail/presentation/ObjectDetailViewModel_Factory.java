/*
 * Builds ObjectDetailViewModel instances for dependency injection. create wraps thirty providers
 * in a factory. Each get call asks every provider for a value and passes the results, in
 * constructor order, through newInstance to the ObjectDetailViewModel constructor. The factory
 * keeps only the providers, so whether a view model gets shared or fresh dependencies is up to
 * each provider. newInstance can also be called on its own with finished dependencies, skipping
 * the providers entirely.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation;

import android.content.Context;

import com.sollazo.billing.gate.PremiumNavigationGate;
import com.sollazo.common.managers.SolarSystem3DCenteringManager;
import com.sollazo.mobileobservatorypro.core.navigation.MobileObservatoryNavigator;
import com.sollazo.mobileobservatorypro.core.navigation.ObjectListNavigationContext;
import com.sollazo.mobileobservatorypro.data.repository.EventsRepository;
import com.sollazo.mobileobservatorypro.data.repository.SatelliteDetailsRepository;
import com.sollazo.mobileobservatorypro.data.service.CometObservedLightCurveService;
import com.sollazo.mobileobservatorypro.data.service.DynamicImageService;
import com.sollazo.mobileobservatorypro.data.service.EventSkyViewRenderService;
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator;
import com.sollazo.mobileobservatorypro.data.service.ObjectDescriptionsDownloadService;
import com.sollazo.mobileobservatorypro.data.service.SolarDataService;
import com.sollazo.mobileobservatorypro.data.service.VariableStarObservedLightCurveService;
import com.sollazo.mobileobservatorypro.domain.usecase.CalculateEventTimeOptionsUseCase;
import com.sollazo.mobileobservatorypro.feature.favoritelists.data.repository.FavoriteListsRepository;
import com.sollazo.mobileobservatorypro.feature.favorites.data.repository.FavoriteObjectsRepository;
import com.sollazo.mobileobservatorypro.feature.favorites.data.repository.PreviousObjectsRepository;
import com.sollazo.mobileobservatorypro.feature.galileansatellites.domain.usecase.CalculateMoonPositionsUseCase;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase.CalculateVisibilityBarDataUseCase;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase.GetPopularObjectsUseCase;
import com.sollazo.mobileobservatorypro.feature.observationlogs.data.repository.ObservationLogsRepository;
import com.sollazo.mobileobservatorypro.feature.observinglists.data.repository.ObservingListsRepository;
import com.sollazo.mobileobservatorypro.feature.saturnmoons.domain.usecase.CalculateSaturnMoonPositionsUseCase;
import com.sollazo.mobileobservatorypro.format.DateFormats;
import com.sollazo.mobileobservatorypro.format.ObjectDescriptionFormatter;
import com.sollazo.mobileobservatorypro.managers.CacheInvalidationManager;
import com.sollazo.mobileobservatorypro.managers.EventCenteringManager;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;
import com.sollazo.preferences.MobileObservatoryPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ObjectDetailViewModel_Factory implements Factory<ObjectDetailViewModel> {
  /**
   * Asked first in get; its Context becomes the view model's first constructor argument.
   */
  private final Provider<Context> contextProvider;

  /**
   * Asked second in get; supplies the JDPositionManager passed as constructor argument two.
   */
  private final Provider<JDPositionManager> jdPositionManagerProvider;

  /**
   * Supplies the ObjectDescriptionsDownloadService passed as the third constructor argument.
   */
  private final Provider<ObjectDescriptionsDownloadService> objectDescriptionsServiceProvider;

  /**
   * Supplies the VariableStarObservedLightCurveService passed as the fourth constructor argument.
   */
  private final Provider<VariableStarObservedLightCurveService> variableStarObservedLightCurveServiceProvider;

  /**
   * Supplies the CometObservedLightCurveService passed as the fifth constructor argument.
   */
  private final Provider<CometObservedLightCurveService> cometObservedLightCurveServiceProvider;

  /**
   * Supplies the DynamicImageService passed as the sixth constructor argument.
   */
  private final Provider<DynamicImageService> dynamicImageServiceProvider;

  /**
   * Supplies the DateFormats passed as the seventh constructor argument.
   */
  private final Provider<DateFormats> dateFormatsProvider;

  /**
   * Supplies the CalculateVisibilityBarDataUseCase passed as the eighth constructor argument.
   */
  private final Provider<CalculateVisibilityBarDataUseCase> calculateVisibilityBarDataUseCaseProvider;

  /**
   * Supplies the EventsRepository passed as the ninth constructor argument.
   */
  private final Provider<EventsRepository> eventsRepositoryProvider;

  /**
   * Supplies the ObjectDescriptionFormatter passed as the tenth constructor argument.
   */
  private final Provider<ObjectDescriptionFormatter> objectDescriptionFormatterProvider;

  /**
   * Supplies the SolarDataService passed as the eleventh constructor argument.
   */
  private final Provider<SolarDataService> solarDataServiceProvider;

  /**
   * Supplies the PreviousObjectsRepository passed as the twelfth constructor argument.
   */
  private final Provider<PreviousObjectsRepository> previousObjectsRepositoryProvider;

  /**
   * Supplies the EventCenteringManager passed as the thirteenth constructor argument.
   */
  private final Provider<EventCenteringManager> eventCenteringManagerProvider;

  /**
   * Supplies the MobileObservatoryNavigator passed as the fourteenth constructor argument.
   */
  private final Provider<MobileObservatoryNavigator> navigatorProvider;

  /**
   * Supplies the SatelliteDetailsRepository passed as the fifteenth constructor argument.
   */
  private final Provider<SatelliteDetailsRepository> satelliteDetailsRepositoryProvider;

  /**
   * Supplies the EventSkyViewRenderService passed as the sixteenth constructor argument.
   */
  private final Provider<EventSkyViewRenderService> eventSkyViewRenderServiceProvider;

  /**
   * Supplies the CalculateEventTimeOptionsUseCase passed as the seventeenth constructor argument.
   */
  private final Provider<CalculateEventTimeOptionsUseCase> calculateEventTimeOptionsUseCaseProvider;

  /**
   * Holds CalculateMoonPositionsUseCase values despite its field name; the value is passed as the
   * eighteenth constructor argument.
   */
  private final Provider<CalculateMoonPositionsUseCase> calculateJupiterMoonPositionsProvider;

  /**
   * Supplies the CalculateSaturnMoonPositionsUseCase passed as the nineteenth constructor
   * argument.
   */
  private final Provider<CalculateSaturnMoonPositionsUseCase> calculateSaturnMoonPositionsProvider;

  /**
   * Supplies the MobileObservatoryPreferences passed as the twentieth constructor argument.
   */
  private final Provider<MobileObservatoryPreferences> preferencesProvider;

  /**
   * Supplies the HorizonCoordinator passed as the twenty-first constructor argument.
   */
  private final Provider<HorizonCoordinator> horizonCoordinatorProvider;

  /**
   * Supplies the FavoriteObjectsRepository passed as the twenty-second constructor argument.
   */
  private final Provider<FavoriteObjectsRepository> favoriteObjectsRepositoryProvider;

  /**
   * Supplies the ObservationLogsRepository passed as the twenty-third constructor argument.
   */
  private final Provider<ObservationLogsRepository> observationLogsRepositoryProvider;

  /**
   * Supplies the FavoriteListsRepository passed as the twenty-fourth constructor argument.
   */
  private final Provider<FavoriteListsRepository> favoriteListsRepositoryProvider;

  /**
   * Supplies the ObservingListsRepository passed as the twenty-fifth constructor argument.
   */
  private final Provider<ObservingListsRepository> observingListsRepositoryProvider;

  /**
   * Supplies the GetPopularObjectsUseCase passed as the twenty-sixth constructor argument.
   */
  private final Provider<GetPopularObjectsUseCase> getPopularObjectsUseCaseProvider;

  /**
   * Supplies the CacheInvalidationManager passed as the twenty-seventh constructor argument.
   */
  private final Provider<CacheInvalidationManager> cacheInvalidationManagerProvider;

  /**
   * Supplies the ObjectListNavigationContext passed as the twenty-eighth constructor argument.
   */
  private final Provider<ObjectListNavigationContext> objectListNavigationContextProvider;

  /**
   * Supplies the PremiumNavigationGate passed as the twenty-ninth constructor argument.
   */
  private final Provider<PremiumNavigationGate> premiumNavigationGateProvider;

  /**
   * Asked last in get; supplies the SolarSystem3DCenteringManager passed as the thirtieth and
   * final constructor argument.
   */
  private final Provider<SolarSystem3DCenteringManager> solarSystem3DCenteringManagerProvider;

  /**
   * Private, so the factory can only be obtained through create. The parameter order here mirrors
   * create and newInstance, which keeps the three lists easy to check against one another.
   */
  private ObjectDetailViewModel_Factory(Provider<Context> contextProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<ObjectDescriptionsDownloadService> objectDescriptionsServiceProvider,
      Provider<VariableStarObservedLightCurveService> variableStarObservedLightCurveServiceProvider,
      Provider<CometObservedLightCurveService> cometObservedLightCurveServiceProvider,
      Provider<DynamicImageService> dynamicImageServiceProvider,
      Provider<DateFormats> dateFormatsProvider,
      Provider<CalculateVisibilityBarDataUseCase> calculateVisibilityBarDataUseCaseProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<ObjectDescriptionFormatter> objectDescriptionFormatterProvider,
      Provider<SolarDataService> solarDataServiceProvider,
      Provider<PreviousObjectsRepository> previousObjectsRepositoryProvider,
      Provider<EventCenteringManager> eventCenteringManagerProvider,
      Provider<MobileObservatoryNavigator> navigatorProvider,
      Provider<SatelliteDetailsRepository> satelliteDetailsRepositoryProvider,
      Provider<EventSkyViewRenderService> eventSkyViewRenderServiceProvider,
      Provider<CalculateEventTimeOptionsUseCase> calculateEventTimeOptionsUseCaseProvider,
      Provider<CalculateMoonPositionsUseCase> calculateJupiterMoonPositionsProvider,
      Provider<CalculateSaturnMoonPositionsUseCase> calculateSaturnMoonPositionsProvider,
      Provider<MobileObservatoryPreferences> preferencesProvider,
      Provider<HorizonCoordinator> horizonCoordinatorProvider,
      Provider<FavoriteObjectsRepository> favoriteObjectsRepositoryProvider,
      Provider<ObservationLogsRepository> observationLogsRepositoryProvider,
      Provider<FavoriteListsRepository> favoriteListsRepositoryProvider,
      Provider<ObservingListsRepository> observingListsRepositoryProvider,
      Provider<GetPopularObjectsUseCase> getPopularObjectsUseCaseProvider,
      Provider<CacheInvalidationManager> cacheInvalidationManagerProvider,
      Provider<ObjectListNavigationContext> objectListNavigationContextProvider,
      Provider<PremiumNavigationGate> premiumNavigationGateProvider,
      Provider<SolarSystem3DCenteringManager> solarSystem3DCenteringManagerProvider) {
    // Each provider is only stored, never called, so building the factory creates no dependency;
    // nothing is resolved until get runs.
    this.contextProvider = contextProvider;
    this.jdPositionManagerProvider = jdPositionManagerProvider;
    this.objectDescriptionsServiceProvider = objectDescriptionsServiceProvider;
    this.variableStarObservedLightCurveServiceProvider = variableStarObservedLightCurveServiceProvider;
    this.cometObservedLightCurveServiceProvider = cometObservedLightCurveServiceProvider;
    this.dynamicImageServiceProvider = dynamicImageServiceProvider;
    this.dateFormatsProvider = dateFormatsProvider;
    this.calculateVisibilityBarDataUseCaseProvider = calculateVisibilityBarDataUseCaseProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.objectDescriptionFormatterProvider = objectDescriptionFormatterProvider;
    this.solarDataServiceProvider = solarDataServiceProvider;
    this.previousObjectsRepositoryProvider = previousObjectsRepositoryProvider;
    this.eventCenteringManagerProvider = eventCenteringManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.satelliteDetailsRepositoryProvider = satelliteDetailsRepositoryProvider;
    this.eventSkyViewRenderServiceProvider = eventSkyViewRenderServiceProvider;
    this.calculateEventTimeOptionsUseCaseProvider = calculateEventTimeOptionsUseCaseProvider;
    this.calculateJupiterMoonPositionsProvider = calculateJupiterMoonPositionsProvider;
    this.calculateSaturnMoonPositionsProvider = calculateSaturnMoonPositionsProvider;
    this.preferencesProvider = preferencesProvider;
    this.horizonCoordinatorProvider = horizonCoordinatorProvider;
    this.favoriteObjectsRepositoryProvider = favoriteObjectsRepositoryProvider;
    this.observationLogsRepositoryProvider = observationLogsRepositoryProvider;
    this.favoriteListsRepositoryProvider = favoriteListsRepositoryProvider;
    this.observingListsRepositoryProvider = observingListsRepositoryProvider;
    this.getPopularObjectsUseCaseProvider = getPopularObjectsUseCaseProvider;
    this.cacheInvalidationManagerProvider = cacheInvalidationManagerProvider;
    this.objectListNavigationContextProvider = objectListNavigationContextProvider;
    this.premiumNavigationGateProvider = premiumNavigationGateProvider;
    this.solarSystem3DCenteringManagerProvider = solarSystem3DCenteringManagerProvider;
  }

  /**
   * Resolves one view model per call. Java evaluates the arguments left to right, so the providers
   * are asked in field order, context first and solarSystem3DCenteringManager last, each exactly
   * once. Calling get twice repeats all thirty lookups and constructs a second, separate
   * ObjectDetailViewModel.
   */
  @Override
  public ObjectDetailViewModel get() {
    // If any provider throws, the exception leaves get at once, the providers to its right are
    // never asked, and no view model is built.
    return newInstance(contextProvider.get(), jdPositionManagerProvider.get(), objectDescriptionsServiceProvider.get(), variableStarObservedLightCurveServiceProvider.get(), cometObservedLightCurveServiceProvider.get(), dynamicImageServiceProvider.get(), dateFormatsProvider.get(), calculateVisibilityBarDataUseCaseProvider.get(), eventsRepositoryProvider.get(), objectDescriptionFormatterProvider.get(), solarDataServiceProvider.get(), previousObjectsRepositoryProvider.get(), eventCenteringManagerProvider.get(), navigatorProvider.get(), satelliteDetailsRepositoryProvider.get(), eventSkyViewRenderServiceProvider.get(), calculateEventTimeOptionsUseCaseProvider.get(), calculateJupiterMoonPositionsProvider.get(), calculateSaturnMoonPositionsProvider.get(), preferencesProvider.get(), horizonCoordinatorProvider.get(), favoriteObjectsRepositoryProvider.get(), observationLogsRepositoryProvider.get(), favoriteListsRepositoryProvider.get(), observingListsRepositoryProvider.get(), getPopularObjectsUseCaseProvider.get(), cacheInvalidationManagerProvider.get(), objectListNavigationContextProvider.get(), premiumNavigationGateProvider.get(), solarSystem3DCenteringManagerProvider.get());
  }

  /**
   * Allocates a new factory on every call, passing the thirty providers straight to the private
   * constructor in the same order and checking none of them for null.
   */
  public static ObjectDetailViewModel_Factory create(Provider<Context> contextProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<ObjectDescriptionsDownloadService> objectDescriptionsServiceProvider,
      Provider<VariableStarObservedLightCurveService> variableStarObservedLightCurveServiceProvider,
      Provider<CometObservedLightCurveService> cometObservedLightCurveServiceProvider,
      Provider<DynamicImageService> dynamicImageServiceProvider,
      Provider<DateFormats> dateFormatsProvider,
      Provider<CalculateVisibilityBarDataUseCase> calculateVisibilityBarDataUseCaseProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<ObjectDescriptionFormatter> objectDescriptionFormatterProvider,
      Provider<SolarDataService> solarDataServiceProvider,
      Provider<PreviousObjectsRepository> previousObjectsRepositoryProvider,
      Provider<EventCenteringManager> eventCenteringManagerProvider,
      Provider<MobileObservatoryNavigator> navigatorProvider,
      Provider<SatelliteDetailsRepository> satelliteDetailsRepositoryProvider,
      Provider<EventSkyViewRenderService> eventSkyViewRenderServiceProvider,
      Provider<CalculateEventTimeOptionsUseCase> calculateEventTimeOptionsUseCaseProvider,
      Provider<CalculateMoonPositionsUseCase> calculateJupiterMoonPositionsProvider,
      Provider<CalculateSaturnMoonPositionsUseCase> calculateSaturnMoonPositionsProvider,
      Provider<MobileObservatoryPreferences> preferencesProvider,
      Provider<HorizonCoordinator> horizonCoordinatorProvider,
      Provider<FavoriteObjectsRepository> favoriteObjectsRepositoryProvider,
      Provider<ObservationLogsRepository> observationLogsRepositoryProvider,
      Provider<FavoriteListsRepository> favoriteListsRepositoryProvider,
      Provider<ObservingListsRepository> observingListsRepositoryProvider,
      Provider<GetPopularObjectsUseCase> getPopularObjectsUseCaseProvider,
      Provider<CacheInvalidationManager> cacheInvalidationManagerProvider,
      Provider<ObjectListNavigationContext> objectListNavigationContextProvider,
      Provider<PremiumNavigationGate> premiumNavigationGateProvider,
      Provider<SolarSystem3DCenteringManager> solarSystem3DCenteringManagerProvider) {
    return new ObjectDetailViewModel_Factory(contextProvider, jdPositionManagerProvider, objectDescriptionsServiceProvider, variableStarObservedLightCurveServiceProvider, cometObservedLightCurveServiceProvider, dynamicImageServiceProvider, dateFormatsProvider, calculateVisibilityBarDataUseCaseProvider, eventsRepositoryProvider, objectDescriptionFormatterProvider, solarDataServiceProvider, previousObjectsRepositoryProvider, eventCenteringManagerProvider, navigatorProvider, satelliteDetailsRepositoryProvider, eventSkyViewRenderServiceProvider, calculateEventTimeOptionsUseCaseProvider, calculateJupiterMoonPositionsProvider, calculateSaturnMoonPositionsProvider, preferencesProvider, horizonCoordinatorProvider, favoriteObjectsRepositoryProvider, observationLogsRepositoryProvider, favoriteListsRepositoryProvider, observingListsRepositoryProvider, getPopularObjectsUseCaseProvider, cacheInvalidationManagerProvider, objectListNavigationContextProvider, premiumNavigationGateProvider, solarSystem3DCenteringManagerProvider);
  }

  /**
   * Builds the view model from finished dependencies with no providers involved, which lets
   * callers such as tests supply their own instances. The arguments are forwarded positionally, so
   * this parameter list must match the ObjectDetailViewModel constructor one for one. Adding,
   * removing or reordering a constructor parameter means changing this method, get, create, the
   * private constructor and the fields together.
   */
  public static ObjectDetailViewModel newInstance(Context context, JDPositionManager jdPositionManager,
      ObjectDescriptionsDownloadService objectDescriptionsService,
      VariableStarObservedLightCurveService variableStarObservedLightCurveService,
      CometObservedLightCurveService cometObservedLightCurveService,
      DynamicImageService dynamicImageService, DateFormats dateFormats,
      CalculateVisibilityBarDataUseCase calculateVisibilityBarDataUseCase,
      EventsRepository eventsRepository, ObjectDescriptionFormatter objectDescriptionFormatter,
      SolarDataService solarDataService, PreviousObjectsRepository previousObjectsRepository,
      EventCenteringManager eventCenteringManager, MobileObservatoryNavigator navigator,
      SatelliteDetailsRepository satelliteDetailsRepository,
      EventSkyViewRenderService eventSkyViewRenderService,
      CalculateEventTimeOptionsUseCase calculateEventTimeOptionsUseCase,
      CalculateMoonPositionsUseCase calculateJupiterMoonPositions,
      CalculateSaturnMoonPositionsUseCase calculateSaturnMoonPositions,
      MobileObservatoryPreferences preferences, HorizonCoordinator horizonCoordinator,
      FavoriteObjectsRepository favoriteObjectsRepository,
      ObservationLogsRepository observationLogsRepository,
      FavoriteListsRepository favoriteListsRepository,
      ObservingListsRepository observingListsRepository,
      GetPopularObjectsUseCase getPopularObjectsUseCase,
      CacheInvalidationManager cacheInvalidationManager,
      ObjectListNavigationContext objectListNavigationContext, PremiumNavigationGate premiumNavigationGate,
      SolarSystem3DCenteringManager solarSystem3DCenteringManager) {
    return new ObjectDetailViewModel(context, jdPositionManager, objectDescriptionsService, variableStarObservedLightCurveService, cometObservedLightCurveService, dynamicImageService, dateFormats, calculateVisibilityBarDataUseCase, eventsRepository, objectDescriptionFormatter, solarDataService, previousObjectsRepository, eventCenteringManager, navigator, satelliteDetailsRepository, eventSkyViewRenderService, calculateEventTimeOptionsUseCase, calculateJupiterMoonPositions, calculateSaturnMoonPositions, preferences, horizonCoordinator, favoriteObjectsRepository, observationLogsRepository, favoriteListsRepository, observingListsRepository, getPopularObjectsUseCase, cacheInvalidationManager, objectListNavigationContext, premiumNavigationGate, solarSystem3DCenteringManager);
  }
}

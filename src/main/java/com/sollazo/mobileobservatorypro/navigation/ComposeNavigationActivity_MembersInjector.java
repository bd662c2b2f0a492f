/*
 * Fills the 24 dependency fields of ComposeNavigationActivity by assigning straight into the
 * activity rather than through a constructor. create stores one Provider per dependency.
 * injectMembers then asks each Provider for its value with get() in a fixed order and passes the
 * result to a matching static inject method, whose only work is one field assignment. The
 * activity's fields therefore stay unset until injectMembers has run on that instance. Because
 * each static setter stands alone, any one field can be set without resolving or touching the
 * others.
 */
package com.sollazo.mobileobservatorypro.navigation;

import com.sollazo.billing.gate.PremiumNavigationGate;
import com.sollazo.billing.manager.PremiumStatusManager;
import com.sollazo.common.managers.SolarSystem3DCenteringManager;
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager;
import com.sollazo.mobileobservatorypro.core.navigation.MobileObservatoryNavigator;
import com.sollazo.mobileobservatorypro.data.manager.FirstInstallWelcomeManager;
import com.sollazo.mobileobservatorypro.data.manager.VersionManager;
import com.sollazo.mobileobservatorypro.data.manager.WhatsNewManager;
import com.sollazo.mobileobservatorypro.data.service.EventSkyViewRenderService;
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator;
import com.sollazo.mobileobservatorypro.domain.usecase.AutoUpdateEventManager;
import com.sollazo.mobileobservatorypro.domain.usecase.FirstLaunchDownloadsEventManager;
import com.sollazo.mobileobservatorypro.feature.notifications.data.AuroraNotificationPreferencesRepository;
import com.sollazo.mobileobservatorypro.feature.notifications.data.IssNotificationPreferencesRepository;
import com.sollazo.mobileobservatorypro.feature.notifications.data.NotificationPreferencesRepository;
import com.sollazo.mobileobservatorypro.feature.notifications.data.XrayFlareNotificationPreferencesRepository;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.repository.SkyViewScenesRepository;
import com.sollazo.mobileobservatorypro.feature.telescope.domain.usecase.ResolveGotoTargetsUseCase;
import com.sollazo.mobileobservatorypro.managers.EventCenteringManager;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;
import com.sollazo.mobileobservatorypro.navigation.share.DeepLinkShareService;
import com.sollazo.mobileobservatorypro.navigation.share.EventShareImageGenerator;
import com.sollazo.mobileobservatorypro.rating.RateAppManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Holds no per-activity state: every field is a final Provider assigned once in the constructor,
 * so one injector can fill any number of ComposeNavigationActivity instances.
 */
public final class ComposeNavigationActivity_MembersInjector implements MembersInjector<ComposeNavigationActivity> {
  /**
   * Like every Provider here, it is asked for a value only inside injectMembers, never at
   * construction, so building the injector resolves nothing.
   */
  private final Provider<JDPositionManager> jdPositionManagerProvider;

  private final Provider<EventCenteringManager> eventCenteringManagerProvider;

  /**
   * Its type comes from the com.sollazo.common.managers package rather than this app's packages,
   * but it is supplied and assigned the same way as the rest.
   */
  private final Provider<SolarSystem3DCenteringManager> solarSystem3DCenteringManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * The value lands in the activity's navigator field, which is named after its role rather than
   * its MobileObservatoryNavigator type.
   */
  private final Provider<MobileObservatoryNavigator> navigatorProvider;

  private final Provider<AutoUpdateEventManager> autoUpdateEventManagerProvider;

  private final Provider<FirstLaunchDownloadsEventManager> firstLaunchDownloadsEventManagerProvider;

  private final Provider<VersionManager> versionManagerProvider;

  /**
   * The next four providers supply four distinct repository types, and each one goes to its own
   * field on the activity.
   */
  private final Provider<IssNotificationPreferencesRepository> issNotificationPreferencesRepositoryProvider;

  /**
   * Typed to the general NotificationPreferencesRepository yet wired to the field called
   * dailyNotificationPreferencesRepository, so renaming either the type or the field means editing
   * this provider, injectMembers and injectDailyNotificationPreferencesRepository together.
   */
  private final Provider<NotificationPreferencesRepository> dailyNotificationPreferencesRepositoryProvider;

  private final Provider<AuroraNotificationPreferencesRepository> auroraNotificationPreferencesRepositoryProvider;

  private final Provider<XrayFlareNotificationPreferencesRepository> xrayFlareNotificationPreferencesRepositoryProvider;

  private final Provider<RateAppManager> rateAppManagerProvider;

  /**
   * Premium status and the navigation gate arrive from two separate providers, and nothing in this
   * class ties them together or checks that they agree.
   */
  private final Provider<PremiumStatusManager> premiumStatusManagerProvider;

  private final Provider<PremiumNavigationGate> premiumNavigationGateProvider;

  private final Provider<WhatsNewManager> whatsNewManagerProvider;

  private final Provider<FirstInstallWelcomeManager> firstInstallWelcomeManagerProvider;

  private final Provider<HorizonCoordinator> horizonCoordinatorProvider;

  /**
   * DeepLinkHandler sits in this same package; DeepLinkHandler_Factory shows one way such a
   * handler is built, from a SceneShareService and a DeepLinkShareService.
   */
  private final Provider<DeepLinkHandler> deepLinkHandlerProvider;

  /**
   * The activity gets its own DeepLinkShareService from this provider. Whether it is the same
   * object as the one handed to a DeepLinkHandler depends on how the binding is scoped, which this
   * class does not decide.
   */
  private final Provider<DeepLinkShareService> deepLinkShareServiceProvider;

  private final Provider<EventShareImageGenerator> eventShareImageGeneratorProvider;

  /**
   * The sky view render service and the scenes repository are resolved one after the other near
   * the end of injectMembers, after all of the share-related dependencies.
   */
  private final Provider<EventSkyViewRenderService> eventSkyViewRenderServiceProvider;

  private final Provider<SkyViewScenesRepository> skyViewScenesRepositoryProvider;

  /**
   * This is the last dependency in every list in this class, so keeping the field, constructor,
   * create and injectMembers orders in step makes it easy to check that none is skipped.
   */
  private final Provider<ResolveGotoTargetsUseCase> resolveGotoTargetsUseCaseProvider;

  /**
   * Private, so instances come only from create. It stores the providers without null checks, so a
   * null Provider fails only later, when injectMembers calls get() on it.
   */
  private ComposeNavigationActivity_MembersInjector(
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<EventCenteringManager> eventCenteringManagerProvider,
      Provider<SolarSystem3DCenteringManager> solarSystem3DCenteringManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<MobileObservatoryNavigator> navigatorProvider,
      Provider<AutoUpdateEventManager> autoUpdateEventManagerProvider,
      Provider<FirstLaunchDownloadsEventManager> firstLaunchDownloadsEventManagerProvider,
      Provider<VersionManager> versionManagerProvider,
      Provider<IssNotificationPreferencesRepository> issNotificationPreferencesRepositoryProvider,
      Provider<NotificationPreferencesRepository> dailyNotificationPreferencesRepositoryProvider,
      Provider<AuroraNotificationPreferencesRepository> auroraNotificationPreferencesRepositoryProvider,
      Provider<XrayFlareNotificationPreferencesRepository> xrayFlareNotificationPreferencesRepositoryProvider,
      Provider<RateAppManager> rateAppManagerProvider,
      Provider<PremiumStatusManager> premiumStatusManagerProvider,
      Provider<PremiumNavigationGate> premiumNavigationGateProvider,
      Provider<WhatsNewManager> whatsNewManagerProvider,
      Provider<FirstInstallWelcomeManager> firstInstallWelcomeManagerProvider,
      Provider<HorizonCoordinator> horizonCoordinatorProvider,
      Provider<DeepLinkHandler> deepLinkHandlerProvider,
      Provider<DeepLinkShareService> deepLinkShareServiceProvider,
      Provider<EventShareImageGenerator> eventShareImageGeneratorProvider,
      Provider<EventSkyViewRenderService> eventSkyViewRenderServiceProvider,
      Provider<SkyViewScenesRepository> skyViewScenesRepositoryProvider,
      Provider<ResolveGotoTargetsUseCase> resolveGotoTargetsUseCaseProvider) {
    // Arguments are positional, but every Provider has a distinct type parameter and Java generics
    // are invariant, so swapping two of them fails to compile rather than miswiring a field.
    this.jdPositionManagerProvider = jdPositionManagerProvider;
    this.eventCenteringManagerProvider = eventCenteringManagerProvider;
    this.solarSystem3DCenteringManagerProvider = solarSystem3DCenteringManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.autoUpdateEventManagerProvider = autoUpdateEventManagerProvider;
    this.firstLaunchDownloadsEventManagerProvider = firstLaunchDownloadsEventManagerProvider;
    this.versionManagerProvider = versionManagerProvider;
    this.issNotificationPreferencesRepositoryProvider = issNotificationPreferencesRepositoryProvider;
    this.dailyNotificationPreferencesRepositoryProvider = dailyNotificationPreferencesRepositoryProvider;
    this.auroraNotificationPreferencesRepositoryProvider = auroraNotificationPreferencesRepositoryProvider;
    this.xrayFlareNotificationPreferencesRepositoryProvider = xrayFlareNotificationPreferencesRepositoryProvider;
    this.rateAppManagerProvider = rateAppManagerProvider;
    this.premiumStatusManagerProvider = premiumStatusManagerProvider;
    this.premiumNavigationGateProvider = premiumNavigationGateProvider;
    this.whatsNewManagerProvider = whatsNewManagerProvider;
    this.firstInstallWelcomeManagerProvider = firstInstallWelcomeManagerProvider;
    this.horizonCoordinatorProvider = horizonCoordinatorProvider;
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    this.deepLinkShareServiceProvider = deepLinkShareServiceProvider;
    this.eventShareImageGeneratorProvider = eventShareImageGeneratorProvider;
    this.eventSkyViewRenderServiceProvider = eventSkyViewRenderServiceProvider;
    this.skyViewScenesRepositoryProvider = skyViewScenesRepositoryProvider;
    // A constructor that left out one assignment would not compile, because every field is final;
    // that guards the field list but not the order.
    this.resolveGotoTargetsUseCaseProvider = resolveGotoTargetsUseCaseProvider;
  }

  /**
   * Public entry point that forwards the same 24 providers, in the same order, to the private
   * constructor and returns the result as a plain MembersInjector.
   */
  public static MembersInjector<ComposeNavigationActivity> create(
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<EventCenteringManager> eventCenteringManagerProvider,
      Provider<SolarSystem3DCenteringManager> solarSystem3DCenteringManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<MobileObservatoryNavigator> navigatorProvider,
      Provider<AutoUpdateEventManager> autoUpdateEventManagerProvider,
      Provider<FirstLaunchDownloadsEventManager> firstLaunchDownloadsEventManagerProvider,
      Provider<VersionManager> versionManagerProvider,
      Provider<IssNotificationPreferencesRepository> issNotificationPreferencesRepositoryProvider,
      Provider<NotificationPreferencesRepository> dailyNotificationPreferencesRepositoryProvider,
      Provider<AuroraNotificationPreferencesRepository> auroraNotificationPreferencesRepositoryProvider,
      Provider<XrayFlareNotificationPreferencesRepository> xrayFlareNotificationPreferencesRepositoryProvider,
      Provider<RateAppManager> rateAppManagerProvider,
      Provider<PremiumStatusManager> premiumStatusManagerProvider,
      Provider<PremiumNavigationGate> premiumNavigationGateProvider,
      Provider<WhatsNewManager> whatsNewManagerProvider,
      Provider<FirstInstallWelcomeManager> firstInstallWelcomeManagerProvider,
      Provider<HorizonCoordinator> horizonCoordinatorProvider,
      Provider<DeepLinkHandler> deepLinkHandlerProvider,
      Provider<DeepLinkShareService> deepLinkShareServiceProvider,
      Provider<EventShareImageGenerator> eventShareImageGeneratorProvider,
      Provider<EventSkyViewRenderService> eventSkyViewRenderServiceProvider,
      Provider<SkyViewScenesRepository> skyViewScenesRepositoryProvider,
      Provider<ResolveGotoTargetsUseCase> resolveGotoTargetsUseCaseProvider) {
    // Because the arguments pass straight through, create and the constructor must keep the same
    // parameter order, and any new dependency has to be added to both lists at the same position.
    return new ComposeNavigationActivity_MembersInjector(jdPositionManagerProvider, eventCenteringManagerProvider, solarSystem3DCenteringManagerProvider, analyticsManagerProvider, navigatorProvider, autoUpdateEventManagerProvider, firstLaunchDownloadsEventManagerProvider, versionManagerProvider, issNotificationPreferencesRepositoryProvider, dailyNotificationPreferencesRepositoryProvider, auroraNotificationPreferencesRepositoryProvider, xrayFlareNotificationPreferencesRepositoryProvider, rateAppManagerProvider, premiumStatusManagerProvider, premiumNavigationGateProvider, whatsNewManagerProvider, firstInstallWelcomeManagerProvider, horizonCoordinatorProvider, deepLinkHandlerProvider, deepLinkShareServiceProvider, eventShareImageGeneratorProvider, eventSkyViewRenderServiceProvider, skyViewScenesRepositoryProvider, resolveGotoTargetsUseCaseProvider);
  }

  /**
   * Resolves and assigns the 24 dependencies in declaration order, calling each get() just before
   * its own assignment. If a get() throws, the fields assigned so far keep their values and the
   * later ones stay unset, leaving the activity partly filled. Running it twice on one instance
   * calls every get() again and overwrites every field with whatever the providers return now.
   */
  @Override
  public void injectMembers(ComposeNavigationActivity instance) {
    // Example: jdPositionManagerProvider.get() is resolved and stored in
    // instance.jdPositionManager before eventCenteringManagerProvider is even asked, so a failure
    // in the second step leaves the first field set.
    injectJdPositionManager(instance, jdPositionManagerProvider.get());
    injectEventCenteringManager(instance, eventCenteringManagerProvider.get());
    injectSolarSystem3DCenteringManager(instance, solarSystem3DCenteringManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectAutoUpdateEventManager(instance, autoUpdateEventManagerProvider.get());
    injectFirstLaunchDownloadsEventManager(instance, firstLaunchDownloadsEventManagerProvider.get());
    injectVersionManager(instance, versionManagerProvider.get());
    injectIssNotificationPreferencesRepository(instance, issNotificationPreferencesRepositoryProvider.get());
    // The general NotificationPreferencesRepository value goes into the daily-named field here,
    // between the ISS and aurora repositories.
    injectDailyNotificationPreferencesRepository(instance, dailyNotificationPreferencesRepositoryProvider.get());
    injectAuroraNotificationPreferencesRepository(instance, auroraNotificationPreferencesRepositoryProvider.get());
    injectXrayFlareNotificationPreferencesRepository(instance, xrayFlareNotificationPreferencesRepositoryProvider.get());
    injectRateAppManager(instance, rateAppManagerProvider.get());
    injectPremiumStatusManager(instance, premiumStatusManagerProvider.get());
    injectPremiumNavigationGate(instance, premiumNavigationGateProvider.get());
    injectWhatsNewManager(instance, whatsNewManagerProvider.get());
    injectFirstInstallWelcomeManager(instance, firstInstallWelcomeManagerProvider.get());
    injectHorizonCoordinator(instance, horizonCoordinatorProvider.get());
    // The deep-link handler is resolved before the share service, the share image generator and
    // the sky view dependencies that follow. Nothing here depends on that order except which
    // fields stay unset if one get() fails.
    injectDeepLinkHandler(instance, deepLinkHandlerProvider.get());
    injectDeepLinkShareService(instance, deepLinkShareServiceProvider.get());
    injectEventShareImageGenerator(instance, eventShareImageGeneratorProvider.get());
    injectEventSkyViewRenderService(instance, eventSkyViewRenderServiceProvider.get());
    injectSkyViewScenesRepository(instance, skyViewScenesRepositoryProvider.get());
    // After this line every field listed in this class is set; the method returns nothing and
    // keeps no reference to the instance.
    injectResolveGotoTargetsUseCase(instance, resolveGotoTargetsUseCaseProvider.get());
  }

  /**
   * Writes the field directly, so jdPositionManager on the activity must be visible from this
   * package. As with every static setter below, no null check is made, so passing null simply
   * stores null.
   */
  public static void injectJdPositionManager(ComposeNavigationActivity instance,
      JDPositionManager jdPositionManager) {
    instance.jdPositionManager = jdPositionManager;
  }

  public static void injectEventCenteringManager(ComposeNavigationActivity instance,
      EventCenteringManager eventCenteringManager) {
    instance.eventCenteringManager = eventCenteringManager;
  }

  public static void injectSolarSystem3DCenteringManager(ComposeNavigationActivity instance,
      SolarSystem3DCenteringManager solarSystem3DCenteringManager) {
    instance.solarSystem3DCenteringManager = solarSystem3DCenteringManager;
  }

  public static void injectAnalyticsManager(ComposeNavigationActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * The MobileObservatoryNavigator passed in replaces any navigator the activity already holds,
   * and nothing is released or closed first.
   */
  public static void injectNavigator(ComposeNavigationActivity instance,
      MobileObservatoryNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectAutoUpdateEventManager(ComposeNavigationActivity instance,
      AutoUpdateEventManager autoUpdateEventManager) {
    instance.autoUpdateEventManager = autoUpdateEventManager;
  }

  public static void injectFirstLaunchDownloadsEventManager(ComposeNavigationActivity instance,
      FirstLaunchDownloadsEventManager firstLaunchDownloadsEventManager) {
    instance.firstLaunchDownloadsEventManager = firstLaunchDownloadsEventManager;
  }

  public static void injectVersionManager(ComposeNavigationActivity instance,
      VersionManager versionManager) {
    instance.versionManager = versionManager;
  }

  public static void injectIssNotificationPreferencesRepository(ComposeNavigationActivity instance,
      IssNotificationPreferencesRepository issNotificationPreferencesRepository) {
    instance.issNotificationPreferencesRepository = issNotificationPreferencesRepository;
  }

  public static void injectDailyNotificationPreferencesRepository(
      ComposeNavigationActivity instance,
      NotificationPreferencesRepository dailyNotificationPreferencesRepository) {
    instance.dailyNotificationPreferencesRepository = dailyNotificationPreferencesRepository;
  }

  public static void injectAuroraNotificationPreferencesRepository(
      ComposeNavigationActivity instance,
      AuroraNotificationPreferencesRepository auroraNotificationPreferencesRepository) {
    instance.auroraNotificationPreferencesRepository = auroraNotificationPreferencesRepository;
  }

  public static void injectXrayFlareNotificationPreferencesRepository(
      ComposeNavigationActivity instance,
      XrayFlareNotificationPreferencesRepository xrayFlareNotificationPreferencesRepository) {
    instance.xrayFlareNotificationPreferencesRepository = xrayFlareNotificationPreferencesRepository;
  }

  public static void injectRateAppManager(ComposeNavigationActivity instance,
      RateAppManager rateAppManager) {
    instance.rateAppManager = rateAppManager;
  }

  public static void injectPremiumStatusManager(ComposeNavigationActivity instance,
      PremiumStatusManager premiumStatusManager) {
    instance.premiumStatusManager = premiumStatusManager;
  }

  /**
   * Sets only the gate. The premium status manager has its own setter, so calling one alone leaves
   * the other field as it was.
   */
  public static void injectPremiumNavigationGate(ComposeNavigationActivity instance,
      PremiumNavigationGate premiumNavigationGate) {
    instance.premiumNavigationGate = premiumNavigationGate;
  }

  public static void injectWhatsNewManager(ComposeNavigationActivity instance,
      WhatsNewManager whatsNewManager) {
    instance.whatsNewManager = whatsNewManager;
  }

  public static void injectFirstInstallWelcomeManager(ComposeNavigationActivity instance,
      FirstInstallWelcomeManager firstInstallWelcomeManager) {
    instance.firstInstallWelcomeManager = firstInstallWelcomeManager;
  }

  public static void injectHorizonCoordinator(ComposeNavigationActivity instance,
      HorizonCoordinator horizonCoordinator) {
    instance.horizonCoordinator = horizonCoordinator;
  }

  public static void injectDeepLinkHandler(ComposeNavigationActivity instance,
      DeepLinkHandler deepLinkHandler) {
    // Stores whatever handler it is given. This injector does not build a DeepLinkHandler itself;
    // it only receives one through deepLinkHandlerProvider.
    instance.deepLinkHandler = deepLinkHandler;
  }

  public static void injectDeepLinkShareService(ComposeNavigationActivity instance,
      DeepLinkShareService deepLinkShareService) {
    instance.deepLinkShareService = deepLinkShareService;
  }

  public static void injectEventShareImageGenerator(ComposeNavigationActivity instance,
      EventShareImageGenerator eventShareImageGenerator) {
    instance.eventShareImageGenerator = eventShareImageGenerator;
  }

  public static void injectEventSkyViewRenderService(ComposeNavigationActivity instance,
      EventSkyViewRenderService eventSkyViewRenderService) {
    // Each call stores exactly one reference; it does not render anything or call into the
    // EventSkyViewRenderService it stores.
    instance.eventSkyViewRenderService = eventSkyViewRenderService;
  }

  public static void injectSkyViewScenesRepository(ComposeNavigationActivity instance,
      SkyViewScenesRepository skyViewScenesRepository) {
    instance.skyViewScenesRepository = skyViewScenesRepository;
  }

  /**
   * This is the last step of injectMembers, so this field is set only after all 23 earlier get()
   * calls have returned without throwing.
   */
  public static void injectResolveGotoTargetsUseCase(ComposeNavigationActivity instance,
      ResolveGotoTargetsUseCase resolveGotoTargetsUseCase) {
    instance.resolveGotoTargetsUseCase = resolveGotoTargetsUseCase;
  }
}

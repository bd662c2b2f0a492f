/*
 * Fills the dependency fields of a MobileObservatoryApplication from Dagger providers. create
 * stores one provider per dependency, and injectMembers later asks each provider for its value and
 * passes it to a static method that writes one field on the instance. Twenty of the dependencies
 * are resolved at injection time. The legacy database migration, backup data source and backup
 * restore target are wrapped in DoubleCheck.lazy, so they are only built when the application
 * first calls get() on them. Because each static inject method sets exactly one field, any of them
 * can also be called on its own without going through injectMembers.
 */
package com.sollazo.mobileobservatorypro;

import androidx.hilt.work.HiltWorkerFactory;

import com.sollazo.backup.data.repository.BackupDataCollector;
import com.sollazo.backup.data.repository.BackupDataRestorer;
import com.sollazo.backup.data.repository.BackupDataSource;
import com.sollazo.backup.data.repository.BackupRestoreTarget;
import com.sollazo.billing.manager.PremiumStatusManager;
import com.sollazo.feature.equipment.data.seeder.DefaultEquipmentSeeder;
import com.sollazo.feature.location.domain.repository.LocationRepository;
import com.sollazo.feature.location.domain.usecase.InitializeLocationUseCase;
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager;
import com.sollazo.mobileobservatorypro.core.navigation.MobileObservatoryNavigator;
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator;
import com.sollazo.mobileobservatorypro.data.service.LocationSkyQualityCacheApplier;
import com.sollazo.mobileobservatorypro.domain.usecase.AutoUpdateCatalogsUseCase;
import com.sollazo.mobileobservatorypro.domain.usecase.AutoUpdateEventManager;
import com.sollazo.mobileobservatorypro.domain.usecase.FirstLaunchDownloadsEventManager;
import com.sollazo.mobileobservatorypro.feature.favorites.data.migration.LegacyDatabaseMigration;
import com.sollazo.mobileobservatorypro.feature.observinglists.data.repository.ObservingPlanTimeZoneRepairer;
import com.sollazo.mobileobservatorypro.feature.splash.domain.usecase.FirstLaunchDownloadsUseCase;
import com.sollazo.mobileobservatorypro.firebase.FirebaseMessagingAutoInitCoordinator;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;
import com.sollazo.mobileobservatorypro.managers.LauncherAliasManager;
import com.sollazo.mobileobservatorypro.utils.PreferencesMigrationHelper;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Implements Dagger's MembersInjector contract: it performs field injection on an instance that
 * already exists, rather than constructing one. The application class therefore has to expose
 * every target field at package visibility or wider, since the static methods below assign them
 * directly.
 */
public final class MobileObservatoryApplication_MembersInjector implements MembersInjector<MobileObservatoryApplication> {
  /**
   * Each provider field is final and set exactly once, by the constructor. Nothing in this class
   * calls get() on a provider before injectMembers runs, so holding the providers costs nothing
   * until injection starts.
   */
  private final Provider<InitializeLocationUseCase> initializeLocationUseCaseProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<ObservingPlanTimeZoneRepairer> observingPlanTimeZoneRepairerProvider;

  private final Provider<JDPositionManager> jdPositionManagerProvider;

  private final Provider<MobileObservatoryNavigator> navigatorProvider;

  private final Provider<AutoUpdateCatalogsUseCase> autoUpdateCatalogsUseCaseProvider;

  private final Provider<AutoUpdateEventManager> autoUpdateEventManagerProvider;

  private final Provider<FirstLaunchDownloadsEventManager> firstLaunchDownloadsEventManagerProvider;

  private final Provider<FirstLaunchDownloadsUseCase> firstLaunchDownloadsUseCaseProvider;

  /**
   * This provider is never asked for a value directly. injectMembers wraps it in DoubleCheck.lazy,
   * and the wrapper calls get() at most once, on the first Lazy.get().
   */
  private final Provider<LegacyDatabaseMigration> legacyDatabaseMigrationProvider;

  private final Provider<PreferencesMigrationHelper> preferencesMigrationHelperProvider;

  /**
   * The value is a HiltWorkerFactory. It is stored on the application like any other dependency;
   * this class does nothing else with it.
   */
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private final Provider<PremiumStatusManager> premiumStatusManagerProvider;

  private final Provider<HorizonCoordinator> horizonCoordinatorProvider;

  private final Provider<LocationSkyQualityCacheApplier> locationSkyQualityCacheApplierProvider;

  private final Provider<LauncherAliasManager> launcherAliasManagerProvider;

  private final Provider<BackupDataCollector> backupDataCollectorProvider;

  private final Provider<BackupDataRestorer> backupDataRestorerProvider;

  /**
   * Like the legacy migration provider, this one and the backup restore target provider below
   * reach the application only through a Lazy wrapper, never through a direct get().
   */
  private final Provider<BackupDataSource> backupDataSourceProvider;

  private final Provider<BackupRestoreTarget> backupRestoreTargetProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<FirebaseMessagingAutoInitCoordinator> firebaseMessagingAutoInitCoordinatorProvider;

  private final Provider<DefaultEquipmentSeeder> defaultEquipmentSeederProvider;

  /**
   * The constructor is private, so create is the only way to get an injector. The parameter list
   * has to stay in step with create's list and with the field list.
   */
  private MobileObservatoryApplication_MembersInjector(
      Provider<InitializeLocationUseCase> initializeLocationUseCaseProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<ObservingPlanTimeZoneRepairer> observingPlanTimeZoneRepairerProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<MobileObservatoryNavigator> navigatorProvider,
      Provider<AutoUpdateCatalogsUseCase> autoUpdateCatalogsUseCaseProvider,
      Provider<AutoUpdateEventManager> autoUpdateEventManagerProvider,
      Provider<FirstLaunchDownloadsEventManager> firstLaunchDownloadsEventManagerProvider,
      Provider<FirstLaunchDownloadsUseCase> firstLaunchDownloadsUseCaseProvider,
      Provider<LegacyDatabaseMigration> legacyDatabaseMigrationProvider,
      Provider<PreferencesMigrationHelper> preferencesMigrationHelperProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<PremiumStatusManager> premiumStatusManagerProvider,
      Provider<HorizonCoordinator> horizonCoordinatorProvider,
      Provider<LocationSkyQualityCacheApplier> locationSkyQualityCacheApplierProvider,
      Provider<LauncherAliasManager> launcherAliasManagerProvider,
      Provider<BackupDataCollector> backupDataCollectorProvider,
      Provider<BackupDataRestorer> backupDataRestorerProvider,
      Provider<BackupDataSource> backupDataSourceProvider,
      Provider<BackupRestoreTarget> backupRestoreTargetProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FirebaseMessagingAutoInitCoordinator> firebaseMessagingAutoInitCoordinatorProvider,
      Provider<DefaultEquipmentSeeder> defaultEquipmentSeederProvider) {
    // These are plain assignments with no null check. A null provider is not detected here; it
    // only fails later, when injectMembers or a Lazy wrapper tries to use it.
    this.initializeLocationUseCaseProvider = initializeLocationUseCaseProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.observingPlanTimeZoneRepairerProvider = observingPlanTimeZoneRepairerProvider;
    this.jdPositionManagerProvider = jdPositionManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.autoUpdateCatalogsUseCaseProvider = autoUpdateCatalogsUseCaseProvider;
    this.autoUpdateEventManagerProvider = autoUpdateEventManagerProvider;
    this.firstLaunchDownloadsEventManagerProvider = firstLaunchDownloadsEventManagerProvider;
    this.firstLaunchDownloadsUseCaseProvider = firstLaunchDownloadsUseCaseProvider;
    this.legacyDatabaseMigrationProvider = legacyDatabaseMigrationProvider;
    this.preferencesMigrationHelperProvider = preferencesMigrationHelperProvider;
    this.workerFactoryProvider = workerFactoryProvider;
    this.premiumStatusManagerProvider = premiumStatusManagerProvider;
    this.horizonCoordinatorProvider = horizonCoordinatorProvider;
    this.locationSkyQualityCacheApplierProvider = locationSkyQualityCacheApplierProvider;
    this.launcherAliasManagerProvider = launcherAliasManagerProvider;
    this.backupDataCollectorProvider = backupDataCollectorProvider;
    this.backupDataRestorerProvider = backupDataRestorerProvider;
    this.backupDataSourceProvider = backupDataSourceProvider;
    this.backupRestoreTargetProvider = backupRestoreTargetProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.firebaseMessagingAutoInitCoordinatorProvider = firebaseMessagingAutoInitCoordinatorProvider;
    this.defaultEquipmentSeederProvider = defaultEquipmentSeederProvider;
  }

  /**
   * Static factory. Every parameter has a distinct Provider type, so passing arguments in the
   * wrong order fails to compile instead of wiring the wrong dependency. Adding a dependency means
   * adding it to this method, the constructor, the fields and injectMembers together.
   */
  public static MembersInjector<MobileObservatoryApplication> create(
      Provider<InitializeLocationUseCase> initializeLocationUseCaseProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<ObservingPlanTimeZoneRepairer> observingPlanTimeZoneRepairerProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<MobileObservatoryNavigator> navigatorProvider,
      Provider<AutoUpdateCatalogsUseCase> autoUpdateCatalogsUseCaseProvider,
      Provider<AutoUpdateEventManager> autoUpdateEventManagerProvider,
      Provider<FirstLaunchDownloadsEventManager> firstLaunchDownloadsEventManagerProvider,
      Provider<FirstLaunchDownloadsUseCase> firstLaunchDownloadsUseCaseProvider,
      Provider<LegacyDatabaseMigration> legacyDatabaseMigrationProvider,
      Provider<PreferencesMigrationHelper> preferencesMigrationHelperProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<PremiumStatusManager> premiumStatusManagerProvider,
      Provider<HorizonCoordinator> horizonCoordinatorProvider,
      Provider<LocationSkyQualityCacheApplier> locationSkyQualityCacheApplierProvider,
      Provider<LauncherAliasManager> launcherAliasManagerProvider,
      Provider<BackupDataCollector> backupDataCollectorProvider,
      Provider<BackupDataRestorer> backupDataRestorerProvider,
      Provider<BackupDataSource> backupDataSourceProvider,
      Provider<BackupRestoreTarget> backupRestoreTargetProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FirebaseMessagingAutoInitCoordinator> firebaseMessagingAutoInitCoordinatorProvider,
      Provider<DefaultEquipmentSeeder> defaultEquipmentSeederProvider) {
    // The arguments are forwarded in exactly the order the private constructor declares them.
    return new MobileObservatoryApplication_MembersInjector(initializeLocationUseCaseProvider, locationRepositoryProvider, observingPlanTimeZoneRepairerProvider, jdPositionManagerProvider, navigatorProvider, autoUpdateCatalogsUseCaseProvider, autoUpdateEventManagerProvider, firstLaunchDownloadsEventManagerProvider, firstLaunchDownloadsUseCaseProvider, legacyDatabaseMigrationProvider, preferencesMigrationHelperProvider, workerFactoryProvider, premiumStatusManagerProvider, horizonCoordinatorProvider, locationSkyQualityCacheApplierProvider, launcherAliasManagerProvider, backupDataCollectorProvider, backupDataRestorerProvider, backupDataSourceProvider, backupRestoreTargetProvider, analyticsManagerProvider, firebaseMessagingAutoInitCoordinatorProvider, defaultEquipmentSeederProvider);
  }

  /**
   * Runs the steps strictly in the order written. If one provider's get() throws, the fields
   * before it are already set and the ones after it keep their old values. For example, if
   * navigatorProvider.get() throws, the first four fields are assigned and the remaining nineteen
   * are not. The method does not return a new instance; it modifies the one it is given.
   */
  @Override
  public void injectMembers(MobileObservatoryApplication instance) {
    // Calling get() here builds or fetches the dependency immediately. Any cost or failure in
    // creating it therefore happens during injection, not when the application first uses it.
    injectInitializeLocationUseCase(instance, initializeLocationUseCaseProvider.get());
    injectLocationRepository(instance, locationRepositoryProvider.get());
    injectObservingPlanTimeZoneRepairer(instance, observingPlanTimeZoneRepairerProvider.get());
    injectJdPositionManager(instance, jdPositionManagerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectAutoUpdateCatalogsUseCase(instance, autoUpdateCatalogsUseCaseProvider.get());
    injectAutoUpdateEventManager(instance, autoUpdateEventManagerProvider.get());
    injectFirstLaunchDownloadsEventManager(instance, firstLaunchDownloadsEventManagerProvider.get());
    injectFirstLaunchDownloadsUseCase(instance, firstLaunchDownloadsUseCaseProvider.get());
    // DoubleCheck.lazy returns a Lazy that calls the provider's get() once, on the first
    // Lazy.get(), and hands back the cached result on every later call. No LegacyDatabaseMigration
    // is created while injection runs.
    injectLegacyDatabaseMigration(instance, DoubleCheck.lazy(legacyDatabaseMigrationProvider));
    injectPreferencesMigrationHelper(instance, preferencesMigrationHelperProvider.get());
    // The worker factory is resolved eagerly, so it is already available once injectMembers
    // returns.
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectPremiumStatusManager(instance, premiumStatusManagerProvider.get());
    injectHorizonCoordinator(instance, horizonCoordinatorProvider.get());
    injectLocationSkyQualityCacheApplier(instance, locationSkyQualityCacheApplierProvider.get());
    injectLauncherAliasManager(instance, launcherAliasManagerProvider.get());
    injectBackupDataCollector(instance, backupDataCollectorProvider.get());
    injectBackupDataRestorer(instance, backupDataRestorerProvider.get());
    // The backup data source and, on the next line, the backup restore target are each wrapped in
    // their own Lazy. Each one is resolved separately, the first time it is read.
    injectBackupDataSource(instance, DoubleCheck.lazy(backupDataSourceProvider));
    injectBackupRestoreTarget(instance, DoubleCheck.lazy(backupRestoreTargetProvider));
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectFirebaseMessagingAutoInitCoordinator(instance, firebaseMessagingAutoInitCoordinatorProvider.get());
    injectDefaultEquipmentSeeder(instance, defaultEquipmentSeederProvider.get());
  }

  /**
   * Each static injector below writes one field and does nothing else: no null check and no copy,
   * so the instance keeps the exact object passed in.
   */
  public static void injectInitializeLocationUseCase(MobileObservatoryApplication instance,
      InitializeLocationUseCase initializeLocationUseCase) {
    instance.initializeLocationUseCase = initializeLocationUseCase;
  }

  public static void injectLocationRepository(MobileObservatoryApplication instance,
      LocationRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }

  public static void injectObservingPlanTimeZoneRepairer(MobileObservatoryApplication instance,
      ObservingPlanTimeZoneRepairer observingPlanTimeZoneRepairer) {
    instance.observingPlanTimeZoneRepairer = observingPlanTimeZoneRepairer;
  }

  public static void injectJdPositionManager(MobileObservatoryApplication instance,
      JDPositionManager jdPositionManager) {
    instance.jdPositionManager = jdPositionManager;
  }

  public static void injectNavigator(MobileObservatoryApplication instance,
      MobileObservatoryNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectAutoUpdateCatalogsUseCase(MobileObservatoryApplication instance,
      AutoUpdateCatalogsUseCase autoUpdateCatalogsUseCase) {
    instance.autoUpdateCatalogsUseCase = autoUpdateCatalogsUseCase;
  }

  public static void injectAutoUpdateEventManager(MobileObservatoryApplication instance,
      AutoUpdateEventManager autoUpdateEventManager) {
    instance.autoUpdateEventManager = autoUpdateEventManager;
  }

  public static void injectFirstLaunchDownloadsEventManager(MobileObservatoryApplication instance,
      FirstLaunchDownloadsEventManager firstLaunchDownloadsEventManager) {
    instance.firstLaunchDownloadsEventManager = firstLaunchDownloadsEventManager;
  }

  public static void injectFirstLaunchDownloadsUseCase(MobileObservatoryApplication instance,
      FirstLaunchDownloadsUseCase firstLaunchDownloadsUseCase) {
    instance.firstLaunchDownloadsUseCase = firstLaunchDownloadsUseCase;
  }

  /**
   * This injector takes a Lazy rather than the migration itself, which means the field on the
   * application holds the wrapper. Code that reads the field has to call get() to reach the
   * LegacyDatabaseMigration.
   */
  public static void injectLegacyDatabaseMigration(MobileObservatoryApplication instance,
      Lazy<LegacyDatabaseMigration> legacyDatabaseMigration) {
    instance.legacyDatabaseMigration = legacyDatabaseMigration;
  }

  public static void injectPreferencesMigrationHelper(MobileObservatoryApplication instance,
      PreferencesMigrationHelper preferencesMigrationHelper) {
    instance.preferencesMigrationHelper = preferencesMigrationHelper;
  }

  public static void injectWorkerFactory(MobileObservatoryApplication instance,
      HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectPremiumStatusManager(MobileObservatoryApplication instance,
      PremiumStatusManager premiumStatusManager) {
    instance.premiumStatusManager = premiumStatusManager;
  }

  public static void injectHorizonCoordinator(MobileObservatoryApplication instance,
      HorizonCoordinator horizonCoordinator) {
    instance.horizonCoordinator = horizonCoordinator;
  }

  public static void injectLocationSkyQualityCacheApplier(MobileObservatoryApplication instance,
      LocationSkyQualityCacheApplier locationSkyQualityCacheApplier) {
    instance.locationSkyQualityCacheApplier = locationSkyQualityCacheApplier;
  }

  public static void injectLauncherAliasManager(MobileObservatoryApplication instance,
      LauncherAliasManager launcherAliasManager) {
    instance.launcherAliasManager = launcherAliasManager;
  }

  public static void injectBackupDataCollector(MobileObservatoryApplication instance,
      BackupDataCollector backupDataCollector) {
    instance.backupDataCollector = backupDataCollector;
  }

  public static void injectBackupDataRestorer(MobileObservatoryApplication instance,
      BackupDataRestorer backupDataRestorer) {
    instance.backupDataRestorer = backupDataRestorer;
  }

  /**
   * The parameter is a Lazy, matching the wrapper that injectMembers builds. The field receives
   * the wrapper, not a BackupDataSource.
   */
  public static void injectBackupDataSource(MobileObservatoryApplication instance,
      Lazy<BackupDataSource> backupDataSource) {
    instance.backupDataSource = backupDataSource;
  }

  /**
   * The parameter is also a Lazy, so the application's field holds the wrapper and reaches the
   * BackupRestoreTarget through get().
   */
  public static void injectBackupRestoreTarget(MobileObservatoryApplication instance,
      Lazy<BackupRestoreTarget> backupRestoreTarget) {
    instance.backupRestoreTarget = backupRestoreTarget;
  }

  public static void injectAnalyticsManager(MobileObservatoryApplication instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * The signature is split across lines only because of its length; it behaves exactly like the
   * other single-field injectors.
   */
  public static void injectFirebaseMessagingAutoInitCoordinator(
      MobileObservatoryApplication instance,
      FirebaseMessagingAutoInitCoordinator firebaseMessagingAutoInitCoordinator) {
    instance.firebaseMessagingAutoInitCoordinator = firebaseMessagingAutoInitCoordinator;
  }

  public static void injectDefaultEquipmentSeeder(MobileObservatoryApplication instance,
      DefaultEquipmentSeeder defaultEquipmentSeeder) {
    instance.defaultEquipmentSeeder = defaultEquipmentSeeder;
  }
}

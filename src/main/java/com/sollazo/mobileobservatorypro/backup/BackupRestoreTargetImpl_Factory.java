/*
 * Builds BackupRestoreTargetImpl objects for the dependency-injection graph from eighteen
 * providers, one per constructor argument, and resolves them only when an instance is requested.
 * It takes the same sixteen kinds of dependency as BackupDataSourceImpl_Factory plus a
 * SkyViewScenesRepository and an ObservingPlanTimeZoneRepairer. Its MobileObservatoryPreferences
 * provider is named preferencesProvider instead of moPreferencesProvider. Callers obtain the
 * factory through create, and each get then pulls one value from every provider in a fixed order
 * and passes them to newInstance, which runs the constructor. Only the provider references set at
 * creation are kept, so the factory can be reused.
 */
package com.sollazo.mobileobservatorypro.backup;

import android.content.Context;
import android.content.SharedPreferences;

import com.sollazo.database.dao.UserEventPresetDao;
import com.sollazo.database.dao.UserSkyAreaSearchPresetDao;
import com.sollazo.feature.equipment.data.local.EquipmentDao;
import com.sollazo.feature.location.data.local.FavoriteLocationDao;
import com.sollazo.feature.location.domain.repository.LocationRepository;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventDao;
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteListDao;
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteListItemDao;
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.PreviousObjectDao;
import com.sollazo.mobileobservatorypro.feature.observationlogs.data.local.ObservationLogDao;
import com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListDao;
import com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListItemDao;
import com.sollazo.mobileobservatorypro.feature.observinglists.data.repository.ObservingPlanTimeZoneRepairer;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.data.local.SkyViewSceneDao;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.repository.SkyViewScenesRepository;
import com.sollazo.preferences.MobileObservatoryPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * As a Dagger Factory it is also a Provider of BackupRestoreTargetImpl. The component can hand it
 * to whatever needs a restore target and defer construction until get is called.
 */
public final class BackupRestoreTargetImpl_Factory implements Factory<BackupRestoreTargetImpl> {
  /**
   * Every dependency is held as a final Provider rather than a resolved value, so DAOs,
   * repositories, preferences and the Context are looked up only inside get.
   */
  private final Provider<FavoriteListDao> favoriteListDaoProvider;

  private final Provider<FavoriteListItemDao> favoriteListItemDaoProvider;

  private final Provider<PreviousObjectDao> previousObjectDaoProvider;

  private final Provider<FavoriteEventDao> favoriteEventDaoProvider;

  private final Provider<SkyViewSceneDao> skyViewSceneDaoProvider;

  /**
   * Both the SkyViewSceneDao and the SkyViewScenesRepository are supplied, and they sit next to
   * each other in the constructor's parameter order, DAO first.
   */
  private final Provider<SkyViewScenesRepository> skyViewScenesRepositoryProvider;

  private final Provider<ObservingListDao> observingListDaoProvider;

  private final Provider<ObservingListItemDao> observingListItemDaoProvider;

  private final Provider<ObservationLogDao> observationLogDaoProvider;

  private final Provider<EquipmentDao> equipmentDaoProvider;

  private final Provider<FavoriteLocationDao> favoriteLocationDaoProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  /**
   * ObservingPlanTimeZoneRepairer sits between the LocationRepository and the UserEventPresetDao
   * in the argument order. Adding or moving a dependency means changing the fields, constructor,
   * create, get and newInstance consistently.
   */
  private final Provider<ObservingPlanTimeZoneRepairer> observingPlanTimeZoneRepairerProvider;

  private final Provider<UserEventPresetDao> userEventPresetDaoProvider;

  private final Provider<UserSkyAreaSearchPresetDao> userSkyAreaSearchPresetDaoProvider;

  private final Provider<MobileObservatoryPreferences> preferencesProvider;

  private final Provider<SharedPreferences> defaultSharedPreferencesProvider;

  private final Provider<Context> contextProvider;

  /**
   * Private, so the only way in is create. References are stored without checks, so a null
   * provider is not caught here and surfaces as a NullPointerException the first time get runs.
   */
  private BackupRestoreTargetImpl_Factory(
      Provider<FavoriteListDao> favoriteListDaoProvider,
      Provider<FavoriteListItemDao> favoriteListItemDaoProvider,
      Provider<PreviousObjectDao> previousObjectDaoProvider,
      Provider<FavoriteEventDao> favoriteEventDaoProvider,
      Provider<SkyViewSceneDao> skyViewSceneDaoProvider,
      Provider<SkyViewScenesRepository> skyViewScenesRepositoryProvider,
      Provider<ObservingListDao> observingListDaoProvider,
      Provider<ObservingListItemDao> observingListItemDaoProvider,
      Provider<ObservationLogDao> observationLogDaoProvider,
      Provider<EquipmentDao> equipmentDaoProvider,
      Provider<FavoriteLocationDao> favoriteLocationDaoProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<ObservingPlanTimeZoneRepairer> observingPlanTimeZoneRepairerProvider,
      Provider<UserEventPresetDao> userEventPresetDaoProvider,
      Provider<UserSkyAreaSearchPresetDao> userSkyAreaSearchPresetDaoProvider,
      Provider<MobileObservatoryPreferences> preferencesProvider,
      Provider<SharedPreferences> defaultSharedPreferencesProvider,
      Provider<Context> contextProvider) {
    this.favoriteListDaoProvider = favoriteListDaoProvider;
    this.favoriteListItemDaoProvider = favoriteListItemDaoProvider;
    this.previousObjectDaoProvider = previousObjectDaoProvider;
    this.favoriteEventDaoProvider = favoriteEventDaoProvider;
    this.skyViewSceneDaoProvider = skyViewSceneDaoProvider;
    this.skyViewScenesRepositoryProvider = skyViewScenesRepositoryProvider;
    this.observingListDaoProvider = observingListDaoProvider;
    this.observingListItemDaoProvider = observingListItemDaoProvider;
    this.observationLogDaoProvider = observationLogDaoProvider;
    this.equipmentDaoProvider = equipmentDaoProvider;
    this.favoriteLocationDaoProvider = favoriteLocationDaoProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.observingPlanTimeZoneRepairerProvider = observingPlanTimeZoneRepairerProvider;
    this.userEventPresetDaoProvider = userEventPresetDaoProvider;
    this.userSkyAreaSearchPresetDaoProvider = userSkyAreaSearchPresetDaoProvider;
    this.preferencesProvider = preferencesProvider;
    this.defaultSharedPreferencesProvider = defaultSharedPreferencesProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Produces a new BackupRestoreTargetImpl on each call, since newInstance always constructs one.
   * Whether the underlying dependencies are shared between calls is decided by the individual
   * providers, not here.
   */
  @Override
  public BackupRestoreTargetImpl get() {
    // Arguments are evaluated left to right, so the eighteen providers are queried in constructor
    // order. A provider that throws stops the remaining ones from being called, and no object is
    // built.
    return newInstance(favoriteListDaoProvider.get(), favoriteListItemDaoProvider.get(), previousObjectDaoProvider.get(), favoriteEventDaoProvider.get(), skyViewSceneDaoProvider.get(), skyViewScenesRepositoryProvider.get(), observingListDaoProvider.get(), observingListItemDaoProvider.get(), observationLogDaoProvider.get(), equipmentDaoProvider.get(), favoriteLocationDaoProvider.get(), locationRepositoryProvider.get(), observingPlanTimeZoneRepairerProvider.get(), userEventPresetDaoProvider.get(), userSkyAreaSearchPresetDaoProvider.get(), preferencesProvider.get(), defaultSharedPreferencesProvider.get(), contextProvider.get());
  }

  /**
   * Static replacement for the private constructor. It only wraps the providers, so creating the
   * factory does no database, preference or repository work.
   */
  public static BackupRestoreTargetImpl_Factory create(
      Provider<FavoriteListDao> favoriteListDaoProvider,
      Provider<FavoriteListItemDao> favoriteListItemDaoProvider,
      Provider<PreviousObjectDao> previousObjectDaoProvider,
      Provider<FavoriteEventDao> favoriteEventDaoProvider,
      Provider<SkyViewSceneDao> skyViewSceneDaoProvider,
      Provider<SkyViewScenesRepository> skyViewScenesRepositoryProvider,
      Provider<ObservingListDao> observingListDaoProvider,
      Provider<ObservingListItemDao> observingListItemDaoProvider,
      Provider<ObservationLogDao> observationLogDaoProvider,
      Provider<EquipmentDao> equipmentDaoProvider,
      Provider<FavoriteLocationDao> favoriteLocationDaoProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<ObservingPlanTimeZoneRepairer> observingPlanTimeZoneRepairerProvider,
      Provider<UserEventPresetDao> userEventPresetDaoProvider,
      Provider<UserSkyAreaSearchPresetDao> userSkyAreaSearchPresetDaoProvider,
      Provider<MobileObservatoryPreferences> preferencesProvider,
      Provider<SharedPreferences> defaultSharedPreferencesProvider,
      Provider<Context> contextProvider) {
    // Providers are forwarded positionally in constructor order. All eighteen parameter types
    // differ, so putting two in the wrong place would be rejected by the compiler rather than
    // silently mixing dependencies.
    return new BackupRestoreTargetImpl_Factory(favoriteListDaoProvider, favoriteListItemDaoProvider, previousObjectDaoProvider, favoriteEventDaoProvider, skyViewSceneDaoProvider, skyViewScenesRepositoryProvider, observingListDaoProvider, observingListItemDaoProvider, observationLogDaoProvider, equipmentDaoProvider, favoriteLocationDaoProvider, locationRepositoryProvider, observingPlanTimeZoneRepairerProvider, userEventPresetDaoProvider, userSkyAreaSearchPresetDaoProvider, preferencesProvider, defaultSharedPreferencesProvider, contextProvider);
  }

  /**
   * Constructs a restore target from dependencies that are already resolved, skipping the
   * providers. get uses it, so both paths build the object the same way.
   */
  public static BackupRestoreTargetImpl newInstance(FavoriteListDao favoriteListDao,
      FavoriteListItemDao favoriteListItemDao, PreviousObjectDao previousObjectDao,
      FavoriteEventDao favoriteEventDao, SkyViewSceneDao skyViewSceneDao,
      SkyViewScenesRepository skyViewScenesRepository, ObservingListDao observingListDao,
      ObservingListItemDao observingListItemDao, ObservationLogDao observationLogDao,
      EquipmentDao equipmentDao, FavoriteLocationDao favoriteLocationDao,
      LocationRepository locationRepository, ObservingPlanTimeZoneRepairer observingPlanTimeZoneRepairer,
      UserEventPresetDao userEventPresetDao, UserSkyAreaSearchPresetDao userSkyAreaSearchPresetDao,
      MobileObservatoryPreferences preferences, SharedPreferences defaultSharedPreferences,
      Context context) {
    // Values go to the BackupRestoreTargetImpl constructor unchanged and in parameter order, with
    // no defaults or null checks applied on the way.
    return new BackupRestoreTargetImpl(favoriteListDao, favoriteListItemDao, previousObjectDao, favoriteEventDao, skyViewSceneDao, skyViewScenesRepository, observingListDao, observingListItemDao, observationLogDao, equipmentDao, favoriteLocationDao, locationRepository, observingPlanTimeZoneRepairer, userEventPresetDao, userSkyAreaSearchPresetDao, preferences, defaultSharedPreferences, context);
  }
}

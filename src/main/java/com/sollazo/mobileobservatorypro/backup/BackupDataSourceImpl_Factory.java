/*
 * Builds BackupDataSourceImpl objects for the dependency-injection graph from sixteen providers,
 * one per constructor argument, and resolves them only when an instance is requested. Callers
 * obtain the factory through create. Each get call then pulls one value from every provider in a
 * fixed order and hands the results to newInstance, which runs the constructor. The factory keeps
 * no state beyond the provider references set at creation, so it can be reused for any number of
 * instances.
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
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.data.local.SkyViewSceneDao;
import com.sollazo.preferences.MobileObservatoryPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * As a Dagger Factory it also serves as a Provider of BackupDataSourceImpl, and get is the only
 * place where the stored providers are consulted.
 */
public final class BackupDataSourceImpl_Factory implements Factory<BackupDataSourceImpl> {
  /**
   * Each field holds a Provider rather than a resolved value, so the DAO, repository, preference
   * and Context dependencies are not looked up until get runs. The fields are final and never
   * reassigned after construction.
   */
  private final Provider<FavoriteListDao> favoriteListDaoProvider;

  private final Provider<FavoriteListItemDao> favoriteListItemDaoProvider;

  private final Provider<PreviousObjectDao> previousObjectDaoProvider;

  private final Provider<FavoriteEventDao> favoriteEventDaoProvider;

  private final Provider<SkyViewSceneDao> skyViewSceneDaoProvider;

  private final Provider<ObservingListDao> observingListDaoProvider;

  private final Provider<ObservingListItemDao> observingListItemDaoProvider;

  private final Provider<ObservationLogDao> observationLogDaoProvider;

  private final Provider<EquipmentDao> equipmentDaoProvider;

  private final Provider<FavoriteLocationDao> favoriteLocationDaoProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<UserEventPresetDao> userEventPresetDaoProvider;

  private final Provider<UserSkyAreaSearchPresetDao> userSkyAreaSearchPresetDaoProvider;

  /**
   * Two preference sources are kept apart, a MobileObservatoryPreferences and a plain
   * SharedPreferences, and they reach the constructor as distinct arguments in this order.
   */
  private final Provider<MobileObservatoryPreferences> moPreferencesProvider;

  private final Provider<SharedPreferences> defaultSharedPreferencesProvider;

  private final Provider<Context> contextProvider;

  /**
   * Private, so instances come only from create. It stores the references without checking any of
   * them, so a null provider is accepted here and only fails with a NullPointerException on the
   * first get.
   */
  private BackupDataSourceImpl_Factory(Provider<FavoriteListDao> favoriteListDaoProvider,
      Provider<FavoriteListItemDao> favoriteListItemDaoProvider,
      Provider<PreviousObjectDao> previousObjectDaoProvider,
      Provider<FavoriteEventDao> favoriteEventDaoProvider,
      Provider<SkyViewSceneDao> skyViewSceneDaoProvider,
      Provider<ObservingListDao> observingListDaoProvider,
      Provider<ObservingListItemDao> observingListItemDaoProvider,
      Provider<ObservationLogDao> observationLogDaoProvider,
      Provider<EquipmentDao> equipmentDaoProvider,
      Provider<FavoriteLocationDao> favoriteLocationDaoProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<UserEventPresetDao> userEventPresetDaoProvider,
      Provider<UserSkyAreaSearchPresetDao> userSkyAreaSearchPresetDaoProvider,
      Provider<MobileObservatoryPreferences> moPreferencesProvider,
      Provider<SharedPreferences> defaultSharedPreferencesProvider,
      Provider<Context> contextProvider) {
    this.favoriteListDaoProvider = favoriteListDaoProvider;
    this.favoriteListItemDaoProvider = favoriteListItemDaoProvider;
    this.previousObjectDaoProvider = previousObjectDaoProvider;
    this.favoriteEventDaoProvider = favoriteEventDaoProvider;
    this.skyViewSceneDaoProvider = skyViewSceneDaoProvider;
    this.observingListDaoProvider = observingListDaoProvider;
    this.observingListItemDaoProvider = observingListItemDaoProvider;
    this.observationLogDaoProvider = observationLogDaoProvider;
    this.equipmentDaoProvider = equipmentDaoProvider;
    this.favoriteLocationDaoProvider = favoriteLocationDaoProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.userEventPresetDaoProvider = userEventPresetDaoProvider;
    this.userSkyAreaSearchPresetDaoProvider = userSkyAreaSearchPresetDaoProvider;
    this.moPreferencesProvider = moPreferencesProvider;
    this.defaultSharedPreferencesProvider = defaultSharedPreferencesProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Returns a new BackupDataSourceImpl on every call, because newInstance always invokes the
   * constructor. Whether the dependencies inside are shared between calls depends on what each
   * provider returns.
   */
  @Override
  public BackupDataSourceImpl get() {
    // Java evaluates these arguments left to right, so the providers are queried in constructor
    // order. If one get throws, the providers after it are not called and no instance is built.
    return newInstance(favoriteListDaoProvider.get(), favoriteListItemDaoProvider.get(), previousObjectDaoProvider.get(), favoriteEventDaoProvider.get(), skyViewSceneDaoProvider.get(), observingListDaoProvider.get(), observingListItemDaoProvider.get(), observationLogDaoProvider.get(), equipmentDaoProvider.get(), favoriteLocationDaoProvider.get(), locationRepositoryProvider.get(), userEventPresetDaoProvider.get(), userSkyAreaSearchPresetDaoProvider.get(), moPreferencesProvider.get(), defaultSharedPreferencesProvider.get(), contextProvider.get());
  }

  /**
   * Static entry point used in place of the private constructor. It only wraps the sixteen
   * providers, so building the factory is cheap and triggers no database or preference access.
   */
  public static BackupDataSourceImpl_Factory create(
      Provider<FavoriteListDao> favoriteListDaoProvider,
      Provider<FavoriteListItemDao> favoriteListItemDaoProvider,
      Provider<PreviousObjectDao> previousObjectDaoProvider,
      Provider<FavoriteEventDao> favoriteEventDaoProvider,
      Provider<SkyViewSceneDao> skyViewSceneDaoProvider,
      Provider<ObservingListDao> observingListDaoProvider,
      Provider<ObservingListItemDao> observingListItemDaoProvider,
      Provider<ObservationLogDao> observationLogDaoProvider,
      Provider<EquipmentDao> equipmentDaoProvider,
      Provider<FavoriteLocationDao> favoriteLocationDaoProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<UserEventPresetDao> userEventPresetDaoProvider,
      Provider<UserSkyAreaSearchPresetDao> userSkyAreaSearchPresetDaoProvider,
      Provider<MobileObservatoryPreferences> moPreferencesProvider,
      Provider<SharedPreferences> defaultSharedPreferencesProvider,
      Provider<Context> contextProvider) {
    // Providers are forwarded positionally, so their order must match the constructor's
    // parameters. Every parameter has a different type, so a swap would fail to compile rather
    // than silently mixing dependencies.
    return new BackupDataSourceImpl_Factory(favoriteListDaoProvider, favoriteListItemDaoProvider, previousObjectDaoProvider, favoriteEventDaoProvider, skyViewSceneDaoProvider, observingListDaoProvider, observingListItemDaoProvider, observationLogDaoProvider, equipmentDaoProvider, favoriteLocationDaoProvider, locationRepositoryProvider, userEventPresetDaoProvider, userSkyAreaSearchPresetDaoProvider, moPreferencesProvider, defaultSharedPreferencesProvider, contextProvider);
  }

  /**
   * Builds the object directly from dependencies that are already resolved, bypassing the
   * providers. get shares this construction path, and other code holding the values can call it
   * too.
   */
  public static BackupDataSourceImpl newInstance(FavoriteListDao favoriteListDao,
      FavoriteListItemDao favoriteListItemDao, PreviousObjectDao previousObjectDao,
      FavoriteEventDao favoriteEventDao, SkyViewSceneDao skyViewSceneDao,
      ObservingListDao observingListDao, ObservingListItemDao observingListItemDao,
      ObservationLogDao observationLogDao, EquipmentDao equipmentDao,
      FavoriteLocationDao favoriteLocationDao, LocationRepository locationRepository,
      UserEventPresetDao userEventPresetDao, UserSkyAreaSearchPresetDao userSkyAreaSearchPresetDao,
      MobileObservatoryPreferences moPreferences, SharedPreferences defaultSharedPreferences,
      Context context) {
    // The sixteen values pass straight through in parameter order with no defaults or checks, so
    // any null argument reaches the BackupDataSourceImpl constructor unchanged.
    return new BackupDataSourceImpl(favoriteListDao, favoriteListItemDao, previousObjectDao, favoriteEventDao, skyViewSceneDao, observingListDao, observingListItemDao, observationLogDao, equipmentDao, favoriteLocationDao, locationRepository, userEventPresetDao, userSkyAreaSearchPresetDao, moPreferences, defaultSharedPreferences, context);
  }
}

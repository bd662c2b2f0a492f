/*
 * Exposes the SkyViewSceneDao owned by FavoritesDatabase for injection, so saved sky view scenes
 * live in the favorites database file.
 */
package com.sollazo.mobileobservatorypro.feature.favorites.di;

import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoritesDatabase;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.data.local.SkyViewSceneDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoritesDatabaseModule_ProvideSkyViewSceneDaoFactory implements Factory<SkyViewSceneDao> {
  @Override
  public SkyViewSceneDao get() {
    throw null;
  }

  public static SkyViewSceneDao provideSkyViewSceneDao(FavoritesDatabase favoritesDatabase) {
    // checkNotNullFromProvides throws on a null DAO, so a faulty database binding shows up when
    // this dependency is injected.
    return Preconditions.checkNotNullFromProvides(favoritesDatabase.skyViewSceneDao());
  }
}

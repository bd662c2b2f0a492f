package com.sollazo.mobileobservatorypro.feature.favorites.di;

import com.sollazo.mobileobservatorypro.feature.skyviewscenes.data.local.SkyViewSceneDao;

import dagger.internal.Factory;

public final class FavoritesDatabaseModule_ProvideSkyViewSceneDaoFactory implements Factory<SkyViewSceneDao> {
  @Override
  public SkyViewSceneDao get() {
    throw null;
  }
}

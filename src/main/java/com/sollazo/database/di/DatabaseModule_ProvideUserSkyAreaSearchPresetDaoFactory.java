package com.sollazo.database.di;

import com.sollazo.database.dao.UserSkyAreaSearchPresetDao;

import dagger.internal.Factory;

public final class DatabaseModule_ProvideUserSkyAreaSearchPresetDaoFactory implements Factory<UserSkyAreaSearchPresetDao> {
  @Override
  public final UserSkyAreaSearchPresetDao get() {
    throw null;
  }
}

package com.sollazo.database.di;

import com.sollazo.database.dao.UserEventPresetDao;

import dagger.internal.Factory;

public final class DatabaseModule_ProvideUserEventPresetDaoFactory implements Factory<UserEventPresetDao> {
  @Override
  public final UserEventPresetDao get() {
    throw null;
  }
}

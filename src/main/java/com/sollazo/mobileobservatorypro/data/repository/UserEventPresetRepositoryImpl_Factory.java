/*
 * Dagger factory for UserEventPresetRepositoryImpl, which takes a UserEventPresetDao and a Gson
 * instance. get resolves both providers, the DAO first, and passes them to newInstance.
 */
package com.sollazo.mobileobservatorypro.data.repository;

import com.google.gson.Gson;
import com.sollazo.database.dao.UserEventPresetDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserEventPresetRepositoryImpl_Factory implements Factory<UserEventPresetRepositoryImpl> {
  private final Provider<UserEventPresetDao> daoProvider;

  private final Provider<Gson> gsonProvider;

  private UserEventPresetRepositoryImpl_Factory(Provider<UserEventPresetDao> daoProvider,
      Provider<Gson> gsonProvider) {
    this.daoProvider = daoProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Builds a new repository on every call. Whether the DAO and Gson are shared between
   * repositories depends only on their providers.
   */
  @Override
  public UserEventPresetRepositoryImpl get() {
    return newInstance(daoProvider.get(), gsonProvider.get());
  }

  public static UserEventPresetRepositoryImpl_Factory create(
      Provider<UserEventPresetDao> daoProvider, Provider<Gson> gsonProvider) {
    return new UserEventPresetRepositoryImpl_Factory(daoProvider, gsonProvider);
  }

  /**
   * Direct construction path for when both dependencies are already at hand.
   */
  public static UserEventPresetRepositoryImpl newInstance(UserEventPresetDao dao, Gson gson) {
    return new UserEventPresetRepositoryImpl(dao, gson);
  }
}

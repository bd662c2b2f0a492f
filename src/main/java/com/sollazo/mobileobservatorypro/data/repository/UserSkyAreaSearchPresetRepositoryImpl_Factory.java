/*
 * Dagger factory for UserSkyAreaSearchPresetRepositoryImpl, which pairs a
 * UserSkyAreaSearchPresetDao with a Gson instance. create stores the two providers, get resolves
 * them with the DAO first, and newInstance calls the constructor.
 */
package com.sollazo.mobileobservatorypro.data.repository;

import com.google.gson.Gson;
import com.sollazo.database.dao.UserSkyAreaSearchPresetDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserSkyAreaSearchPresetRepositoryImpl_Factory implements Factory<UserSkyAreaSearchPresetRepositoryImpl> {
  private final Provider<UserSkyAreaSearchPresetDao> daoProvider;

  private final Provider<Gson> gsonProvider;

  private UserSkyAreaSearchPresetRepositoryImpl_Factory(
      Provider<UserSkyAreaSearchPresetDao> daoProvider, Provider<Gson> gsonProvider) {
    this.daoProvider = daoProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Nothing is cached: each call resolves both providers and returns a new repository, so separate
   * calls never return the same repository.
   */
  @Override
  public UserSkyAreaSearchPresetRepositoryImpl get() {
    return newInstance(daoProvider.get(), gsonProvider.get());
  }

  /**
   * Only way to make the factory, as the constructor is private; the providers are stored without
   * being resolved.
   */
  public static UserSkyAreaSearchPresetRepositoryImpl_Factory create(
      Provider<UserSkyAreaSearchPresetDao> daoProvider, Provider<Gson> gsonProvider) {
    return new UserSkyAreaSearchPresetRepositoryImpl_Factory(daoProvider, gsonProvider);
  }

  public static UserSkyAreaSearchPresetRepositoryImpl newInstance(
      UserSkyAreaSearchPresetDao dao, Gson gson) {
    return new UserSkyAreaSearchPresetRepositoryImpl(dao, gson);
  }
}

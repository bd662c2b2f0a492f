/*
 * Supplies PreviousObjectsRepository to Dagger by wrapping a PreviousObjectDao provider. get
 * resolves the DAO on each call and builds a new repository through newInstance.
 */
package com.sollazo.mobileobservatorypro.feature.favorites.data.repository;

import com.sollazo.mobileobservatorypro.feature.favorites.data.local.PreviousObjectDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PreviousObjectsRepository_Factory implements Factory<PreviousObjectsRepository> {
  private final Provider<PreviousObjectDao> previousObjectDaoProvider;

  private PreviousObjectsRepository_Factory(
      Provider<PreviousObjectDao> previousObjectDaoProvider) {
    this.previousObjectDaoProvider = previousObjectDaoProvider;
  }

  @Override
  public PreviousObjectsRepository get() {
    // The DAO is fetched here rather than in the constructor, so the provider is not touched until
    // a repository is requested.
    return newInstance(previousObjectDaoProvider.get());
  }

  public static PreviousObjectsRepository_Factory create(
      Provider<PreviousObjectDao> previousObjectDaoProvider) {
    return new PreviousObjectsRepository_Factory(previousObjectDaoProvider);
  }

  public static PreviousObjectsRepository newInstance(PreviousObjectDao previousObjectDao) {
    return new PreviousObjectsRepository(previousObjectDao);
  }
}

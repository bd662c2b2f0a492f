/*
 * Builds ObservationLogsRepository instances for Dagger from a provider of ObservationLogDao.
 * create wraps the provider, get resolves it, and newInstance passes the DAO to the repository
 * constructor.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.data.repository;

import com.sollazo.mobileobservatorypro.feature.observationlogs.data.local.ObservationLogDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ObservationLogsRepository_Factory implements Factory<ObservationLogsRepository> {
  private final Provider<ObservationLogDao> daoProvider;

  private ObservationLogsRepository_Factory(Provider<ObservationLogDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public ObservationLogsRepository get() {
    // Asks the provider for a DAO on every call and builds a new repository; this factory keeps no
    // instance between calls.
    return newInstance(daoProvider.get());
  }

  public static ObservationLogsRepository_Factory create(
      Provider<ObservationLogDao> daoProvider) {
    return new ObservationLogsRepository_Factory(daoProvider);
  }

  public static ObservationLogsRepository newInstance(ObservationLogDao dao) {
    return new ObservationLogsRepository(dao);
  }
}

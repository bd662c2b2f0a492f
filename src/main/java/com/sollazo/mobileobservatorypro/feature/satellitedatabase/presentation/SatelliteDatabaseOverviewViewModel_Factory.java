/*
 * Dagger factory that builds SatelliteDatabaseOverviewViewModel from a
 * SatelliteDatabaseOverviewRepository provider. Each get() resolves the repository and constructs
 * a new ViewModel through newInstance.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation;

import com.sollazo.mobileobservatorypro.feature.satellitedatabase.domain.repository.SatelliteDatabaseOverviewRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SatelliteDatabaseOverviewViewModel_Factory implements Factory<SatelliteDatabaseOverviewViewModel> {
  private final Provider<SatelliteDatabaseOverviewRepository> repositoryProvider;

  private SatelliteDatabaseOverviewViewModel_Factory(
      Provider<SatelliteDatabaseOverviewRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SatelliteDatabaseOverviewViewModel get() {
    // The repository is resolved on every call, so each ViewModel is wired to whatever instance
    // the provider returns at that time.
    return newInstance(repositoryProvider.get());
  }

  public static SatelliteDatabaseOverviewViewModel_Factory create(
      Provider<SatelliteDatabaseOverviewRepository> repositoryProvider) {
    return new SatelliteDatabaseOverviewViewModel_Factory(repositoryProvider);
  }

  /**
   * Lets the ViewModel be built from an existing repository without a provider.
   */
  public static SatelliteDatabaseOverviewViewModel newInstance(
      SatelliteDatabaseOverviewRepository repository) {
    return new SatelliteDatabaseOverviewViewModel(repository);
  }
}

/*
 * Dagger factory that builds SolarSystemDatabaseOverviewViewModel from a
 * SolarSystemDatabaseOverviewRepository provider. create wraps the provider. Each get call fetches
 * a repository and hands it to newInstance, which constructs a new view model, so one factory can
 * yield many view models.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation;

import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.domain.repository.SolarSystemDatabaseOverviewRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SolarSystemDatabaseOverviewViewModel_Factory implements Factory<SolarSystemDatabaseOverviewViewModel> {
  private final Provider<SolarSystemDatabaseOverviewRepository> repositoryProvider;

  private SolarSystemDatabaseOverviewViewModel_Factory(
      Provider<SolarSystemDatabaseOverviewRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SolarSystemDatabaseOverviewViewModel get() {
    // The repository is requested from the provider on every call, not once when the factory is
    // created.
    return newInstance(repositoryProvider.get());
  }

  public static SolarSystemDatabaseOverviewViewModel_Factory create(
      Provider<SolarSystemDatabaseOverviewRepository> repositoryProvider) {
    return new SolarSystemDatabaseOverviewViewModel_Factory(repositoryProvider);
  }

  public static SolarSystemDatabaseOverviewViewModel newInstance(
      SolarSystemDatabaseOverviewRepository repository) {
    return new SolarSystemDatabaseOverviewViewModel(repository);
  }
}

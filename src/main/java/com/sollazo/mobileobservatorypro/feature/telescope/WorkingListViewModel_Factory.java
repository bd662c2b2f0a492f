/*
 * Builds WorkingListViewModel objects for Dagger from a single provider for the observing lists
 * repository. get() resolves that provider on each call and passes the repository to
 * newInstance(), which calls the constructor. create() is the only way to get a factory.
 */
package com.sollazo.mobileobservatorypro.feature.telescope;

import com.sollazo.mobileobservatorypro.feature.observinglists.data.repository.ObservingListsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WorkingListViewModel_Factory implements Factory<WorkingListViewModel> {
  private final Provider<ObservingListsRepository> observingListsRepositoryProvider;

  private WorkingListViewModel_Factory(
      Provider<ObservingListsRepository> observingListsRepositoryProvider) {
    this.observingListsRepositoryProvider = observingListsRepositoryProvider;
  }

  @Override
  public WorkingListViewModel get() {
    // The provider is asked on every call, so whether view models share one repository depends on
    // how it is scoped.
    return newInstance(observingListsRepositoryProvider.get());
  }

  public static WorkingListViewModel_Factory create(
      Provider<ObservingListsRepository> observingListsRepositoryProvider) {
    return new WorkingListViewModel_Factory(observingListsRepositoryProvider);
  }

  public static WorkingListViewModel newInstance(
      ObservingListsRepository observingListsRepository) {
    return new WorkingListViewModel(observingListsRepository);
  }
}

/*
 * Builds SearchCitiesByNameUseCase around the location repository, the same repository into which
 * the repository module factory passes the city search service; the factory itself stores only the
 * repository provider.
 */
package com.sollazo.feature.location.domain.usecase;

import com.sollazo.feature.location.domain.repository.LocationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SearchCitiesByNameUseCase_Factory implements Factory<SearchCitiesByNameUseCase> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private SearchCitiesByNameUseCase_Factory(
      Provider<LocationRepository> locationRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public SearchCitiesByNameUseCase get() {
    // The provider is read at each get(), never at create(), and each call returns a new use case.
    return newInstance(locationRepositoryProvider.get());
  }

  public static SearchCitiesByNameUseCase_Factory create(
      Provider<LocationRepository> locationRepositoryProvider) {
    return new SearchCitiesByNameUseCase_Factory(locationRepositoryProvider);
  }

  public static SearchCitiesByNameUseCase newInstance(LocationRepository locationRepository) {
    return new SearchCitiesByNameUseCase(locationRepository);
  }
}

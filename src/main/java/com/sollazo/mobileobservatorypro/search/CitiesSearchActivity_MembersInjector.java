/*
 * Dagger members injector that fills the locationSearchService field of a CitiesSearchActivity.
 * The create factory stores a provider, and injectMembers asks that provider for a service on each
 * call and hands it to the static injectLocationSearchService, which only assigns the field.
 */
package com.sollazo.mobileobservatorypro.search;

import com.sollazo.feature.location.domain.service.LocationSearchService;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class CitiesSearchActivity_MembersInjector implements MembersInjector<CitiesSearchActivity> {
  private final Provider<LocationSearchService> locationSearchServiceProvider;

  private CitiesSearchActivity_MembersInjector(
      Provider<LocationSearchService> locationSearchServiceProvider) {
    this.locationSearchServiceProvider = locationSearchServiceProvider;
  }

  public static MembersInjector<CitiesSearchActivity> create(
      Provider<LocationSearchService> locationSearchServiceProvider) {
    return new CitiesSearchActivity_MembersInjector(locationSearchServiceProvider);
  }

  @Override
  public void injectMembers(CitiesSearchActivity instance) {
    // One provider get per injection; whether calls return the same service depends on how the
    // binding is scoped.
    injectLocationSearchService(instance, locationSearchServiceProvider.get());
  }

  // Static so the field can be set without an injector instance; any earlier value is overwritten.
  public static void injectLocationSearchService(CitiesSearchActivity instance,
      LocationSearchService locationSearchService) {
    instance.locationSearchService = locationSearchService;
  }
}

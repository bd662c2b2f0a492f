/*
 * Dagger members injector that sets the locationSearchService field of an
 * ObservatoriesSearchActivity. create keeps the given provider; injectMembers fetches a service
 * from it on every call and passes it to the static injectLocationSearchService, whose only work
 * is assigning the field.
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
public final class ObservatoriesSearchActivity_MembersInjector implements MembersInjector<ObservatoriesSearchActivity> {
  private final Provider<LocationSearchService> locationSearchServiceProvider;

  private ObservatoriesSearchActivity_MembersInjector(
      Provider<LocationSearchService> locationSearchServiceProvider) {
    this.locationSearchServiceProvider = locationSearchServiceProvider;
  }

  public static MembersInjector<ObservatoriesSearchActivity> create(
      Provider<LocationSearchService> locationSearchServiceProvider) {
    return new ObservatoriesSearchActivity_MembersInjector(locationSearchServiceProvider);
  }

  @Override
  public void injectMembers(ObservatoriesSearchActivity instance) {
    // Each injection calls get once; whether that returns a shared service depends on the
    // binding's scope.
    injectLocationSearchService(instance, locationSearchServiceProvider.get());
  }

  // Static so the field can be assigned without building an injector; an existing field value is
  // replaced.
  public static void injectLocationSearchService(ObservatoriesSearchActivity instance,
      LocationSearchService locationSearchService) {
    instance.locationSearchService = locationSearchService;
  }
}

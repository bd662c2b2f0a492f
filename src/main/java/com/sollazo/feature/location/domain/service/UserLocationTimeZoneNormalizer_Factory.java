/*
 * Produces UserLocationTimeZoneNormalizer objects, each wrapping a TimeZoneResolver; create()
 * binds the factory to a resolver provider, and newInstance() lets a caller pass a resolver
 * directly.
 */
package com.sollazo.feature.location.domain.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserLocationTimeZoneNormalizer_Factory implements Factory<UserLocationTimeZoneNormalizer> {
  private final Provider<TimeZoneResolver> resolverProvider;

  private UserLocationTimeZoneNormalizer_Factory(Provider<TimeZoneResolver> resolverProvider) {
    this.resolverProvider = resolverProvider;
  }

  @Override
  public UserLocationTimeZoneNormalizer get() {
    // The resolver is fetched at each get(), so whether normalizers share one resolver depends on
    // the provider, for example a singleton binding.
    return newInstance(resolverProvider.get());
  }

  public static UserLocationTimeZoneNormalizer_Factory create(
      Provider<TimeZoneResolver> resolverProvider) {
    return new UserLocationTimeZoneNormalizer_Factory(resolverProvider);
  }

  public static UserLocationTimeZoneNormalizer newInstance(TimeZoneResolver resolver) {
    return new UserLocationTimeZoneNormalizer(resolver);
  }
}

/*
 * Dagger factory for LegacyGeoLocationTimeZoneNormalizer, which wraps a single
 * UserLocationTimeZoneNormalizer obtained from the held provider.
 */
package com.sollazo.mobileobservatorypro.data.location;

import com.sollazo.feature.location.domain.service.UserLocationTimeZoneNormalizer;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LegacyGeoLocationTimeZoneNormalizer_Factory implements Factory<LegacyGeoLocationTimeZoneNormalizer> {
  private final Provider<UserLocationTimeZoneNormalizer> normalizerProvider;

  private LegacyGeoLocationTimeZoneNormalizer_Factory(
      Provider<UserLocationTimeZoneNormalizer> normalizerProvider) {
    this.normalizerProvider = normalizerProvider;
  }

  /**
   * Queries the provider on every call and builds a new normalizer each time. Whether the wrapped
   * UserLocationTimeZoneNormalizer is shared depends on that provider.
   */
  @Override
  public LegacyGeoLocationTimeZoneNormalizer get() {
    return newInstance(normalizerProvider.get());
  }

  public static LegacyGeoLocationTimeZoneNormalizer_Factory create(
      Provider<UserLocationTimeZoneNormalizer> normalizerProvider) {
    return new LegacyGeoLocationTimeZoneNormalizer_Factory(normalizerProvider);
  }

  /**
   * Static path that builds the object directly from a ready dependency, with no provider
   * involved.
   */
  public static LegacyGeoLocationTimeZoneNormalizer newInstance(
      UserLocationTimeZoneNormalizer normalizer) {
    return new LegacyGeoLocationTimeZoneNormalizer(normalizer);
  }
}

package com.sollazo.feature.location.di;

import com.sollazo.feature.location.domain.service.TimeZoneResolver;

import dagger.internal.Factory;

public final class LocationModule_ProvideTimeZoneResolverFactory implements Factory<TimeZoneResolver> {
   @Override
   public final TimeZoneResolver get() {
      throw null;
   }
}

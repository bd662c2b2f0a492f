/*
 * Returns the TimeZoneResolver picked by LocationModule.provideTimeZoneResolver(), and Dagger's
 * precondition check throws if that method returns null, so a null resolver is never injected.
 */
package com.sollazo.feature.location.di;

import com.sollazo.feature.location.domain.service.TimeZoneResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationModule_ProvideTimeZoneResolverFactory implements Factory<TimeZoneResolver> {
   @Override
   public final TimeZoneResolver get() {
      throw null;
   }

   public static TimeZoneResolver provideTimeZoneResolver() {
      return Preconditions.checkNotNullFromProvides(LocationModule.INSTANCE.provideTimeZoneResolver());
   }
}

/*
 * Creates the MinorPlanetDatabaseService implementation from a Retrofit instance through the
 * static provideMinorPlanetDatabaseService. The service's endpoints resolve against whatever base
 * URL and converters that Retrofit carries.
 */
package com.sollazo.mobileobservatorypro.di;

import com.sollazo.mobileobservatorypro.data.remote.api.MinorPlanetDatabaseService;

import dagger.internal.Factory;

import java.util.Objects;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideMinorPlanetDatabaseServiceFactory implements Factory<MinorPlanetDatabaseService> {
    public static MinorPlanetDatabaseService provideMinorPlanetDatabaseService(Retrofit retrofit) {
        MinorPlanetDatabaseService minorPlanetDatabaseService = (MinorPlanetDatabaseService) retrofit.create(MinorPlanetDatabaseService.class);
        // A null result raises a NullPointerException carrying this message, so null never leaves
        // the method.
        Objects.requireNonNull(minorPlanetDatabaseService, "Cannot return null from a non-@Nullable @Provides method");
        return minorPlanetDatabaseService;
    }

    @Override
    public final MinorPlanetDatabaseService get() {
        // Not meant to be called; always throws a NullPointerException.
        throw null;
    }
}

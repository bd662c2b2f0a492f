/*
 * Turns a Retrofit instance into the CitiesApiService implementation through the static
 * provideCitiesApiService.
 */
package com.sollazo.mobileobservatorypro.di;

import com.sollazo.mobileobservatorypro.data.remote.api.CitiesApiService;

import dagger.internal.Factory;

import java.util.Objects;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideCitiesApiServiceFactory implements Factory<CitiesApiService> {
    public static CitiesApiService provideCitiesApiService(Retrofit retrofit) {
        // Retrofit's create returns a proxy for the interface whose calls use the base URL, client
        // and converters of this Retrofit.
        CitiesApiService citiesApiService = (CitiesApiService) retrofit.create(CitiesApiService.class);
        // A null result throws a NullPointerException with this message rather than returning
        // null.
        Objects.requireNonNull(citiesApiService, "Cannot return null from a non-@Nullable @Provides method");
        return citiesApiService;
    }

    @Override
    public final CitiesApiService get() {
        // Not meant to be called; always throws a NullPointerException.
        throw null;
    }
}

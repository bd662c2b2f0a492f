/*
 * Produces the ObjectDescriptionsDatabaseService implementation from a Retrofit instance through
 * the static provideObjectDescriptionsDatabaseService. The service inherits that Retrofit's base
 * URL, client and converters.
 */
package com.sollazo.mobileobservatorypro.di;

import com.sollazo.mobileobservatorypro.data.remote.api.ObjectDescriptionsDatabaseService;

import dagger.internal.Factory;

import java.util.Objects;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideObjectDescriptionsDatabaseServiceFactory implements Factory<ObjectDescriptionsDatabaseService> {
    public static ObjectDescriptionsDatabaseService provideObjectDescriptionsDatabaseService(Retrofit retrofit) {
        // Retrofit's create builds a dynamic proxy whose methods become HTTP calls as declared on
        // the interface.
        ObjectDescriptionsDatabaseService objectDescriptionsDatabaseService = (ObjectDescriptionsDatabaseService) retrofit.create(ObjectDescriptionsDatabaseService.class);
        // A null proxy throws a NullPointerException with this message instead of being returned.
        Objects.requireNonNull(objectDescriptionsDatabaseService, "Cannot return null from a non-@Nullable @Provides method");
        return objectDescriptionsDatabaseService;
    }

    @Override
    public final ObjectDescriptionsDatabaseService get() {
        // Not meant to be called; always throws a NullPointerException.
        throw null;
    }
}

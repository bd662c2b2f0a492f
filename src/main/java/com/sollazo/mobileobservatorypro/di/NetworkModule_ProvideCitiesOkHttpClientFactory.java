/*
 * Builds the cities OkHttpClient by passing the given SecureApiInterceptor to
 * NetworkModule.INSTANCE.provideCitiesOkHttpClient.
 */
package com.sollazo.mobileobservatorypro.di;

import com.sollazo.mobileobservatorypro.data.api.SecureApiInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideCitiesOkHttpClientFactory implements Factory<OkHttpClient> {
    public static OkHttpClient provideCitiesOkHttpClient(SecureApiInterceptor secureApiInterceptor) {
        // checkNotNullFromProvides turns a null from the module into a NullPointerException, so
        // the caller gets either a client or an exception.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCitiesOkHttpClient(secureApiInterceptor));
    }

    @Override
    public final OkHttpClient get() {
        // Not meant to be called; always throws a NullPointerException.
        throw null;
    }
}

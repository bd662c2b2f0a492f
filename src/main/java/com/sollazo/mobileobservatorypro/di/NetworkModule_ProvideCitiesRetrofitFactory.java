/*
 * Builds the cities Retrofit by passing an OkHttpClient and a Gson unchanged to
 * NetworkModule.INSTANCE.provideCitiesRetrofit.
 */
package com.sollazo.mobileobservatorypro.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideCitiesRetrofitFactory implements Factory<Retrofit> {
    public static Retrofit provideCitiesRetrofit(OkHttpClient okHttpClient, Gson gson) {
        // If the module method returns null, a NullPointerException is thrown here and null never
        // reaches callers.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCitiesRetrofit(okHttpClient, gson));
    }

    @Override
    public final Retrofit get() {
        // Not meant to be called; always throws a NullPointerException.
        throw null;
    }
}

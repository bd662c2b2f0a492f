/*
 * Builds the minor-planet Retrofit by passing an OkHttpClient and the SecureApiInterceptor to
 * NetworkModule.INSTANCE.provideMinorPlanetRetrofit. The result is returned only after a null
 * check.
 */
package com.sollazo.mobileobservatorypro.di;

import com.google.gson.Gson;
import com.sollazo.mobileobservatorypro.data.api.SecureApiInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;


import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvideMinorPlanetRetrofitFactory implements Factory<Retrofit> {
    public static Retrofit provideMinorPlanetRetrofit(OkHttpClient okHttpClient, SecureApiInterceptor secureApiInterceptor) {
        // Unlike the cities Retrofit, no Gson is a parameter here. The interceptor is passed in
        // alongside the client.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMinorPlanetRetrofit(okHttpClient, secureApiInterceptor));
    }

    @Override
    public final Retrofit get() {
        // Not meant to be called; always throws a NullPointerException.
        throw null;
    }
}

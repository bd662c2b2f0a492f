/*
 * Builds the object-descriptions Retrofit by handing an OkHttpClient and the SecureApiInterceptor
 * to NetworkModule.INSTANCE.provideObjectDescriptionsRetrofit.
 */
package com.sollazo.mobileobservatorypro.di;

import com.google.gson.Gson;
import com.sollazo.mobileobservatorypro.data.api.SecureApiInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvideObjectDescriptionsRetrofitFactory implements Factory<Retrofit> {
    public static Retrofit provideObjectDescriptionsRetrofit(OkHttpClient okHttpClient, SecureApiInterceptor secureApiInterceptor) {
        // Both arguments are passed through unchanged. A null result from the module becomes a
        // NullPointerException, so callers always get a Retrofit or an exception.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideObjectDescriptionsRetrofit(okHttpClient, secureApiInterceptor));
    }

    @Override
    public final Retrofit get() {
        // Not meant to be called; always throws a NullPointerException.
        throw null;
    }
}

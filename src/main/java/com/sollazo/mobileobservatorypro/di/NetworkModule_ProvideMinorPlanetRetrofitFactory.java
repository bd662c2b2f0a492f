package com.sollazo.mobileobservatorypro.di;

import com.google.gson.Gson;
import com.sollazo.mobileobservatorypro.data.api.SecureApiInterceptor;

import dagger.internal.Factory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.internal._UtilJvmKt;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvideMinorPlanetRetrofitFactory implements Factory<Retrofit> {
    /**
     * Builds a separate client from the given one with the interceptor added. Only this Retrofit
     * sends its requests through that client.
     */
    public static Retrofit provideMinorPlanetRetrofit(OkHttpClient okHttpClient, SecureApiInterceptor secureApiInterceptor) {
        OkHttpClient.Builder newBuilder = new OkHttpClient.Builder(okHttpClient);
        newBuilder.c.add(secureApiInterceptor);
        TimeUnit timeUnit = TimeUnit.MINUTES;
        newBuilder.y = _UtilJvmKt.b(5, timeUnit);
        newBuilder.a(60);
        OkHttpClient okHttpClient2 = new OkHttpClient(newBuilder);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.callFactory = okHttpClient2;
        builder.a();
        // A default Gson rather than an injected one, so no custom type adapters apply to minor
        // planet responses.
        Gson new_build_gson = new Gson();
        GsonConverterFactory gsonConverterFactory = new GsonConverterFactory(new_build_gson);
        builder.converterFactories.add(gsonConverterFactory);
        Retrofit retrofit = builder.build();
        return retrofit;
    }

    @Override
    public final Retrofit get() {
        // Not meant to be called; always throws a NullPointerException.
        throw null;
    }
}

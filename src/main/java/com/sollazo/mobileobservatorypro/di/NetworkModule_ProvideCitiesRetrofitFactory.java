package com.sollazo.mobileobservatorypro.di;

import com.google.gson.Gson;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvideCitiesRetrofitFactory implements Factory<Retrofit> {
    public static Retrofit provideCitiesRetrofit(OkHttpClient okHttpClient, Gson gson) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.callFactory = okHttpClient;
        builder.a();
        // Uses the Gson passed in, unlike the minor planet and object description Retrofits, which
        // each create a default Gson of their own.
        GsonConverterFactory gsonConverterFactory = new GsonConverterFactory(gson);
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

package com.sollazo.mobileobservatorypro.di;

import com.google.gson.Gson;
import com.sollazo.mobileobservatorypro.data.api.SecureApiInterceptor;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvideObjectDescriptionsRetrofitFactory implements Factory<Retrofit> {
    /**
     * Same setup as the minor planet Retrofit but without its extra builder changes. It also uses
     * a default Gson, so no custom type adapters apply here.
     */
    public static Retrofit provideObjectDescriptionsRetrofit(OkHttpClient okHttpClient, SecureApiInterceptor secureApiInterceptor) {
        OkHttpClient.Builder newBuilder = new OkHttpClient.Builder(okHttpClient);
        newBuilder.c.add(secureApiInterceptor);
        OkHttpClient okHttpClient2 = new OkHttpClient(newBuilder);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.callFactory = okHttpClient2;
        builder.a();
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

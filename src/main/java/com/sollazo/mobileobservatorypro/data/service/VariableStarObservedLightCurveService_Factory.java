/*
 * Supplies VariableStarObservedLightCurveService instances through Dagger's Factory interface.
 * create() stores providers for an OkHttpClient, a Gson instance and the Android Context. Each
 * get() takes one value from each provider and builds a new service through newInstance(), which
 * can also be called directly with ready dependencies.
 */
package com.sollazo.mobileobservatorypro.data.service;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class VariableStarObservedLightCurveService_Factory implements Factory<VariableStarObservedLightCurveService> {
    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Context> contextProvider;

    private VariableStarObservedLightCurveService_Factory(
            Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
            Provider<Context> contextProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public VariableStarObservedLightCurveService get() {
        // The providers are read in the same order as newInstance's parameters: client, Gson, then
        // context. Each call returns a newly constructed service.
        return newInstance(okHttpClientProvider.get(), gsonProvider.get(), contextProvider.get());
    }

    public static VariableStarObservedLightCurveService_Factory create(
            Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
            Provider<Context> contextProvider) {
        return new VariableStarObservedLightCurveService_Factory(okHttpClientProvider, gsonProvider, contextProvider);
    }

    public static VariableStarObservedLightCurveService newInstance(OkHttpClient okHttpClient,
                                                                    Gson gson, Context context) {
        return new VariableStarObservedLightCurveService(okHttpClient, gson, context);
    }
}

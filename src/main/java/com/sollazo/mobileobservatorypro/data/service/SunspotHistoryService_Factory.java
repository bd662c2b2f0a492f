/*
 * Supplies SunspotHistoryService instances through Dagger's Factory interface. create() stores an
 * OkHttpClient provider and a Gson provider. Each get() pulls one value from each provider and
 * builds a new service through newInstance(), which can also be called directly with ready
 * dependencies.
 */
package com.sollazo.mobileobservatorypro.data.service;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class SunspotHistoryService_Factory implements Factory<SunspotHistoryService> {
    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<Gson> gsonProvider;

    private SunspotHistoryService_Factory(Provider<OkHttpClient> okHttpClientProvider,
                                          Provider<Gson> gsonProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public SunspotHistoryService get() {
        // Each call constructs a new service, and nothing in this class caches it.
        return newInstance(okHttpClientProvider.get(), gsonProvider.get());
    }

    public static SunspotHistoryService_Factory create(Provider<OkHttpClient> okHttpClientProvider,
                                                       Provider<Gson> gsonProvider) {
        return new SunspotHistoryService_Factory(okHttpClientProvider, gsonProvider);
    }

    public static SunspotHistoryService newInstance(OkHttpClient okHttpClient, Gson gson) {
        return new SunspotHistoryService(okHttpClient, gson);
    }
}

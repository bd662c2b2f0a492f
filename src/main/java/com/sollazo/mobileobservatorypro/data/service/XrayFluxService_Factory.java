/*
 * Supplies XrayFluxService instances through Dagger's Factory interface. create() stores an
 * OkHttpClient provider and a Gson provider. Each get() pulls one value from each and builds a new
 * service through newInstance().
 */
package com.sollazo.mobileobservatorypro.data.service;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class XrayFluxService_Factory implements Factory<XrayFluxService> {
    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<Gson> gsonProvider;

    private XrayFluxService_Factory(Provider<OkHttpClient> okHttpClientProvider,
                                    Provider<Gson> gsonProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public XrayFluxService get() {
        // Nothing is cached, so every call constructs a separate service from freshly provided
        // dependencies.
        return newInstance(okHttpClientProvider.get(), gsonProvider.get());
    }

    public static XrayFluxService_Factory create(Provider<OkHttpClient> okHttpClientProvider,
                                                 Provider<Gson> gsonProvider) {
        return new XrayFluxService_Factory(okHttpClientProvider, gsonProvider);
    }

    public static XrayFluxService newInstance(OkHttpClient okHttpClient, Gson gson) {
        return new XrayFluxService(okHttpClient, gson);
    }
}

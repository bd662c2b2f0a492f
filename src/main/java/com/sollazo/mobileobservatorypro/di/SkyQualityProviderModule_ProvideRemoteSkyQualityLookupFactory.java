/*
 * Supplies the RemoteSkyQualityLookup. The factory holds providers for an OkHttpClient and a Gson.
 * get resolves both and passes them to the static provideRemoteSkyQualityLookup, which delegates
 * to SkyQualityProviderModule.INSTANCE and rejects a null result. Both the public constructor and
 * create can build the factory.
 */
package com.sollazo.mobileobservatorypro.di;

import com.google.gson.Gson;
import com.sollazo.mobileobservatorypro.data.service.RemoteSkyQualityLookup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Supplies the RemoteSkyQualityLookup that SkyQualityProviderModule provides (Dagger's own factory shape).
 */
public final class SkyQualityProviderModule_ProvideRemoteSkyQualityLookupFactory implements Factory<RemoteSkyQualityLookup> {
    private final Provider<OkHttpClient> httpClientProvider;

    private final Provider<Gson> gsonProvider;

    public SkyQualityProviderModule_ProvideRemoteSkyQualityLookupFactory(Provider<OkHttpClient> httpClientProvider, Provider<Gson> gsonProvider) {
        this.httpClientProvider = httpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public final RemoteSkyQualityLookup get() {
        // Java evaluates arguments left to right, so the client is resolved before the Gson. Both
        // are fetched anew on every get.
        return provideRemoteSkyQualityLookup(httpClientProvider.get(), gsonProvider.get());
    }

    public static SkyQualityProviderModule_ProvideRemoteSkyQualityLookupFactory create(Provider<OkHttpClient> httpClientProvider, Provider<Gson> gsonProvider) {
        return new SkyQualityProviderModule_ProvideRemoteSkyQualityLookupFactory(httpClientProvider, gsonProvider);
    }

    public static RemoteSkyQualityLookup provideRemoteSkyQualityLookup(OkHttpClient httpClient, Gson gson) {
        return Preconditions.checkNotNullFromProvides(SkyQualityProviderModule.INSTANCE.provideRemoteSkyQualityLookup(httpClient, gson));
    }
}

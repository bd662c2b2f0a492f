/*
 * Supplies the base OkHttpClient, which needs no dependencies. Both get and the static
 * provideOkHttpClient go straight to NetworkModule.INSTANCE.provideOkHttpClient.
 */
package com.sollazo.mobileobservatorypro.di;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    public static final class InstanceHolder {
        static {
            new NetworkModule_ProvideOkHttpClientFactory();
        }
    }

    @Override
    public final OkHttpClient get() {
        return provideOkHttpClient();
    }

    public static OkHttpClient provideOkHttpClient() {
        // The module's result is returned as is, with no checkNotNullFromProvides wrapper.
        return NetworkModule.INSTANCE.provideOkHttpClient();
    }
}

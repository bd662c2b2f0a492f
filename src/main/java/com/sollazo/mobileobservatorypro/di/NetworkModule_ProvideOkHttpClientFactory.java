package com.sollazo.mobileobservatorypro.di;

import dagger.internal.Factory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.internal._UtilJvmKt;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    public static final class InstanceHolder {
        static {
            new NetworkModule_ProvideOkHttpClientFactory();
        }
    }

    /**
     * Builds a new client on every call. Each injection site receives its own instance unless the
     * binding is scoped elsewhere.
     */
    @Override
    public final OkHttpClient get() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.a(30);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.y = _UtilJvmKt.b(60, timeUnit);
        builder.z = _UtilJvmKt.b(60, timeUnit);
        OkHttpClient okHttpClient = new OkHttpClient(builder);
        return okHttpClient;
    }
}

package com.sollazo.mobileobservatorypro.di;

import com.sollazo.mobileobservatorypro.data.api.SecureApiInterceptor;

import dagger.internal.Factory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.internal._UtilJvmKt;

public final class NetworkModule_ProvideCitiesOkHttpClientFactory implements Factory<OkHttpClient> {
    /**
     * Starts from an empty builder rather than from the shared client, so none of the shared
     * client's settings carry over. The interceptor must be added before the client is built.
     */
    public static OkHttpClient provideCitiesOkHttpClient(SecureApiInterceptor secureApiInterceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.a(1);
        builder.w = _UtilJvmKt.b(3, TimeUnit.SECONDS);
        builder.c.add(secureApiInterceptor);
        OkHttpClient okHttpClient = new OkHttpClient(builder);
        return okHttpClient;
    }

    @Override
    public final OkHttpClient get() {
        // Not meant to be called; always throws a NullPointerException.
        throw null;
    }
}

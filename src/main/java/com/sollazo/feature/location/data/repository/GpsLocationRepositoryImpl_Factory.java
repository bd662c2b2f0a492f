/*
 * Dependency injection factory that builds GpsLocationRepositoryImpl from a context and a fused
 * location client, each taken from its own provider.
 */
package com.sollazo.feature.location.data.repository;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GpsLocationRepositoryImpl_Factory implements Factory<GpsLocationRepositoryImpl> {
    private final Provider<Context> contextProvider;
    private final Provider<FusedLocationProviderClient> fusedLocationClientProvider;

    private GpsLocationRepositoryImpl_Factory(Provider<Context> provider, Provider<FusedLocationProviderClient> provider2) {
        this.contextProvider = provider;
        this.fusedLocationClientProvider = provider2;
    }

    /**
     * This is the only way to obtain the factory, because the constructor is private.
     */
    public static GpsLocationRepositoryImpl_Factory create(Provider<Context> provider, Provider<FusedLocationProviderClient> provider2) {
        return new GpsLocationRepositoryImpl_Factory(provider, provider2);
    }

    /**
     * Builds the repository directly from dependencies the caller already holds, without going
     * through the providers.
     */
    public static GpsLocationRepositoryImpl newInstance(Context context, FusedLocationProviderClient fusedLocationProviderClient) {
        return new GpsLocationRepositoryImpl(context, fusedLocationProviderClient);
    }

    @Override
    public GpsLocationRepositoryImpl get() {
        // Each call asks both providers again and constructs a new repository; nothing is cached
        // in this factory.
        return newInstance(this.contextProvider.get(), this.fusedLocationClientProvider.get());
    }
}

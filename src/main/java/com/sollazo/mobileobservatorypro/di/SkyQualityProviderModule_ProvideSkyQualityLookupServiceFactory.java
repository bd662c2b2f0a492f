/*
 * Supplies the SkyQualityLookupService, built from a RemoteSkyQualityLookup and a
 * NetworkStatusService. The factory stores one provider for each. get resolves the remote lookup
 * first and the network status service second. The static provideSkyQualityLookupService then
 * hands both to SkyQualityProviderModule.INSTANCE and throws a NullPointerException if that
 * returns null.
 */
package com.sollazo.mobileobservatorypro.di;

import com.sollazo.mobileobservatorypro.data.service.NetworkStatusService;
import com.sollazo.mobileobservatorypro.data.service.RemoteSkyQualityLookup;
import com.sollazo.mobileobservatorypro.data.service.SkyQualityLookupService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the SkyQualityLookupService that SkyQualityProviderModule provides (Dagger's own factory shape).
 */
public final class SkyQualityProviderModule_ProvideSkyQualityLookupServiceFactory implements Factory<SkyQualityLookupService> {
    private final Provider<RemoteSkyQualityLookup> remoteLookupProvider;

    private final Provider<NetworkStatusService> networkStatusServiceProvider;

    /**
     * The public constructor and create are interchangeable, since create only wraps this
     * constructor.
     */
    public SkyQualityProviderModule_ProvideSkyQualityLookupServiceFactory(Provider<RemoteSkyQualityLookup> remoteLookupProvider, Provider<NetworkStatusService> networkStatusServiceProvider) {
        this.remoteLookupProvider = remoteLookupProvider;
        this.networkStatusServiceProvider = networkStatusServiceProvider;
    }

    @Override
    public final SkyQualityLookupService get() {
        // Both dependencies are fetched anew on every call. No instance is cached in this factory,
        // so any sharing depends on the providers passed in.
        return provideSkyQualityLookupService(remoteLookupProvider.get(), networkStatusServiceProvider.get());
    }

    /** What Dagger's generated root calls for this binding. */
    public static SkyQualityProviderModule_ProvideSkyQualityLookupServiceFactory create(Provider<RemoteSkyQualityLookup> remoteLookupProvider, Provider<NetworkStatusService> networkStatusServiceProvider) {
        return new SkyQualityProviderModule_ProvideSkyQualityLookupServiceFactory(remoteLookupProvider, networkStatusServiceProvider);
    }

    public static SkyQualityLookupService provideSkyQualityLookupService(RemoteSkyQualityLookup remoteLookup, NetworkStatusService networkStatusService) {
        // The static form lets callers build the service from instances they already hold,
        // bypassing the providers.
        return Preconditions.checkNotNullFromProvides(SkyQualityProviderModule.INSTANCE.provideSkyQualityLookupService(remoteLookup, networkStatusService));
    }
}

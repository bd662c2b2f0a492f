package com.sollazo.mobileobservatorypro.di;

import com.sollazo.mobileobservatorypro.data.service.SkyQualityLookupService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the SkyQualityLookupService that SkyQualityProviderModule provides (Dagger's own factory shape).
 */
public final class SkyQualityProviderModule_ProvideSkyQualityLookupServiceFactory implements Factory<SkyQualityLookupService> {
    @Override
    public final SkyQualityLookupService get() {
        return provideSkyQualityLookupService();
    }

    /** The factory holds no state, so this one instance serves every injection. */
    public static final class InstanceHolder {
        private static final SkyQualityProviderModule_ProvideSkyQualityLookupServiceFactory INSTANCE = new SkyQualityProviderModule_ProvideSkyQualityLookupServiceFactory();
    }

    /** What Dagger's generated root calls for this binding. */
    public static SkyQualityProviderModule_ProvideSkyQualityLookupServiceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SkyQualityLookupService provideSkyQualityLookupService() {
        return Preconditions.checkNotNullFromProvides(SkyQualityProviderModule.INSTANCE.provideSkyQualityLookupService());
    }
}

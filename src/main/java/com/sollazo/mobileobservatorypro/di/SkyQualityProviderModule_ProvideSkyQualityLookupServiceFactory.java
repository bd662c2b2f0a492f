package com.sollazo.mobileobservatorypro.di;

import com.sollazo.mobileobservatorypro.data.service.SkyQualityLookupService;

import dagger.internal.Factory;

/**
 * Factory stub. Resolving a SkyQualityLookupService through it always fails instead of returning
 * an instance.
 */
public final class SkyQualityProviderModule_ProvideSkyQualityLookupServiceFactory implements Factory<SkyQualityLookupService> {
    @Override
    public final SkyQualityLookupService get() {
        // Not meant to be called; always throws a NullPointerException.
        throw null;
    }
}

package com.sollazo.mobileobservatorypro.di;

import com.sollazo.mobileobservatorypro.data.service.SkyQualityLocalLookup;

import dagger.internal.Factory;

/**
 * Factory stub. Resolving a SkyQualityLocalLookup through it always fails instead of returning an
 * instance.
 */
public final class SkyQualityProviderModule_ProvideSkyQualityLocalLookupFactory implements Factory<SkyQualityLocalLookup> {
    @Override
    public final SkyQualityLocalLookup get() {
        // Not meant to be called; always throws a NullPointerException.
        throw null;
    }
}

package com.sollazo.mobileobservatorypro.di;

import com.sollazo.mobileobservatorypro.data.service.RemoteSkyQualityLookup;

import dagger.internal.Factory;

/**
 * Factory stub. Resolving a RemoteSkyQualityLookup through it always fails instead of returning an
 * instance.
 */
public final class SkyQualityProviderModule_ProvideRemoteSkyQualityLookupFactory implements Factory<RemoteSkyQualityLookup> {
    @Override
    public final RemoteSkyQualityLookup get() {
        // Not meant to be called; always throws a NullPointerException.
        throw null;
    }
}

package com.sollazo.mobileobservatorypro.di;

import com.sollazo.mobileobservatorypro.data.local.database.SatelliteDatabase;

import dagger.internal.Factory;

/**
 * Factory stub. Resolving a SatelliteDatabase through it always fails instead of returning an
 * instance.
 */
public final class SatelliteDatabaseModule_ProvideSatelliteDatabaseFactory implements Factory<SatelliteDatabase> {
    @Override
    public final SatelliteDatabase get() {
        // Not meant to be called; always throws a NullPointerException.
        throw null;
    }
}

package com.sollazo.mobileobservatorypro.di;

import com.sollazo.mobileobservatorypro.data.local.dao.SatelliteDao;

import dagger.internal.Factory;

/**
 * Factory stub. Resolving a SatelliteDao through it always fails instead of returning one.
 */
public final class SatelliteDatabaseModule_ProvideSatelliteDaoFactory implements Factory<SatelliteDao> {
    @Override
    public final SatelliteDao get() {
        // Not meant to be called; always throws a NullPointerException.
        throw null;
    }
}

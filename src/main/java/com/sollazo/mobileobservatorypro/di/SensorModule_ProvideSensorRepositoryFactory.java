package com.sollazo.mobileobservatorypro.di;

import com.sollazo.feature.skyview.domain.repository.SensorRepository;

import dagger.internal.Factory;

/**
 * Factory stub. Resolving a SensorRepository through it always fails instead of returning one.
 */
public final class SensorModule_ProvideSensorRepositoryFactory implements Factory<SensorRepository> {
    @Override
    public final SensorRepository get() {
        // Not meant to be called; always throws a NullPointerException.
        throw null;
    }
}

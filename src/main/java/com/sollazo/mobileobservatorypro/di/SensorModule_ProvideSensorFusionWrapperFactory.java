package com.sollazo.mobileobservatorypro.di;

import com.sollazo.mobileobservatorypro.data.sensor.wrapper.SensorFusionWrapper;

import dagger.internal.Factory;

/**
 * Factory stub. Resolving a SensorFusionWrapper through it always fails instead of returning one.
 */
public final class SensorModule_ProvideSensorFusionWrapperFactory implements Factory<SensorFusionWrapper> {
    @Override
    public final SensorFusionWrapper get() {
        // Not meant to be called; always throws a NullPointerException.
        throw null;
    }
}

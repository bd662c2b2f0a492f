/*
 * Supplies the SensorRepository by handing a SensorFusionWrapper to
 * SensorModule.INSTANCE.provideSensorRepository. get fetches the wrapper from the provider stored
 * by create, so the wrapper is resolved before the repository is built.
 */
package com.sollazo.mobileobservatorypro.di;

import com.sollazo.feature.skyview.domain.repository.SensorRepository;
import com.sollazo.mobileobservatorypro.data.sensor.wrapper.SensorFusionWrapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The sensor repository of SensorModule over the fusion wrapper (Dagger's factory shape).
 */
public final class SensorModule_ProvideSensorRepositoryFactory implements Factory<SensorRepository> {
    private final Provider<SensorFusionWrapper> wrapperProvider;

    private SensorModule_ProvideSensorRepositoryFactory(Provider<SensorFusionWrapper> wrapperProvider) {
        this.wrapperProvider = wrapperProvider;
    }

    @Override
    public final SensorRepository get() {
        // The wrapper provider is asked on each call, so each repository receives whatever that
        // provider returns at that moment.
        return provideSensorRepository(wrapperProvider.get());
    }

    public static SensorModule_ProvideSensorRepositoryFactory create(Provider<SensorFusionWrapper> wrapperProvider) {
        return new SensorModule_ProvideSensorRepositoryFactory(wrapperProvider);
    }

    public static SensorRepository provideSensorRepository(SensorFusionWrapper wrapper) {
        // A null repository from the module throws a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(SensorModule.INSTANCE.provideSensorRepository(wrapper));
    }
}

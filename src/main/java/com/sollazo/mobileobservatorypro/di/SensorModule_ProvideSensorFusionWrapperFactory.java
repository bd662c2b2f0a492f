/*
 * Supplies the SensorFusionWrapper. create keeps a Context provider. Each get pulls a Context from
 * it and passes it to the static provideSensorFusionWrapper, which delegates to
 * SensorModule.INSTANCE and throws on a null result.
 */
package com.sollazo.mobileobservatorypro.di;

import android.content.Context;
import com.sollazo.mobileobservatorypro.data.sensor.wrapper.SensorFusionWrapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The sensor-fusion wrapper of SensorModule, built on the application context (Dagger's factory shape).
 */
public final class SensorModule_ProvideSensorFusionWrapperFactory implements Factory<SensorFusionWrapper> {
    private final Provider<Context> contextProvider;

    private SensorModule_ProvideSensorFusionWrapperFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final SensorFusionWrapper get() {
        // This factory asks the module again on every call. Whether repeated calls share one
        // wrapper depends on scoping outside this factory.
        return provideSensorFusionWrapper(contextProvider.get());
    }

    public static SensorModule_ProvideSensorFusionWrapperFactory create(Provider<Context> contextProvider) {
        return new SensorModule_ProvideSensorFusionWrapperFactory(contextProvider);
    }

    public static SensorFusionWrapper provideSensorFusionWrapper(Context context) {
        return Preconditions.checkNotNullFromProvides(SensorModule.INSTANCE.provideSensorFusionWrapper(context));
    }
}

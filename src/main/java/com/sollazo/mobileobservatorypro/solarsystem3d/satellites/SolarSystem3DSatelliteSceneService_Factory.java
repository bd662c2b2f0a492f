/*
 * Dagger factory that builds SolarSystem3DSatelliteSceneService from three providers: context,
 * satellite DAO and satellite-properties manager. The static create method is the only way to
 * obtain a factory because the constructor is private. Each get call asks every provider for a
 * value and passes the three values to newInstance in context, DAO, properties-manager order. The
 * static newInstance method also lets callers build the service directly from plain values,
 * without providers.
 */
package com.sollazo.mobileobservatorypro.solarsystem3d.satellites;

import android.content.Context;

import com.sollazo.database.manager.ArtificialSatellitePropertiesManager;
import com.sollazo.mobileobservatorypro.data.local.dao.SatelliteDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SolarSystem3DSatelliteSceneService_Factory implements Factory<SolarSystem3DSatelliteSceneService> {
    private final Provider<ArtificialSatellitePropertiesManager> artificialSatellitePropertiesManagerProvider;
    private final Provider<Context> contextProvider;
    private final Provider<SatelliteDao> satelliteDaoProvider;

    /**
     * The constructor takes its arguments in the same order as create and newInstance, even though
     * the fields are declared in a different order.
     */
    private SolarSystem3DSatelliteSceneService_Factory(Provider<Context> contextProvider, Provider<SatelliteDao> satelliteDaoProvider, Provider<ArtificialSatellitePropertiesManager> artificialSatellitePropertiesManagerProvider) {
        this.contextProvider = contextProvider;
        this.satelliteDaoProvider = satelliteDaoProvider;
        this.artificialSatellitePropertiesManagerProvider = artificialSatellitePropertiesManagerProvider;
    }

    @Override
    public SolarSystem3DSatelliteSceneService get() {
        // The providers are asked again on every call, so whether values are shared between
        // services depends on how each provider is scoped.
        return newInstance(this.contextProvider.get(), this.satelliteDaoProvider.get(), this.artificialSatellitePropertiesManagerProvider.get());
    }

    public static SolarSystem3DSatelliteSceneService_Factory create(Provider<Context> contextProvider, Provider<SatelliteDao> satelliteDaoProvider, Provider<ArtificialSatellitePropertiesManager> artificialSatellitePropertiesManagerProvider) {
        return new SolarSystem3DSatelliteSceneService_Factory(contextProvider, satelliteDaoProvider, artificialSatellitePropertiesManagerProvider);
    }

    public static SolarSystem3DSatelliteSceneService newInstance(Context context, SatelliteDao satelliteDao, ArtificialSatellitePropertiesManager artificialSatellitePropertiesManager) {
        return new SolarSystem3DSatelliteSceneService(context, satelliteDao, artificialSatellitePropertiesManager);
    }
}

/*
 * Dagger factory that builds an AstronomicalCalculationHelper from a JDPositionManager provider.
 * create wraps the provider once. Each get call then asks that provider for a manager and passes
 * it to newInstance, which constructs a fresh helper.
 */
package com.sollazo.mobileobservatorypro.managers;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AstronomicalCalculationHelper_Factory
        implements Factory<AstronomicalCalculationHelper> {
    private final Provider<JDPositionManager> jdPositionManagerProvider;

    private AstronomicalCalculationHelper_Factory(
            Provider<JDPositionManager> jdPositionManagerProvider) {
        this.jdPositionManagerProvider = jdPositionManagerProvider;
    }

    @Override
    public AstronomicalCalculationHelper get() {
        // Nothing is cached here, so whether helpers share one manager depends on the provider
        // given to create.
        return newInstance(jdPositionManagerProvider.get());
    }

    public static AstronomicalCalculationHelper_Factory create(
            Provider<JDPositionManager> jdPositionManagerProvider) {
        return new AstronomicalCalculationHelper_Factory(jdPositionManagerProvider);
    }

    public static AstronomicalCalculationHelper newInstance(JDPositionManager jdPositionManager) {
        return new AstronomicalCalculationHelper(jdPositionManager);
    }
}

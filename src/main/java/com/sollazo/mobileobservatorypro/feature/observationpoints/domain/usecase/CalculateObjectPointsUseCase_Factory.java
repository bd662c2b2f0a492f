/*
 * Supplies CalculateObjectPointsUseCase, which takes no dependencies, so create returns one shared
 * factory held in InstanceHolder and built when that holder is first used. The shared factory
 * still constructs a new use case on every get.
 */
package com.sollazo.mobileobservatorypro.feature.observationpoints.domain.usecase;

import dagger.internal.Factory;

public final class CalculateObjectPointsUseCase_Factory implements Factory<CalculateObjectPointsUseCase> {

    @Override
    public CalculateObjectPointsUseCase get() {
        return newInstance();
    }

    public static CalculateObjectPointsUseCase_Factory create() {
        return InstanceHolder.instance;
    }

    public static CalculateObjectPointsUseCase newInstance() {
        return new CalculateObjectPointsUseCase();
    }

    public static final class InstanceHolder {
        public static final CalculateObjectPointsUseCase_Factory instance = new CalculateObjectPointsUseCase_Factory();
    }

}

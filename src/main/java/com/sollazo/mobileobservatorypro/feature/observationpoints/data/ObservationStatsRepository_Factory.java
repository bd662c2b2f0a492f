/*
 * Builds ObservationStatsRepository for Dagger from a Context provider. create wraps the provider,
 * and each get asks it for a Context and passes that to newInstance, which calls the constructor
 * directly. Each get therefore yields a new repository, and newInstance can also be called without
 * a provider.
 */
package com.sollazo.mobileobservatorypro.feature.observationpoints.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ObservationStatsRepository_Factory implements Factory<ObservationStatsRepository> {

    private final Provider<Context> contextProvider;

    private ObservationStatsRepository_Factory(final Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ObservationStatsRepository get() {
        return newInstance(contextProvider.get());
    }

    public static ObservationStatsRepository_Factory create(final Provider<Context> contextProvider) {
        return new ObservationStatsRepository_Factory(contextProvider);
    }

    public static ObservationStatsRepository newInstance(final Context context) {
        return new ObservationStatsRepository(context);
    }

}

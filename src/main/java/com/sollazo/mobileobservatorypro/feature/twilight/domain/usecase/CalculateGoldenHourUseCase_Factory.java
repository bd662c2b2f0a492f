/*
 * Dagger factory for CalculateGoldenHourUseCase, wired from the same three dependencies as the
 * blue hour factory: a JD position manager, an Android Context and date formats. Each get call
 * builds a fresh use case from them.
 */
package com.sollazo.mobileobservatorypro.feature.twilight.domain.usecase;

import android.content.Context;

import com.sollazo.mobileobservatorypro.format.DateFormats;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CalculateGoldenHourUseCase_Factory implements Factory<CalculateGoldenHourUseCase> {
    private final Provider<Context> contextProvider;
    private final Provider<DateFormats> dateFormatsProvider;
    private final Provider<JDPositionManager> jdPositionManagerProvider;

    /**
     * Stores providers, not resolved objects, so nothing is fetched until get is called. The
     * argument order matches create and newInstance.
     */
    private CalculateGoldenHourUseCase_Factory(Provider<JDPositionManager> provider, Provider<Context> provider2, Provider<DateFormats> provider3) {
        this.jdPositionManagerProvider = provider;
        this.contextProvider = provider2;
        this.dateFormatsProvider = provider3;
    }

    public static CalculateGoldenHourUseCase_Factory create(Provider<JDPositionManager> provider, Provider<Context> provider2, Provider<DateFormats> provider3) {
        return new CalculateGoldenHourUseCase_Factory(provider, provider2, provider3);
    }

    public static CalculateGoldenHourUseCase newInstance(JDPositionManager jDPositionManager, Context context, DateFormats dateFormats) {
        return new CalculateGoldenHourUseCase(jDPositionManager, context, dateFormats);
    }

    @Override // javax.inject.Provider
    public CalculateGoldenHourUseCase get() {
        // Reads each provider in constructor order: position manager, then Context, then date
        // formats. A failure in an earlier provider stops the later ones from being asked.
        return newInstance(this.jdPositionManagerProvider.get(), this.contextProvider.get(), this.dateFormatsProvider.get());
    }
}

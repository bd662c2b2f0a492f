/*
 * Dagger factory that builds CalculateBlueHourUseCase from a JD position manager, an Android
 * Context and date formats. Its get method resolves all three providers and constructs a new use
 * case on every call.
 */
package com.sollazo.mobileobservatorypro.feature.twilight.domain.usecase;

import android.content.Context;

import com.sollazo.mobileobservatorypro.format.DateFormats;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CalculateBlueHourUseCase_Factory implements Factory<CalculateBlueHourUseCase> {
    private final Provider<Context> contextProvider;
    private final Provider<DateFormats> dateFormatsProvider;
    private final Provider<JDPositionManager> jdPositionManagerProvider;

    /**
     * Takes providers rather than values, so dependencies are resolved only when get runs, not
     * when the factory is created.
     */
    private CalculateBlueHourUseCase_Factory(Provider<JDPositionManager> provider, Provider<Context> provider2, Provider<DateFormats> provider3) {
        this.jdPositionManagerProvider = provider;
        this.contextProvider = provider2;
        this.dateFormatsProvider = provider3;
    }

    public static CalculateBlueHourUseCase_Factory create(Provider<JDPositionManager> provider, Provider<Context> provider2, Provider<DateFormats> provider3) {
        return new CalculateBlueHourUseCase_Factory(provider, provider2, provider3);
    }

    public static CalculateBlueHourUseCase newInstance(JDPositionManager jDPositionManager, Context context, DateFormats dateFormats) {
        return new CalculateBlueHourUseCase(jDPositionManager, context, dateFormats);
    }

    @Override // javax.inject.Provider
    public CalculateBlueHourUseCase get() {
        // The arguments follow the use case constructor order: position manager, Context, date
        // formats. No instance is cached, so two get calls give two separate use cases.
        return newInstance(this.jdPositionManagerProvider.get(), this.contextProvider.get(), this.dateFormatsProvider.get());
    }
}

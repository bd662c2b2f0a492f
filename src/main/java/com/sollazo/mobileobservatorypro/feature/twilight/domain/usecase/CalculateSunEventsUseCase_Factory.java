/*
 * Dagger factory for CalculateSunEventsUseCase, which needs five dependencies: the JD position
 * manager, an Android Context, date formats, the horizon coordinator and the app preferences. The
 * factory stores one provider per dependency, and get reads each of them and hands the results to
 * newInstance, which calls the use case constructor. Nothing is cached, so every get call yields a
 * new use case.
 */
package com.sollazo.mobileobservatorypro.feature.twilight.domain.usecase;

import android.content.Context;

import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator;
import com.sollazo.mobileobservatorypro.format.DateFormats;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;
import com.sollazo.preferences.MobileObservatoryPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CalculateSunEventsUseCase_Factory implements Factory<CalculateSunEventsUseCase> {
    private final Provider<Context> contextProvider;
    private final Provider<DateFormats> dateFormatsProvider;
    private final Provider<HorizonCoordinator> horizonCoordinatorProvider;
    private final Provider<JDPositionManager> jdPositionManagerProvider;
    private final Provider<MobileObservatoryPreferences> preferencesProvider;

    /**
     * Providers arrive in constructor order: position manager, Context, date formats, horizon
     * coordinator, preferences. Both create and newInstance take the same order.
     */
    private CalculateSunEventsUseCase_Factory(Provider<JDPositionManager> provider, Provider<Context> provider2, Provider<DateFormats> provider3, Provider<HorizonCoordinator> provider4, Provider<MobileObservatoryPreferences> provider5) {
        this.jdPositionManagerProvider = provider;
        this.contextProvider = provider2;
        this.dateFormatsProvider = provider3;
        this.horizonCoordinatorProvider = provider4;
        this.preferencesProvider = provider5;
    }

    public static CalculateSunEventsUseCase_Factory create(Provider<JDPositionManager> provider, Provider<Context> provider2, Provider<DateFormats> provider3, Provider<HorizonCoordinator> provider4, Provider<MobileObservatoryPreferences> provider5) {
        return new CalculateSunEventsUseCase_Factory(provider, provider2, provider3, provider4, provider5);
    }

    public static CalculateSunEventsUseCase newInstance(JDPositionManager jDPositionManager, Context context, DateFormats dateFormats, HorizonCoordinator horizonCoordinator, MobileObservatoryPreferences mobileObservatoryPreferences) {
        return new CalculateSunEventsUseCase(jDPositionManager, context, dateFormats, horizonCoordinator, mobileObservatoryPreferences);
    }

    @Override // javax.inject.Provider
    public CalculateSunEventsUseCase get() {
        // The provider get calls happen here, at request time and in that same order. If one of
        // them throws, the later providers are not asked and no use case is built.
        return newInstance(this.jdPositionManagerProvider.get(), this.contextProvider.get(), this.dateFormatsProvider.get(), this.horizonCoordinatorProvider.get(), this.preferencesProvider.get());
    }
}

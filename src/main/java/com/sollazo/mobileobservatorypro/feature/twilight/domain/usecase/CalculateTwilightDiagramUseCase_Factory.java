/*
 * Dagger factory that builds CalculateTwilightDiagramUseCase from an Android Context, the horizon
 * coordinator and the app preferences. Unlike the sun events factory, it needs neither the
 * position manager nor date formats, and Context comes first.
 */
package com.sollazo.mobileobservatorypro.feature.twilight.domain.usecase;

import android.content.Context;

import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator;
import com.sollazo.preferences.MobileObservatoryPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CalculateTwilightDiagramUseCase_Factory implements Factory<CalculateTwilightDiagramUseCase> {
    private final Provider<Context> contextProvider;
    private final Provider<HorizonCoordinator> horizonCoordinatorProvider;
    private final Provider<MobileObservatoryPreferences> preferencesProvider;

    /**
     * This constructor, create, newInstance and the use case constructor all share one order:
     * Context, horizon coordinator, preferences.
     */
    private CalculateTwilightDiagramUseCase_Factory(Provider<Context> provider, Provider<HorizonCoordinator> provider2, Provider<MobileObservatoryPreferences> provider3) {
        this.contextProvider = provider;
        this.horizonCoordinatorProvider = provider2;
        this.preferencesProvider = provider3;
    }

    public static CalculateTwilightDiagramUseCase_Factory create(Provider<Context> provider, Provider<HorizonCoordinator> provider2, Provider<MobileObservatoryPreferences> provider3) {
        return new CalculateTwilightDiagramUseCase_Factory(provider, provider2, provider3);
    }

    /**
     * Static entry point for code that already holds the three values. It skips the providers and
     * builds the use case directly.
     */
    public static CalculateTwilightDiagramUseCase newInstance(Context context, HorizonCoordinator horizonCoordinator, MobileObservatoryPreferences mobileObservatoryPreferences) {
        return new CalculateTwilightDiagramUseCase(context, horizonCoordinator, mobileObservatoryPreferences);
    }

    @Override // javax.inject.Provider
    public CalculateTwilightDiagramUseCase get() {
        // Resolves all three providers on each call and returns a fresh use case. Any reuse of the
        // dependencies themselves is up to the providers.
        return newInstance(this.contextProvider.get(), this.horizonCoordinatorProvider.get(), this.preferencesProvider.get());
    }
}

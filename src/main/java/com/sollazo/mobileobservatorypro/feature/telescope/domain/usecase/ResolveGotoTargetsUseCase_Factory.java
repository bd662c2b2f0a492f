/*
 * Dagger factory that creates ResolveGotoTargetsUseCase instances from an Android Context supplied
 * by a provider.
 */
package com.sollazo.mobileobservatorypro.feature.telescope.domain.usecase;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ResolveGotoTargetsUseCase_Factory implements Factory<ResolveGotoTargetsUseCase> {
    private final Provider<Context> contextProvider;

    private ResolveGotoTargetsUseCase_Factory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static ResolveGotoTargetsUseCase_Factory create(Provider<Context> provider) {
        return new ResolveGotoTargetsUseCase_Factory(provider);
    }

    /**
     * Lets callers that already hold a Context build the use case without a provider.
     */
    public static ResolveGotoTargetsUseCase newInstance(Context context) {
        return new ResolveGotoTargetsUseCase(context);
    }

    @Override // javax.inject.Provider
    public ResolveGotoTargetsUseCase get() {
        // Asks the provider for the Context on every call and builds a new use case each time,
        // because the factory keeps no instance.
        return newInstance(this.contextProvider.get());
    }
}

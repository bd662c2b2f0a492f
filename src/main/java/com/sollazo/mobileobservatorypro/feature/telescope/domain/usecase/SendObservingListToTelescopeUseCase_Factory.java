/*
 * Dagger factory that assembles SendObservingListToTelescopeUseCase from four injected
 * dependencies: the observing lists repository, the JD position manager, the goto target resolver
 * and the telescope session manager. Each get call pulls every dependency from its provider and
 * passes them to newInstance, which constructs a new use case.
 */
package com.sollazo.mobileobservatorypro.feature.telescope.domain.usecase;

import com.sollazo.feature.telescope.domain.session.TelescopeSessionManager;
import com.sollazo.mobileobservatorypro.feature.observinglists.data.repository.ObservingListsRepository;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SendObservingListToTelescopeUseCase_Factory implements Factory<SendObservingListToTelescopeUseCase> {
    private final Provider<JDPositionManager> jdPositionManagerProvider;
    private final Provider<ObservingListsRepository> observingListsRepositoryProvider;
    private final Provider<ResolveGotoTargetsUseCase> resolveGotoTargetsUseCaseProvider;
    private final Provider<TelescopeSessionManager> telescopeSessionManagerProvider;

    /**
     * The parameter order here, in create and in newInstance is repository, position manager,
     * resolver, session manager, which differs from the field order. The four types are distinct,
     * so a swapped argument fails to compile rather than wiring the wrong object.
     */
    private SendObservingListToTelescopeUseCase_Factory(Provider<ObservingListsRepository> provider, Provider<JDPositionManager> provider2, Provider<ResolveGotoTargetsUseCase> provider3, Provider<TelescopeSessionManager> provider4) {
        this.observingListsRepositoryProvider = provider;
        this.jdPositionManagerProvider = provider2;
        this.resolveGotoTargetsUseCaseProvider = provider3;
        this.telescopeSessionManagerProvider = provider4;
    }

    public static SendObservingListToTelescopeUseCase_Factory create(Provider<ObservingListsRepository> provider, Provider<JDPositionManager> provider2, Provider<ResolveGotoTargetsUseCase> provider3, Provider<TelescopeSessionManager> provider4) {
        return new SendObservingListToTelescopeUseCase_Factory(provider, provider2, provider3, provider4);
    }

    public static SendObservingListToTelescopeUseCase newInstance(ObservingListsRepository observingListsRepository, JDPositionManager jDPositionManager, ResolveGotoTargetsUseCase resolveGotoTargetsUseCase, TelescopeSessionManager telescopeSessionManager) {
        return new SendObservingListToTelescopeUseCase(observingListsRepository, jDPositionManager, resolveGotoTargetsUseCase, telescopeSessionManager);
    }

    @Override // javax.inject.Provider
    public SendObservingListToTelescopeUseCase get() {
        // Providers are read left to right in constructor order. If one of them throws, the
        // providers after it are not asked and no use case is built.
        return newInstance(this.observingListsRepositoryProvider.get(), this.jdPositionManagerProvider.get(), this.resolveGotoTargetsUseCaseProvider.get(), this.telescopeSessionManagerProvider.get());
    }
}

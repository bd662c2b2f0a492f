/*
 * Builds GetObservingListsUseCase for Dagger from a provider of ObservingListsRepository. create
 * wraps the provider, and each get asks it for a repository and hands it to newInstance, which
 * calls the constructor, so every get makes a new use case.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.domain.usecase;

import com.sollazo.mobileobservatorypro.feature.observinglists.data.repository.ObservingListsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetObservingListsUseCase_Factory implements Factory<GetObservingListsUseCase> {

    private final Provider<ObservingListsRepository> repositoryProvider;

    private GetObservingListsUseCase_Factory(final Provider<ObservingListsRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetObservingListsUseCase get() {
        // The provider is consulted on every call rather than once, so the new use case receives
        // whatever the provider returns at that moment.
        return newInstance(repositoryProvider.get());
    }

    public static GetObservingListsUseCase_Factory create(final Provider<ObservingListsRepository> repositoryProvider) {
        return new GetObservingListsUseCase_Factory(repositoryProvider);
    }

    public static GetObservingListsUseCase newInstance(final ObservingListsRepository repository) {
        return new GetObservingListsUseCase(repository);
    }

}

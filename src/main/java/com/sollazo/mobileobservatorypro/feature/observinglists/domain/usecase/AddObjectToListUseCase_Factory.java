/*
 * Builds AddObjectToListUseCase for Dagger from an ObservingListsRepository provider. create wraps
 * the provider, and each get asks it for a repository and passes it to newInstance, which calls
 * the constructor. So every get returns a new use case, whether or not the repository it wraps is
 * shared.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.domain.usecase;

import com.sollazo.mobileobservatorypro.feature.observinglists.data.repository.ObservingListsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddObjectToListUseCase_Factory implements Factory<AddObjectToListUseCase> {

    private final Provider<ObservingListsRepository> repositoryProvider;

    private AddObjectToListUseCase_Factory(final Provider<ObservingListsRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AddObjectToListUseCase get() {
        return newInstance(repositoryProvider.get());
    }

    public static AddObjectToListUseCase_Factory create(final Provider<ObservingListsRepository> repositoryProvider) {
        return new AddObjectToListUseCase_Factory(repositoryProvider);
    }

    public static AddObjectToListUseCase newInstance(final ObservingListsRepository repository) {
        return new AddObjectToListUseCase(repository);
    }

}

/*
 * Dagger factory for AddToListViewModel. It holds a provider of ObservingListsRepository, and each
 * get call pulls a repository from it and builds a new view model through newInstance.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components;

import com.sollazo.mobileobservatorypro.feature.observinglists.data.repository.ObservingListsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddToListViewModel_Factory implements Factory<AddToListViewModel> {
    private final Provider<ObservingListsRepository> repositoryProvider;

    /**
     * Private, so instances come only from create.
     */
    private AddToListViewModel_Factory(Provider<ObservingListsRepository> provider) {
        this.repositoryProvider = provider;
    }

    public static AddToListViewModel_Factory create(Provider<ObservingListsRepository> provider) {
        return new AddToListViewModel_Factory(provider);
    }

    /**
     * Static, so callers that already hold a repository can build the view model without a
     * provider.
     */
    public static AddToListViewModel newInstance(ObservingListsRepository observingListsRepository) {
        return new AddToListViewModel(observingListsRepository);
    }

    @Override
    public AddToListViewModel get() {
        // A new AddToListViewModel is built on every call, and the repository is fetched from the
        // provider each time, not cached.
        return newInstance((ObservingListsRepository) this.repositoryProvider.get());
    }
}

/*
 * Builds ObservingPlanTimeZoneRepairer for Dagger from providers of a Context, an ObservingListDao
 * and a LocationRepository. create keeps the providers. Each get draws one value from each
 * provider, in that order, and passes them to newInstance, which calls the constructor, so each
 * get returns a new repairer.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.data.repository;

import android.content.Context;

import com.sollazo.feature.location.domain.repository.LocationRepository;
import com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ObservingPlanTimeZoneRepairer_Factory implements Factory<ObservingPlanTimeZoneRepairer> {

    private final Provider<Context> contextProvider;
    private final Provider<ObservingListDao> listDaoProvider;
    private final Provider<LocationRepository> locationRepositoryProvider;

    private ObservingPlanTimeZoneRepairer_Factory(
        final Provider<Context> contextProvider,
        final Provider<ObservingListDao> listDaoProvider,
        final Provider<LocationRepository> locationRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.listDaoProvider = listDaoProvider;
        this.locationRepositoryProvider = locationRepositoryProvider;
    }

    @Override
    public ObservingPlanTimeZoneRepairer get() {
        // If any provider throws, no repairer is made and the exception leaves get. Providers
        // after the failing one are not asked, because arguments are evaluated left to right.
        return newInstance(contextProvider.get(), listDaoProvider.get(), locationRepositoryProvider.get());
    }

    public static ObservingPlanTimeZoneRepairer_Factory create(
        final Provider<Context> contextProvider,
        final Provider<ObservingListDao> listDaoProvider,
        final Provider<LocationRepository> locationRepositoryProvider) {
        return new ObservingPlanTimeZoneRepairer_Factory(contextProvider, listDaoProvider, locationRepositoryProvider);
    }

    public static ObservingPlanTimeZoneRepairer newInstance(
        final Context context,
        final ObservingListDao observingListDao,
        final LocationRepository locationRepository) {
        return new ObservingPlanTimeZoneRepairer(context, observingListDao, locationRepository);
    }

}

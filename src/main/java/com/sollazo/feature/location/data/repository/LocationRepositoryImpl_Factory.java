/*
 * Dependency injection factory for LocationRepositoryImpl that holds one provider for each of its
 * five dependencies: context, search service, favorite location DAO, preferences and time zone
 * normalizer. get draws one value from every provider and passes them through newInstance to the
 * constructor.
 */
package com.sollazo.feature.location.data.repository;

import android.content.Context;

import com.sollazo.feature.location.data.local.FavoriteLocationDao;
import com.sollazo.feature.location.domain.service.LocationSearchService;
import com.sollazo.feature.location.domain.service.UserLocationTimeZoneNormalizer;
import com.sollazo.preferences.MobileObservatoryPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocationRepositoryImpl_Factory implements Factory<LocationRepositoryImpl> {
    private final Provider<Context> contextProvider;
    private final Provider<FavoriteLocationDao> favoriteLocationDaoProvider;
    private final Provider<LocationSearchService> locationSearchServiceProvider;
    private final Provider<MobileObservatoryPreferences> preferencesProvider;
    private final Provider<UserLocationTimeZoneNormalizer> timeZoneNormalizerProvider;

    /**
     * Providers are taken in the order context, search service, DAO, preferences, normalizer;
     * create and newInstance keep this order, which differs from the order in which the fields are
     * declared.
     */
    private LocationRepositoryImpl_Factory(Provider<Context> provider, Provider<LocationSearchService> provider2, Provider<FavoriteLocationDao> provider3, Provider<MobileObservatoryPreferences> provider4, Provider<UserLocationTimeZoneNormalizer> provider5) {
        this.contextProvider = provider;
        this.locationSearchServiceProvider = provider2;
        this.favoriteLocationDaoProvider = provider3;
        this.preferencesProvider = provider4;
        this.timeZoneNormalizerProvider = provider5;
    }

    public static LocationRepositoryImpl_Factory create(Provider<Context> provider, Provider<LocationSearchService> provider2, Provider<FavoriteLocationDao> provider3, Provider<MobileObservatoryPreferences> provider4, Provider<UserLocationTimeZoneNormalizer> provider5) {
        return new LocationRepositoryImpl_Factory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Lets callers construct the repository directly from dependencies they already have.
     */
    public static LocationRepositoryImpl newInstance(Context context, LocationSearchService locationSearchService, FavoriteLocationDao favoriteLocationDao, MobileObservatoryPreferences mobileObservatoryPreferences, UserLocationTimeZoneNormalizer userLocationTimeZoneNormalizer) {
        return new LocationRepositoryImpl(context, locationSearchService, favoriteLocationDao, mobileObservatoryPreferences, userLocationTimeZoneNormalizer);
    }

    @Override
    public LocationRepositoryImpl get() {
        // A new repository is built on every call, with each provider queried once per call in
        // argument order; nothing is cached here.
        return newInstance(this.contextProvider.get(), this.locationSearchServiceProvider.get(), this.favoriteLocationDaoProvider.get(), this.preferencesProvider.get(), this.timeZoneNormalizerProvider.get());
    }
}

/*
 * Tells Hilt which concrete class to supply, application-wide, whenever code injects one of the
 * menu feature's repository or provider interfaces. Each @Binds method only maps an implementation
 * to its interface. Dagger builds the implementation itself, so each impl class needs an
 * injectable constructor.
 */
package com.sollazo.feature.menu.di

import com.sollazo.data.provider.ICelestialObjectInfoProvider
import com.sollazo.data.provider.IDashboardFeaturedImageProvider
import com.sollazo.data.provider.IDashboardFeaturedObjectsProvider
import com.sollazo.feature.menu.data.repository.MenuRepositoryImpl
import com.sollazo.feature.menu.domain.repository.DashboardHeroContentRepository
import com.sollazo.feature.menu.domain.repository.MenuRepository
import com.sollazo.mobileobservatorypro.feature.menu.data.CelestialObjectInfoProvider
import com.sollazo.mobileobservatorypro.feature.menu.data.DashboardFeaturedImageProvider
import com.sollazo.mobileobservatorypro.feature.menu.data.DashboardFeaturedObjectsProvider
import com.sollazo.mobileobservatorypro.feature.menu.data.DashboardHeroContentRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Dependency Injection module for Menu feature
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class MenuModule {
    /**
     * Every injection site asking for MenuRepository receives MenuRepositoryImpl; changing the
     * parameter type here swaps the implementation everywhere.
     */
    @Binds
    abstract fun bindMenuRepository(impl: MenuRepositoryImpl): MenuRepository

    @Binds
    abstract fun bindDashboardHeroContentRepository(impl: DashboardHeroContentRepositoryImpl): DashboardHeroContentRepository

    /**
     * The provider interfaces come from the shared data package, while their implementations live
     * in this feature's package; this binding connects the two.
     */
    @Binds
    abstract fun bindDashboardFeaturedImageProvider(impl: DashboardFeaturedImageProvider): IDashboardFeaturedImageProvider

    @Binds
    abstract fun bindDashboardFeaturedObjectsProvider(impl: DashboardFeaturedObjectsProvider): IDashboardFeaturedObjectsProvider

    /**
     * Binding the same interface twice in one component fails graph validation.
     */
    @Binds
    abstract fun bindCelestialObjectInfoProvider(impl: CelestialObjectInfoProvider): ICelestialObjectInfoProvider
}

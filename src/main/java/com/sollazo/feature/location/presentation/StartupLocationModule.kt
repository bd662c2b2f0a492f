/*
 * A Hilt module in ViewModelComponent that binds StartupLocationGateway to
 * DefaultStartupLocationGateway, so any view model that injects the gateway receives that class.
 */
package com.sollazo.feature.location.presentation

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * The startup location gate of StartupLocationViewModel.
 */
@Module
@InstallIn(ViewModelComponent::class)
interface StartupLocationModule {
    @Binds
    fun bindStartupLocationGateway(gateway: DefaultStartupLocationGateway): StartupLocationGateway
}

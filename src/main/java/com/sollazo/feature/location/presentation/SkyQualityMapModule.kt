/*
 * Hilt module installed in the ViewModel component that binds DefaultSkyQualityMapPremiumGate as
 * the implementation supplied wherever SkyQualityMapPremiumGate is injected.
 */
package com.sollazo.feature.location.presentation

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * The premium gate of SkyQualityMapViewModel.
 */
@Module
@InstallIn(ViewModelComponent::class)
interface SkyQualityMapModule {
    @Binds
    fun bindSkyQualityMapPremiumGate(gate: DefaultSkyQualityMapPremiumGate): SkyQualityMapPremiumGate
}

/*
 * Gives code that cannot take constructor injection a way to fetch three bindings from Hilt's
 * SingletonComponent: preferences, the horizon coordinator and the twilight diagram use case. They
 * are looked up through EntryPoints.
 */
package com.sollazo.mobileobservatorypro.feature.twilight.presentation.components

import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator
import com.sollazo.mobileobservatorypro.feature.twilight.domain.usecase.CalculateTwilightDiagramUseCase
import com.sollazo.preferences.MobileObservatoryPreferences
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
internal interface TwilightLegacyDiagramEntryPoint {
    fun preferences(): MobileObservatoryPreferences
    fun horizonCoordinator(): HorizonCoordinator
    fun calculateTwilightDiagramUseCase(): CalculateTwilightDiagramUseCase
}

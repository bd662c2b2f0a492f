/*
 * Lets code that Hilt cannot inject into directly fetch the singleton SkyViewScenesRepository from
 * the application component through Hilt's entry point accessors.
 */
package com.sollazo.mobileobservatorypro.feature.skyviewscenes.di

import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.repository.SkyViewScenesRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt entry point for accessing SkyViewScenesRepository.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface SkyViewScenesRepositoryEntryPoint {
    fun skyViewScenesRepository(): SkyViewScenesRepository
}

package com.sollazo.mobileobservatorypro.feature.skyviewscenes.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module for SkyView Scenes feature.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class SkyViewScenesModule

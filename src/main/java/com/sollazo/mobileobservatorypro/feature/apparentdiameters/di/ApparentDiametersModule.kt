package com.sollazo.mobileobservatorypro.feature.apparentdiameters.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Declares no bindings of its own and is installed in the singleton component.
 */
@InstallIn(SingletonComponent::class)
@Module
abstract class ApparentDiametersModule

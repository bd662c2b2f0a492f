/*
 * Makes Hilt supply ApparentDiametersInteractorImpl wherever an ApparentDiametersInteractor is
 * injected, with the binding installed in the singleton component.
 */
package com.sollazo.mobileobservatorypro.feature.apparentdiameters.di

import com.sollazo.feature.apparentdiameters.presentation.ApparentDiametersInteractor
import com.sollazo.mobileobservatorypro.feature.apparentdiameters.presentation.ApparentDiametersInteractorImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds the apparent-diameters screen's interactor, installed in the singleton component.
 */
@InstallIn(SingletonComponent::class)
@Module
abstract class ApparentDiametersModule {
    @Binds
    abstract fun bindApparentDiametersInteractor(impl: ApparentDiametersInteractorImpl): ApparentDiametersInteractor
}

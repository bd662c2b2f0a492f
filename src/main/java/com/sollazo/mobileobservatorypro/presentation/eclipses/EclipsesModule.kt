/*
 * Hilt binding that makes CalculateEclipsesUseCaseImpl the single app-wide implementation injected
 * wherever CalculateEclipsesUseCase is requested.
 */
package com.sollazo.mobileobservatorypro.presentation.eclipses

import com.sollazo.feature.eclipses.domain.usecase.CalculateEclipsesUseCase
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class EclipsesModule {

    @Binds
    @Singleton
    abstract fun bindCalculateEclipsesUseCase(impl: CalculateEclipsesUseCaseImpl): CalculateEclipsesUseCase
}

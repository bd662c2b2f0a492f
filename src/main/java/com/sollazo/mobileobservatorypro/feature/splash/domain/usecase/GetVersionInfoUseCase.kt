package com.sollazo.mobileobservatorypro.feature.splash.domain.usecase

import com.sollazo.mobileobservatorypro.feature.splash.domain.repository.AppInitializationRepository
import javax.inject.Inject

/**
 * Use case to get the current app version information.
 */
class GetVersionInfoUseCase @Inject constructor(
    val repository: AppInitializationRepository
)

package com.sollazo.feature.menu.domain.usecase

import com.sollazo.mobileobservatorypro.core.data.manager.IJDPositionManager
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton that receives the position manager by injection and keeps it private.
 */
@Singleton
class GetTimePositionUseCase @Inject constructor(
    private val jdPositionManager: IJDPositionManager
)

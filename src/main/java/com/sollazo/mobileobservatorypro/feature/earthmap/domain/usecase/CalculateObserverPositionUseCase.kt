package com.sollazo.mobileobservatorypro.feature.earthmap.domain.usecase

import com.sollazo.mobileobservatorypro.managers.JDPositionManager

import javax.inject.Inject

/**
 * Only holds the injected JDPositionManager; this class declares no members.
 */
class CalculateObserverPositionUseCase @Inject constructor(
    private val positionManager: JDPositionManager
)

/*
 * Exposes slewing as an invokable use case that passes hours and degrees straight to the
 * connection service and returns its SlewResult.
 */
package com.sollazo.feature.telescope.domain.usecase

import com.sollazo.feature.telescope.data.service.TelescopeConnectionService
import com.sollazo.core.telescope.model.SlewResult
import javax.inject.Inject

/**
 * GoTo to raw coordinates through the connection service.
 */
class SlewToObjectUseCase @Inject constructor(
    private val connectionService: TelescopeConnectionService
) {
    suspend operator fun invoke(raHours: Double, decDegrees: Double): SlewResult =
        connectionService.slewToRaDec(raHours, decDegrees)
}

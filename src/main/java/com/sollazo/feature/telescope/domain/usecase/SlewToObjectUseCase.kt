package com.sollazo.feature.telescope.domain.usecase

import com.sollazo.feature.telescope.data.service.TelescopeConnectionService
import javax.inject.Inject

/**
 * Holds only the connection service and declares no members.
 */
class SlewToObjectUseCase @Inject constructor(
    private val connectionService: TelescopeConnectionService
)

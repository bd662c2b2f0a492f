/*
 * Declares the suspend motion commands for a mount: coordinate slews and syncs, paired start and
 * stop calls for axis motion and focusing, and the slew rate setting.
 */
package com.sollazo.core.telescope

import com.sollazo.core.telescope.model.Direction
import com.sollazo.core.telescope.model.FocusDirection
import com.sollazo.core.telescope.model.SlewRate
import com.sollazo.core.telescope.model.SlewResult

/**
 * The motion commands a connected mount takes (TelescopeConnectionService implements them).
 */
interface TelescopeSlewCommand {
    /**
     * Slews and syncs return a SlewResult instead of Unit, so callers learn the outcome.
     */
    suspend fun slewToRaDec(ra: Double, dec: Double): SlewResult

    suspend fun syncToRaDec(ra: Double, dec: Double): SlewResult

    suspend fun startMove(direction: Direction)

    suspend fun stopMove(direction: Direction)

    suspend fun startFocus(direction: FocusDirection)

    suspend fun stopFocus()

    suspend fun setSlewRate(rate: SlewRate)
}

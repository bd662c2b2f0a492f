package com.sollazo.core.telescope

import com.sollazo.core.telescope.model.TelescopePosition

/**
 * Reads the mount's state: its current position (null when unknown), and ends the session.
 */
interface TelescopeStateProvider {
    suspend fun pollPosition(): TelescopePosition?

    fun disconnect()
}

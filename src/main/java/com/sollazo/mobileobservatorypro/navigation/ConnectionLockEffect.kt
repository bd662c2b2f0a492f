package com.sollazo.mobileobservatorypro.navigation

import android.content.Context
import com.sollazo.core.telescope.model.TelescopeConnectionState
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import timber.log.Timber

private class ConnectionLockEffect(
    private val manager: JDPositionManager,
    private val context: Context,
    private val connectionState: androidx.compose.runtime.State<TelescopeConnectionState>,
    private val lockedState: androidx.compose.runtime.MutableState<Boolean>,
    private val holdActive: androidx.compose.runtime.State<Boolean>
) { suspend operator fun invoke() {
    // Locks time/location edits while connected and releases the external lock on disconnect.
    when (connectionState.value) {
        // Connection states other than DISCONNECTED and CONNECTED leave lockedState and the
        // manager untouched.
        TelescopeConnectionState.DISCONNECTED -> {
            // Release any leftover external lock so the user can set time again.
            if (holdActive.value) {
                // The manager flags are cleared only when a hold is active, but lockedState is
                // cleared on every disconnect.
                manager.externallyLocked = false
                manager.holdActiveData.value = false
                Timber.tag("JDPositionManager")
                    .d("External lock released - time/location mutations allowed")
            }
            lockedState.value = false
        }

        TelescopeConnectionState.CONNECTED -> {
            // Jump to live time.
            manager.goToNow()
            // Auto-detect the observer's current location.
            manager.determineCurrentLocation(context)
            // The lock is set after goToNow and the location lookup have been called.
            lockedState.value = true
        }

        else -> {}
    }
} }

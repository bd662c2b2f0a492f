package com.sollazo.mobileobservatorypro.interfaces

/**
 * Implemented by listeners notified when the map centering state changes.
 */
interface CenterMapObserver {
    /**
     * Called when the map centering state is updated.
     */
    fun onCenterMapUpdated(noStartTrack: Boolean)
}

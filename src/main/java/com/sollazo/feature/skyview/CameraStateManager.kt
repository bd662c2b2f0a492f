package com.sollazo.feature.skyview

import com.sollazo.common.skyview.CameraState
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.collections.emptyList
import timber.log.Timber

/**
 * Singleton CameraState Manager
 * Manages camera state and selected objects across SkyView navigation
 * 
 * CRITICAL: This helps persist currently selected objects and camera
 * state during navigation.
 */
@Singleton
class CameraStateManager @Inject constructor() {
    private var cameraState: CameraState? = null
    private var selectedObjects: List<String> = emptyList()
    private var customObject: String? = null
    /**
     * Cleared by the first restoreSelection call, so only that call discards the selection.
     * Because the class is a singleton, this happens once per process.
     */
    private var firstLaunch: Boolean = true  // Track first launch
    
    fun restoreState(): CameraState? {
        // Validate cached state - clear if it contains non-finite values
        cameraState?.let { state ->
            if (!isFiniteState(state)) {
                Timber.tag("CameraStateManager").w("Clearing invalid cached camera state: $state")
                cameraState = null
                return null
            }
        }
        cameraState?.let { state ->
            Timber.tag("CameraStateManager").d("Restored camera state: $state (from cache)")
        }
        return cameraState
    }
    
    fun cacheState(state: CameraState) {
        // A rejected state leaves the previously cached state in place instead of clearing it.
        if (!isFiniteState(state)) {
            Timber.tag("CameraStateManager").w("Rejecting invalid camera state with non-finite values: $state")
            return
        }
        cameraState = state
    }
    
    fun restoreSelection(): Pair<List<String>, String?> {
        // Don't restore stale selection on first launch - start with clean sky
        if (firstLaunch) {
            Timber.tag("CameraStateManager").d("First SkyView initialization - clearing stale state")
            selectedObjects = emptyList()
            customObject = null
            // Later calls return whatever saveSelection last stored, which may be an empty list
            // and a null custom object.
            firstLaunch = false // Mark that first launch is done
            return Pair(emptyList(), null)
        }

        Timber.tag("CameraStateManager").d("Restored selection state: ${selectedObjects.size} objects, customObject=$customObject")
        return Pair(selectedObjects, customObject)
    }
    
    fun saveSelection(custom: String?, objects: List<String>) {
        selectedObjects = objects
        customObject = custom
        Timber.tag("CameraStateManager").d("Saved selection state: ${objects.size} objects, customObject=$custom")
    }

    companion object {
        /**
         * Validate that a CameraState contains only finite float values.
         */
        private fun isFiniteState(state: CameraState): Boolean {
            // False if any of the five values is NaN or infinite.
            return state.rotateX.isFinite() &&
                   state.rotateY.isFinite() &&
                   state.fieldOfView.isFinite() &&
                   state.centerAz.isFinite() &&
                   state.centerAlt.isFinite()
        }
    }
}

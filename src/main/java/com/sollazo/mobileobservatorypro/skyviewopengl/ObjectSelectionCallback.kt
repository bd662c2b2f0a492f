/*
 * Receives selection events for celestial objects; the default onSelectionCleared does nothing,
 * and the default onCandidatesFound returns false without calling onCandidateHandled. A long press
 * may pass a null object.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject

interface ObjectSelectionCallback {
    fun onObjectSelected(celestialObject: CelestialObject)
    fun onObjectLongPressed(activity: Context, celestialObject: CelestialObject?)
    fun onSelectionCleared() = Unit
    fun onDismiss()
    fun onCandidatesFound(
        candidates: ArrayList<CelestialObject>,
        onCandidateHandled: (CelestialObject) -> Unit
    ): Boolean = false
}

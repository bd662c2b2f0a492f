/*
 * Lists each navigation destination as a closed set, so a `when` can cover them all, and each case
 * carries only the arguments it needs.
 */
package com.sollazo.feature.menu.presentation

// --- Sealed class for navigation events ---
sealed class NavigationEvent {
    data class Fragment(val fragmentId: Int, val pageIndex: Int) : NavigationEvent()

    object LiveViewMode : NavigationEvent()

    object Downloads : NavigationEvent()

    /**
     * This payload is nullable and typed as Any, so receivers must cast it before use.
     */
    data class SkySave(val skyViewSave: Any?) : NavigationEvent()

    data class ChangeLocation(val geoLocation: Any?) : NavigationEvent()

    data class CelestialObjectInfo(val celestialObject: Any?, val pageIndex: Int) : NavigationEvent()

    data class ObjectList(val objectListType: String) : NavigationEvent()
}

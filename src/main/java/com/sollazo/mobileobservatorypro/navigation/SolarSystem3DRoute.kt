/*
 * Builds the route for the 3D solar system screen from a scene preset.
 */
package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DScenePreset
import java.net.URLEncoder
import kotlin.text.Charsets

internal object SolarSystem3DRoute {
    private const val BASE_ROUTE = "solar_system_3d"

    /**
     * A null displayName gives the bare base route, while a name with spaces is encoded with '+'.
     */
    fun toRoute(preset: SolarSystem3DScenePreset): String =
        preset.displayName
            ?.let { "$BASE_ROUTE?scene=${URLEncoder.encode(it, Charsets.UTF_8.name())}" }
            ?: BASE_ROUTE
}

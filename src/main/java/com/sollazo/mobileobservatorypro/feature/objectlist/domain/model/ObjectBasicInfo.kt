/*
 * Identifies a listed object by id, name, type and icon resource, and keeps its CelestialObject
 * alongside.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.domain.model

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject

data class ObjectBasicInfo(
    val id: String,
    val name: String,
    val iconResId: Int,
    val objectType: String,
    val needsDynamicIcon: Boolean,
    val celestialObject: CelestialObject
) {
    /**
     * Empty companion, so companion extension functions can be declared on ObjectBasicInfo.
     */
    companion object
}

/*
 * Lets a sky layer report its pick category, visibility, and per-index name and distance.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

interface PickableSkyLayer {
    val category: SkyViewPickCategory
    val isVisible: Boolean

    fun getObjectName(objectIndex: Int): String?
    fun getDistance(objectIndex: Int): Float
}

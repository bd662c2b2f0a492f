/*
 * Identifies, by id, the object targeted by a pending 3D centering request.
 */
package com.sollazo.common.managers

data class SolarSystem3DCenteringDetails(
    val objectId: String,
)

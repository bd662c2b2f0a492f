/*
 * Holds the values for drawing a lunar eclipse: the penumbra, umbra and Moon radii, the Moon
 * path's offset and direction, the ecliptic direction, and the contacts.
 */
package com.sollazo.feature.events.presentation

data class LunarEclipseDiagramData(
    val eclipseTypeName: String,
    val penumbraRadius: Float,
    val umbraRadius: Float,
    val moonRadius: Float,
    val moonPathY: Float,
    val pathDirectionX: Float,
    val pathDirectionY: Float,
    val eclipticDirectionX: Float,
    val eclipticDirectionY: Float,
    val contacts: List<DiagramContact>
)

package com.sollazo.mobileobservatorypro.data.local.entity

/**
 * Same nullable layout as InterstellarObjectEntity; any numeric field may be absent.
 */
data class MinorPlanetEntity(
    val id: String,
    val h: Double?,
    val g: Double?,
    val epoch: Double?,
    val m0: Double?,
    val perihelion: Double?,
    val node: Double?,
    val incl: Double?,
    val e: Double?,
    val n: Double?,
    val a: Double?,
    val name: String?
)

/*
 * Record of an interstellar object: a required id plus nullable orbital elements, magnitude
 * parameters and name, read by toMinorPlanet.
 */
package com.sollazo.mobileobservatorypro.data.local.entity

data class InterstellarObjectEntity(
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

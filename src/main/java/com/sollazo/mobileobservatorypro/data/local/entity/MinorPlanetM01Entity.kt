/*
 * Carries one record keyed by a non-null string id, with all eleven other fields nullable.
 */
package com.sollazo.mobileobservatorypro.data.local.entity

/**
 * Data-class equality and hashing compare all twelve fields.
 */
data class MinorPlanetM01Entity(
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

/*
 * Holds one stored moon record: size, orbit, discovery date as an integer, parent planet key,
 * image name, magnitude, and its name in English plus four translations.
 */
package com.sollazo.mobileobservatorypro.data.local.entity

data class PhysicalParametersMoonsEntity(
    val id: Int,
    val nameEn: String,
    val diameter: Double,
    val majorAxis: Double,
    val orbitalPeriod: Double,
    val discoveryDate: Int,
    val planetId: String,
    val imageResource: String,
    val magnitude: Double,
    val nameDe: String,
    val nameEs: String,
    val nameFr: String,
    val nameIt: String
)

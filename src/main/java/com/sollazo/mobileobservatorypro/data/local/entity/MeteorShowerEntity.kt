/*
 * Meteor shower record: five optional localized names, start, end and peak month/day pairs, and a
 * radiant in degrees that toMeteorShower converts to radians.
 */
package com.sollazo.mobileobservatorypro.data.local.entity

data class MeteorShowerEntity(
    val id: Int,
    val nameEn: String?,
    val nameDe: String?,
    val nameEs: String?,
    val nameFr: String?,
    val nameIt: String?,
    val mStart: Int,
    val dStart: Int,
    val mEnd: Int,
    val dEnd: Int,
    val mMax: Int,
    val dMax: Int,
    val ra: Double,
    val dec: Double,
    val velocity: Double,
    val zhr: Int
)

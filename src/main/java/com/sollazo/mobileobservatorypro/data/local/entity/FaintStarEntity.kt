/*
 * Holds one faint-star record as an immutable data class; the generated equals, hashCode and copy
 * use every field, and only id, vmag, ra and dec are non-null.
 */
package com.sollazo.mobileobservatorypro.data.local.entity

/**
 * Any other field may be null, so callers must check it before use.
 */
data class FaintStarEntity(
    val id: Int,
    val hip: Int?,
    val hd: Int?,
    val hr: Int?,
    val tycho: String?,
    val name: String?,
    val radVel: Float?,
    val vmag: Float,
    val specType: String?,
    val colorIndex: Float?,
    val ra: Float,
    val dec: Float,
    val raPM: Float?,
    val decPM: Float?,
    val flamNo: Int?,
    val constellation: String?,
    val comps: String?,
    val variable: String?,
    val varMin: Float?,
    val varMax: Float?,
    val parallax: Float?,
    val errorParallax: Float?,
    val greekLetter: String?,
    val greekLetterNo: String?,
    val mapName: String?,
    val specIndex: Int?,
    val icoIndex: Int?,
    val tableName: String?
)

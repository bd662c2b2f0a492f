/*
 * Holds a point's id, ra and dec, with nullable tableName and icoBaseIndex.
 */
package com.sollazo.mobileobservatorypro.data.local.entity

data class IcoSphereReferenceEntity(
    val id: Int,
    val ra: Float,
    val dec: Float,
    val tableName: String?,
    val icoBaseIndex: Int?
)

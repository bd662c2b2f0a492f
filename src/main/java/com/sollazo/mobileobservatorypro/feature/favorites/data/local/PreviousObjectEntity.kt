/*
 * Plain data class, not a Room entity, holding one viewed object's id, its viewedAt value and an
 * optional name.
 */
package com.sollazo.mobileobservatorypro.feature.favorites.data.local

data class PreviousObjectEntity(
    val objectId: String,
    val viewedAt: Long,
    val objectName: String? = null
)

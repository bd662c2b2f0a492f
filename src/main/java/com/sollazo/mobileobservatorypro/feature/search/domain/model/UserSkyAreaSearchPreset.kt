/*
 * Named, stored copy of a search form snapshot, with creation and modification timestamps in
 * milliseconds.
 */
package com.sollazo.mobileobservatorypro.feature.search.domain.model

data class UserSkyAreaSearchPreset(
    val id: Long = 0,
    val name: String,
    val formSnapshot: SkyAreaSearchFormSnapshot,
    val createdAt: Long = System.currentTimeMillis(),
    val modifiedAt: Long = System.currentTimeMillis()
)

package com.sollazo.feature.menu.domain.model

import java.time.LocalDate

/**
 * Featured event with multiple phases/stages
 */
data class FeaturedEvent(
    val id: String,
    val titleRes: Int,
    val phases: List<EventPhase>,
    val iconResourceName: String,
    val objectId: String,
    val objectType: String,
    val activeFrom: LocalDate,
    val activeUntil: LocalDate,
    val isPremiumOnly: Boolean = true
)

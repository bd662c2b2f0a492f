/*
 * Bundles a Tonight's Best result with its cacheKey: day event groups, optional header data and
 * text, per-tab object lists and a visibility flag.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import com.sollazo.feature.events.presentation.models.DayEventsGroup

data class CachedTonightsBest(
    val cacheKey: String,
    val dayGroups: List<DayEventsGroup>,
    val headerData: TonightsBestHeaderData?,
    val eventsHeaderText: String?,
    val objectLists: Map<TonightsBestTab, List<TonightsBestObjectUiModel>>,
    val showOnlyVisible: Boolean = false
)

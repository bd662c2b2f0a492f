/*
 * Bundles what an object-list load returns: the list items, the celestial objects behind them
 * keyed by string, and the error, notice and sky-area search details, which default to null when
 * absent.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchCriteria
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchStats

data class ObjectListResult(
    val items: List<ObjectListItem>,
    val celestialObjectMap: Map<String, CelestialObject>,
    val errorMessage: String? = null,
    val noticeMessage: String? = null,
    val skyAreaSearchCriteria: SkyAreaSearchCriteria? = null,
    val skyAreaSearchStats: SkyAreaSearchStats? = null
)

/*
 * These are the messages the search controller sends its callback: Cleared for a too-short query,
 * and Result wrapping the service outcome.
 */
package com.sollazo.mobileobservatorypro.search

import com.sollazo.feature.location.domain.model.LocationSearchResult

/** Typed search update delivered by [LegacyLocationSearchController]. */
sealed interface LegacySearchUpdate {
    data object Cleared : LegacySearchUpdate
    data class Result(val value: LocationSearchResult) : LegacySearchUpdate
}

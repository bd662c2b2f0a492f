/*
 * Supplies the default object-list columns: all five ColumnConfiguration kinds, in one fixed
 * order.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.domain.mapper

import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ColumnConfiguration

object ColumnConfigurationMapper {
    /**
     * Each call builds a new read-only list, so callers share no mutable state.
     */
    fun defaultColumns(): List<ColumnConfiguration> = listOf(
        ColumnConfiguration.GeneralEphemeris,
        ColumnConfiguration.VisibilityReport,
        ColumnConfiguration.Description,
        ColumnConfiguration.DayVisibilityBar,
        ColumnConfiguration.YearVisibilityBar
    )
}

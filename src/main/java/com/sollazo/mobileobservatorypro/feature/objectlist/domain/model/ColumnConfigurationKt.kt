/*
 * Five singleton data objects make up a closed set of column kinds, so a `when` over
 * ColumnConfiguration is exhaustive without an else branch.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.domain.model

/**
 * Domain models for configurable object list columns.
 */
sealed class ColumnConfiguration {
    data object GeneralEphemeris : ColumnConfiguration()

    data object VisibilityReport : ColumnConfiguration()

    data object Description : ColumnConfiguration()

    data object DayVisibilityBar : ColumnConfiguration()

    data object YearVisibilityBar : ColumnConfiguration()
}

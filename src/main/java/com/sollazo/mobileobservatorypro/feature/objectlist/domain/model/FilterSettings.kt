/*
 * Holds the object list's filter choices as an immutable value. isFilterActive reports whether
 * those choices should actually narrow the list.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.domain.model

data class FilterSettings(
    val isEnabled: Boolean = false,
    val filterType: FilterType = FilterType.SHOW_ALL,
    val useMagnitudeFilter: Boolean = false,
    val brightLimit: Float = -30.0f,
    val faintLimit: Float = 30.0f,
    val useAltitudeFilter: Boolean = false,
    val minAltitudeDegrees: Float = 30.0f,
    val useObjectTypeFilter: Boolean = false,
    val selectedObjectTypes: Set<String> = emptySet()
) {
    /**
     * True only when isEnabled is set and at least one criterion is on. If filterType is SHOW_ALL
     * and all three use flags are false, the result is false even with isEnabled true.
     */
    val isFilterActive: Boolean
        get() = isEnabled && (
            filterType != FilterType.SHOW_ALL ||
            useMagnitudeFilter ||
            useAltitudeFilter ||
            useObjectTypeFilter
        )
}

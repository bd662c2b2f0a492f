/*
 * Turns seven stored filter preferences into one FilterSettings value and keeps the view model's
 * filter state in step with them. combine re-emits whenever any preference flow changes. The
 * result passes through a 100 ms debounce and distinctUntilChanged before collectLatest writes it
 * into mutableFilterSettings. The object-type fields are not stored in preferences, so each
 * emission copies them from the current state. The filter flag is forced off until the first value
 * has been written.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.FilterSettings
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.FilterType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update

class LoadFilterSettingsFromPreferencesJob(private val viewModel: ObjectListViewModel) {
    suspend fun run() {
        val preferences = viewModel.preferences
        // The transform reads this flag and only the collector clears it, so every settings value
        // built before the first write has filterEnabled false, even if more than one is built
        // while the debounce is pending.
        var isFirstEmission = true

        // The indices in the transform follow this argument order. Reordering or inserting a flow
        // changes which cast hits which value, and a mismatched cast throws ClassCastException.
        combine<Any?, FilterSettings>(
            preferences.getFilterEnabled(),
            preferences.getFilterType(),
            preferences.getUseMagnitudeFilter(),
            preferences.getBrightLimit(),
            preferences.getFaintLimit(),
            preferences.getUseAltitudeFilter(),
            preferences.getMinAltitudeDegrees()
        ) { values ->
                val filterEnabled = values[0] as Boolean
                val filterTypeInt = values[1] as Int
                val useMagnitudeFilter = values[2] as Boolean
                val brightLimit = values[3] as Float
                val faintLimit = values[4] as Float
                val useAltitudeFilter = values[5] as Boolean
                val minAltitudeDegrees = values[6] as Float
                // The filter always starts disabled on the first emission
                FilterSettings(filterEnabled = if (isFirstEmission) false else filterEnabled,
                    selectedFilterType = when (filterTypeInt) {
                        // Maps the stored int to a filter type, for example 3 gives
                        // SHOW_VISIBLE_FROM_LATITUDE. Any value outside 0..4 falls back to
                        // SHOW_ALL.
                        0 -> FilterType.SHOW_ALL
                        1 -> FilterType.SHOW_ABOVE_HORIZON
                        2 -> FilterType.SHOW_VISIBLE_CURRENT_PERIOD
                        3 -> FilterType.SHOW_VISIBLE_FROM_LATITUDE
                        4 -> FilterType.SHOW_NOW_VISIBLE
                        else -> FilterType.SHOW_ALL
                    },
                    useMagnitudeFilter = useMagnitudeFilter,
                    brightLimit = brightLimit,
                    faintLimit = faintLimit,
                    useAltitudeFilter = useAltitudeFilter,
                    minAltitudeDegrees = minAltitudeDegrees,
                    useObjectTypeFilter = viewModel.mutableFilterSettings.value.useObjectTypeFilter,
                    selectedObjectTypes = viewModel.mutableFilterSettings.value.selectedObjectTypes)

            }.debounce(100L).distinctUntilChanged().collectLatest { newSettings ->
                viewModel.mutableFilterSettings.update {
                    newSettings
                }
                // This is cleared only after the first settings are written. A later preference
                // change therefore carries the stored enabled flag, so a saved true is applied
                // from the second written value onward.
                isFirstEmission = false
            }
    }
}

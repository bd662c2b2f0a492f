/*
 * Runs one of two behaviours for a single untyped argument, chosen by kind, and reads its three
 * constructor slots with unchecked casts whose target types depend on that kind. For kinds 0 and
 * 1, the slots hold a coroutine scope, a snackbar host state and a text prefix, and the argument
 * is the rest of the message. For any other kind, they hold the screen state, the view model and a
 * column configuration, and the argument is the visible item. The item is reported to the model,
 * refreshed if stale, and column work is launched with jobs tracked in the model's activeJobs map.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.viewModelScope
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ColumnConfiguration
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.model.ObjectListUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Callback used by the object list screen; [kind] selects the behaviour:
 * 0 and 1 show a snackbar, any other value handles an item that became visible.
 */
class ObjectListCallback(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : (Any?) -> Unit {

    /**
     * Every branch casts all of its inputs before doing anything else, so a wrong type throws
     * ClassCastException before any snackbar, log or model call happens.
     */
    override fun invoke(argument: Any?) {
        when (kind) {
            0 -> {
                val scope = first as CoroutineScope
                val snackbarHostState = second as SnackbarHostState
                val prefix = third as String
                val text = argument as String
                // showSnackbar suspends until the snackbar goes away, so it runs in a launched
                // coroutine and invoke returns at once.
                scope.launch {
                    snackbarHostState.showSnackbar(prefix + text)
                }
            }
            // Kind 1 does exactly the same work as kind 0.
            1 -> {
                val scope = first as CoroutineScope
                val snackbarHostState = second as SnackbarHostState
                val prefix = third as String
                val text = argument as String
                scope.launch {
                    snackbarHostState.showSnackbar(prefix + text)
                }
            }
            else -> {
                val state = first as ObjectListUiState
                val model = second as ObjectListViewModel
                val configuration = third as ColumnConfiguration
                val item = argument as ObjectListItem
                // cacheId drives every model call and job key, while uniqueId only decides whether
                // the debug log is written.
                val id = item.cacheId
                if (item.uniqueId == "SunObject_0_0") {
                    Timber.d(
                        "\uD83D\uDC41\uFE0F Sun item became visible (gen=" + state.generation +
                            ", hasData=" + item.hasData() + ")"
                    )
                }
                model.onObjectVisible(id)
                val exceptionHandler = model.exceptionHandler
                val activeJobs = model.activeJobs
                // refreshObject is called directly here and is not tracked in activeJobs.
                if (item.needsRefresh) {
                    model.refreshObject(id)
                }
                // Each column computation replaces a still running job for the same key.
                if (configuration is ColumnConfiguration.Description) {
                    val key = id + "_description"
                    // For example, cacheId "42" gives the key "42_description". Seeing the same
                    // item again cancels the earlier job before the new one is stored, so each key
                    // holds at most one job.
                    activeJobs.remove(key)?.cancel()
                    activeJobs[key] = model.viewModelScope.launch(exceptionHandler) {
                        model.computeDescription(id, key)
                    }
                }
                if (configuration is ColumnConfiguration.VisibilityReport) {
                    val key = id + "_visibilityReport"
                    activeJobs.remove(key)?.cancel()
                    activeJobs[key] = model.viewModelScope.launch(exceptionHandler) {
                        model.computeVisibilityReport(id, key)
                    }
                }
                if (configuration is ColumnConfiguration.DayVisibilityBar) {
                    // Unlike the other columns, this gets no key and no activeJobs entry, so an
                    // earlier run is never cancelled here.
                    model.computeDayVisibilityBarForObject(id)
                }
                if (configuration is ColumnConfiguration.YearVisibilityBar) {
                    // This uses the same cancel-then-replace rule as the description column, with
                    // the suffix "_yearVisibilityBar".
                    val key = id + "_yearVisibilityBar"
                    activeJobs.remove(key)?.cancel()
                    activeJobs[key] = model.viewModelScope.launch(exceptionHandler) {
                        model.computeYearVisibilityBar(id, key)
                    }
                }
            }
        }
    }
}

/*
 * Routes object-list events to the view model. kind chooses the action, and value is cast to that
 * action's input. Item events cancel jobs, start computations, toggle selection or mark a label;
 * other kinds update filters, change sorting or apply a time adjustment. Kinds 0 and 5 do the same
 * thing, as do 3 and 6, and 8 and every other value. Kinds 4 and 7 write the view model's flows
 * directly, while the rest call its methods.
 */
package unnamed

import com.sollazo.domain.model.SortDirection
import com.sollazo.domain.model.SortState
import com.sollazo.domain.model.TimeAdjustment
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.FilterSettings
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.semanticTypeOf
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListViewModel
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.model.ObjectListUiState

import kotlinx.coroutines.flow.update

import timber.log.Timber

class ObjectListActionHandler(
    @JvmField val viewModel: ObjectListViewModel,
    @JvmField val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val entry = value as ObjectListItem
                viewModel.cancelJobsForObject(entry.cacheId)
            }
            // Ephemeris and visibility-bar computations always start for the item's cacheId; the
            // dynamic-icon computation starts only when the item needs it.
            1 -> {
                val entry = value as ObjectListItem
                val cacheId = entry.cacheId
                viewModel.startEphemerisComputation(cacheId)
                viewModel.startVisibilityBarComputation(cacheId)
                if (entry.needsDynamicIcon) {
                    viewModel.startDynamicIconComputation(cacheId)
                }
            }
            2 -> {
                val settings = value as FilterSettings
                viewModel.updateFilterSettings(settings)
            }
            3 -> {
                val entry = value as ObjectListItem
                viewModel.toggleObjectSelection(entry.objectId)
            }
            4 -> {
                val columnIndex = value as Int
                val semanticTypeFlow = viewModel._sortedColumnSemanticType
                val currentState = viewModel._sortState.value
                // A column index of -1 clears sorting. The sort state returns to the default, the
                // semantic type and saved column configuration are dropped, and the list is sorted
                // again.
                if (columnIndex == -1) {
                    Timber.tag("ObjectListViewModel")
                    Timber.b("\uD83D\uDD04 Clear sort requested")
                    viewModel._sortState.value = SortState.DEFAULT
                    semanticTypeFlow.value = null
                    viewModel.originalColumnConfiguration = null
                    viewModel.applySorting()
                } else {
                    // Long-clicking a different column sorts it ascending. Long-clicking the
                    // current column flips the direction, and Off also becomes Ascending. For
                    // example, column 2 ascending then 2 gives descending, 2 again gives
                    // ascending, then 5 gives column 5 ascending.
                    val newState = if (currentState.columnIndex != columnIndex) {
                        SortState(columnIndex, SortDirection.Ascending)
                    } else {
                        val newDirection = when (currentState.direction) {
                            SortDirection.Ascending ->
                                SortDirection.Descending
                            SortDirection.Descending ->
                                SortDirection.Ascending
                            SortDirection.Off ->
                                SortDirection.Ascending
                        }
                        SortState(columnIndex, newDirection)
                    }

                    // The current column configuration is saved as originalColumnConfiguration,
                    // and the semantic type is looked up for the new column. The cast throws if
                    // the UI state is not an ObjectListUiState.
                    val columnConfiguration = (viewModel._uiState.value as ObjectListUiState).columnConfiguration
                    viewModel.originalColumnConfiguration = columnConfiguration
                    semanticTypeFlow.value = columnConfiguration.semanticTypeOf(newState.columnIndex)

                    Timber.tag("ObjectListViewModel")
                    // The log reads the semantic type after it was set, so it shows the new
                    // column's type.
                    Timber.b("\uD83D\uDD04 Column $columnIndex long-clicked, sort: ${currentState.direction} \u2192 ${newState.direction}, semantic: ${semanticTypeFlow.value?.name}")
                    // The sort state, semantic type and saved configuration are all set before
                    // applySorting runs.
                    viewModel._sortState.value = newState
                    viewModel.applySorting()
                }
            }
            5 -> {
                val entry = value as ObjectListItem
                viewModel.cancelJobsForObject(entry.cacheId)
            }
            6 -> {
                val entry = value as ObjectListItem
                viewModel.toggleObjectSelection(entry.objectId)
            }
            7 -> {
                val entry = value as ObjectListItem
                val objectId = entry.objectId
                // labeledObjectIds is replaced by a set holding only this object rather than added
                // to, and the dirty flag is raised in the same atomic update.
                viewModel._uiState.update { state ->
                    (state as ObjectListUiState).copy(isLabelStateDirty = true, labeledObjectIds = setOf(objectId))
                }
            }
            8 -> {
                val adjustment = value as TimeAdjustment
                viewModel.applyTimeAdjustment(adjustment)
            }
            else -> {
                val adjustment = value as TimeAdjustment
                viewModel.applyTimeAdjustment(adjustment)
            }
        }
    }
}

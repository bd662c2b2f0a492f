/*
 * Sorts the view model's object list and writes it into the UI state, first computing ephemeris
 * for items that lack it. That computation runs on the default dispatcher through
 * itemsWithEphemerisCoroutine, which calls itemEphemerisCoroutine for each item. The sort itself
 * is handed to the view model's sort use case.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

import com.sollazo.domain.model.SortState
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ColumnConfiguration
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.model.ObjectListUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun ObjectListViewModel.applySortingCoroutine(
    objects: List<ObjectListItem>,
    sortState: SortState,
    columnConfiguration: ColumnConfiguration,
    uiState: ObjectListUiState,
) {
    // Taken from the passed-in snapshot rather than the live state, so the target list chosen
    // below follows the state the caller passed in.
    val originalFilteredObjects = uiState.filteredObjects
    try {
        // Used only to decide whether any computation is needed. The helper below receives the
        // full list and returns items that already have ephemeris unchanged.
        val itemsWithoutEphemeris = objects.filter { !it.hasEphemeris() }
        val objectsWithEphemeris =
            if (itemsWithoutEphemeris.isEmpty()) {
                timber.log.Timber.tag("ObjectListViewModel").d("🔄 All items have ephemeris, sorting directly...")
                objects
            } else {
                timber.log.Timber
                    .tag("ObjectListViewModel")
                    .d("🔄 Computing ephemeris for ${itemsWithoutEphemeris.size} items before sorting...")
                // The result keeps the input order, because the per-item results are awaited in
                // list order.
                val computed = withContext(Dispatchers.Default) {
                    objects.itemsWithEphemerisCoroutine(this@applySortingCoroutine)
                }
                timber.log.Timber.tag("ObjectListViewModel").d("🔄 Ephemeris computation completed, now sorting...")
                computed
            }

        val sorted = sortObjectListUseCase.sortObjectList(objectsWithEphemeris, sortState, columnConfiguration)
        timber.log.Timber.tag("ObjectListViewModel").d("🔄 Sort completed, updating state")
        timber.log.Timber.tag("ObjectListViewModel").d("🔄 Sorted list contains ${sorted.size} items")
        timber.log.Timber.tag("ObjectListViewModel").d("🔄 First 5 sorted items: ${sorted.take(5).map { it.name }}")
        timber.log.Timber
            .tag("ObjectListViewModel")
            .d("🔄 Items with ephemeris: ${sorted.count { it.hasEphemeris() }}/${sorted.size}")
        timber.log.Timber
            .tag("ObjectListViewModel")
            .d("🔄 Last 5 sorted items: ${sorted.takeLast(5).map { "${it.name}(hasEph=${it.hasEphemeris()})" }}")
        // The sorted list goes into filteredObjects when the snapshot had one, otherwise into
        // objects. The other list is left untouched.
        if (originalFilteredObjects != null) {
            timber.log.Timber.tag("ObjectListViewModel").d("🔄 Updating filteredObjects with sorted list")
            mutableUiState.update {
                it.copy(
                    filteredObjects = sorted
                )
            }
        } else {
            timber.log.Timber.tag("ObjectListViewModel").d("🔄 Updating objects with sorted list")
            mutableUiState.update {
                it.copy(
                    objects = sorted
                )
            }
        }
        // Read back only to log what getDisplayedObjects now returns.
        val updatedState = mutableUiState.value
        timber.log.Timber
            .tag("ObjectListViewModel")
            .d("🔄 After update - objects.size=${updatedState.objects.size}, filteredObjects=${updatedState.filteredObjects?.size}")
        timber.log.Timber
            .tag("ObjectListViewModel")
            .d("🔄 After update - getDisplayedObjects().size=${updatedState.getDisplayedObjects().size}")
    } catch (e: kotlin.coroutines.cancellation.CancellationException) {
        // Rethrown so the coroutine ends as cancelled instead of being absorbed by the generic
        // handler below.
        timber.log.Timber.tag("ObjectListViewModel").d("🔄 Sort operation cancelled")
        throw e
    } catch (e: Exception) {
        // Other failures are only logged. A failure before the update leaves the UI state as it
        // was.
        timber.log.Timber.tag("ObjectListViewModel").e(e, "🔄 Sort operation failed")
    }
}

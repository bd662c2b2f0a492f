/*
 * Loads the deep-sky objects of one constellation for the current date position. Each object
 * becomes an ObjectListItem flagged with its favorite status, and its source object is cached in
 * objectCache by designation. The list is then written to _uiState. The loading flag is raised
 * first and cleared on both the success and the failure path.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import com.sollazo.mobileobservatorypro.database.DataBaseDeepSkyHelper
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun ObjectDetailViewModel.loadConstellationDeepSky(
    constellationCode: String,
) {
    _uiState.update {
        it.copy(
            isConstellationDeepSkyLoading = true,
        )
    }
    try {
        // A missing date position becomes an exception, which the outer catch turns into a cleared
        // loading flag.
        val datePosition = datePositionProvider.currentDatePosition()
            ?: throw IllegalStateException("DatePosition is null")
        val container = DataBaseDeepSkyHelper.getInstance(context)
            .queryByConstellation(datePosition, constellationCode)
        // The IDs are converted to a Set so that each item's favorite lookup is a hash check.
        val favoriteIds = favoriteListsRepository.dao.getAllObjectIds().toSet()
        // An object that fails conversion maps to null and is dropped, and the rest of the list
        // still loads.
        val items = container.objects.mapIndexedNotNull { index, obj ->
            try {
                val id = obj.basis.designation
                val typeName = try { obj.basis.getTypeName(context) } catch (_: Exception) { obj.javaClass.simpleName }
                // If a designation repeats, the later object overwrites the earlier one in the
                // cache.
                objectCache[id] = obj
                // The index suffix keeps stableId unique even when designations repeat, for
                // example "M31_0".
                ObjectListItem(
                    stableId = "${id}_$index",
                    objectId = id,
                    displayName = obj.getDisplayName(context),
                    subtitle = obj.getExtraInfo(context),
                    brightness = obj.getBrightnessLevel(context),
                    typeName = typeName,
                    isSelected = false,
                    isFavorite = favoriteIds.contains(id),
                    settings = settings,
                )
            } catch (e: Exception) {
                Timber.tag("ObjectDetailViewModel").e(e, "Error converting deep sky object at index $index")
                null
            }
        }
        _uiState.update {
            it.copy(
                constellationDeepSkyItems = items,
                isConstellationDeepSkyLoading = false,
            )
        }
    } catch (e: Exception) {
        Timber.tag("ObjectDetailViewModel").e(e, "Failed to load constellation deep sky for $constellationCode")
        // On failure, any previously loaded items stay in the state.
        _uiState.update { it.copy(isConstellationDeepSkyLoading = false) }
    }
}

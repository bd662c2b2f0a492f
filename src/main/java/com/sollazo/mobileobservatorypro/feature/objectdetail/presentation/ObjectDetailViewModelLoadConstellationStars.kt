/*
 * Loads the stars of one constellation and publishes them as list items on the UI state. It first
 * raises the loading flag, then requires a date position, fetches the stars and reads the ids held
 * in favorite lists once. Each star is cached in starCache and converted to an ObjectListItem. A
 * star that fails to convert is logged and skipped. Whether the load succeeds or fails, the
 * loading flag is cleared at the end.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import com.sollazo.mobileobservatorypro.StarConstellationList
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem
import kotlinx.coroutines.flow.update
import timber.log.Timber

/** Loads the stars belonging to one constellation onto the state, converted to list items. */
internal suspend fun ObjectDetailViewModel.loadConstellationStars(constellationId: String) {
        // The flag is raised before any work, and both the success path and the outer catch clear
        // it, so a failure never leaves the UI stuck loading.
        _uiState.update { state ->
            state.copy(
                isLoadingConstellationStars = true,
            )
        }
        // This outer catch covers a null datePosition, a failed star fetch and a failed DAO read.
        try {
            // A date position is required
            datePosition
                ?: throw IllegalStateException("DatePosition is null")

            val locationResult =
                StarConstellationList.getConstellationStars(context, constellationId)

            // The ids are read into a set once, so each star's favorite check is a set lookup
            // rather than a query.
            val allObjectIdsInLists =
                favoriteListsRepository.favoriteListDao
                    .getAllObjectIds()
                    .toSet()
            val listItems = mutableListOf<ObjectListItem>()
            // The index is part of each item id, so a star id that appears twice still gets
            // distinct ids; for example, star id "abc" at index 2 gives "abc_2".
            locationResult.forEachIndexed { index, star ->
                try {
                    val starId = star.basis.id
                    val objectType =
                        try {
                            // If the type-name lookup throws, the star's runtime class simple name
                            // is used instead.
                            star.basis.getTypeName(context)
                        } catch (e: Exception) {
                            star::class.java.simpleName
                        }

                    // Cache the star by its id
                    starCache[starId] = star

                    listItems.add(
                        com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem(
                            id = "${starId}_$index",
                            objectId = starId,
                            displayName = star.getDisplayName(context),
                            subtitle = star.getExtraInfo(context),
                            magnitude =
                                star.getBrightnessLevel(context),
                            objectTypeString = objectType,
                            needsDynamicIcon = false,
                            isFavorite = allObjectIdsInLists.contains(starId),
                            dateFormats = dateFormats,
                        )
                    )
                } catch (e: Exception) {
                    // Only this star is dropped and the loop goes on; if the failure comes after
                    // the cache write, the star stays in starCache without a list item.
                    Timber
                        .tag("ObjectDetailViewModel")
                        .e(e, "Error converting star at index $index")
                }
            }

            // The whole list is replaced rather than appended to.
            _uiState.update { state ->
                state.copy(
                    constellationStars = listItems,
                    isLoadingConstellationStars = false,
                )
            }
        } catch (e: Exception) {
            Timber
                .tag("ObjectDetailViewModel")
                .e(e, "Failed to load constellation stars for $constellationId")
            // On failure, constellationStars keeps whatever value it held before.
            _uiState.update { state ->
                state.copy(
                    isLoadingConstellationStars = false,
                )
            }
        }
    }

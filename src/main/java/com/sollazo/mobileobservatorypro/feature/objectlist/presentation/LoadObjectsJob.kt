/*
 * Reloads the object list for the list type currently in the UI state and publishes it. It fetches
 * items through getObjectsForListTypeUseCase and refills the shared objectCache with their
 * celestial objects. It then looks up favorite status for every item concurrently and merges the
 * flags into copies. Finally it writes the list with an incremented reloadGeneration and calls
 * applyFilter. A result that carries an error message empties the lists and cache instead.
 * Cancellation is rethrown, and any other exception becomes an error string in the state.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.update

/**
 * showLoading only decides whether isFiltering is raised at the start. Every exit path that
 * updates the state resets it to false.
 */
class LoadObjectsJob(private val viewModel: ObjectListViewModel, private val showLoading: Boolean) {
    suspend fun run(coroutineScope: CoroutineScope) {
        val objectCache = viewModel.objectCache
        val _uiState = viewModel.mutableUiState
        // The CancellationException branch must stay before the generic Exception branch.
        // Otherwise a cancelled load would be swallowed and shown as a load failure instead of
        // stopping the coroutine.
        try {
            val currentType = _uiState.value.objectListType
            timber.log.Timber.tag("ObjectListViewModel").d("Loading objects for type: ${currentType::class.java.simpleName} (showLoading=${showLoading})")

            if (showLoading) {
                _uiState.update { it.copy(isFiltering = true, isFirstLoad = false) }
            }

            // Keep a copy of the current position, if there is one
            val currentPos = viewModel.jdPositionManager.getDatePositionCopy()
            // currentPosition is overwritten only when the manager returns a position. On null,
            // the previously stored position stays.
            if (currentPos != null) {
                viewModel.currentPosition = currentPos.copy()
            }

            // Use GetObjectsForListTypeUseCase
            timber.log.Timber.tag("ObjectListViewModel").d("Loading objects from GetObjectsForListTypeUseCase")
            val loadResult = viewModel.getObjectsForListTypeUseCase(currentType)

            // On an error result the cache and both lists are emptied, so no stale objects remain
            // next to the message. The early return skips the favorites lookup, the generation
            // bump and applyFilter.
            if (loadResult.errorMessage!=null) {
                objectCache.clear()
                _uiState.update {
                    it.copy(
                        objects = emptyList(),
                        originalObjects = emptyList(),
                        isFiltering = false,
                        isFirstLoad = false,
                        error = loadResult.errorMessage
                    )
                }
                return
            }

            val objects = loadResult.items

            // Cache celestial objects for ephemeris computation
            objectCache.clear()
            // The cache is replaced wholesale, cleared and then refilled, so it only ever holds
            // this load's celestial objects.
            objectCache.putAll(loadResult.celestialObjectMap)
            timber.log.Timber.tag("ObjectListViewModel").d("\u2705 Cached ${objectCache.size} celestial objects for ephemeris computation")

            // Fetch favorite status for all objects in parallel
            val favoriteChecks = objects.map { obj ->
                coroutineScope.async {
                    val objId = obj.cacheId
                    objId to viewModel.favoriteObjectsRepository.isFavorite(objId)
                }
            }
            // The map is keyed by cacheId. If two items share an id, the later lookup's result
            // wins.
            val favoriteStatuses = favoriteChecks.awaitAll().toMap()

            // Create new list with updated isFavorite status
            val sessionObjectsWithFavorites = objects.map { obj ->
                obj.copy(isFavorite = favoriteStatuses[obj.cacheId] ?: false)
            }
            timber.log.Timber.tag("ObjectListViewModel").d("Loaded ${sessionObjectsWithFavorites.size} objects for ${currentType::class.java.simpleName}")

            // Debug: Log first 5 object cacheIds
            timber.log.Timber.tag("ObjectListViewModel").d("First 5 object cacheIds: ${sessionObjectsWithFavorites.take(5).map { it.cacheId }.joinToString(", ")}")

            // Increment the reload generation counter
            val oldGen = _uiState.value.reloadGeneration
            // The generation grows by one per successful load, for example 4 becomes 5. The error
            // paths leave it unchanged.
            val newGen = oldGen + 1
            timber.log.Timber.tag("ObjectListViewModel").d("\ud83d\udce6 loadObjects() incrementing reloadGeneration from $oldGen to $newGen")

            // objects and originalObjects both receive the same unfiltered list. applyFilter is
            // called only after this update has been written.
            _uiState.update {
                it.copy(
                    objects = sessionObjectsWithFavorites,
                    originalObjects = sessionObjectsWithFavorites,
                    isFiltering = false,
                    isFirstLoad = false,
                    noticeMessage = loadResult.noticeMessage,
                    skyAreaSearchCriteria = loadResult.skyAreaSearchCriteria,
                    skyAreaSearchStats = loadResult.skyAreaSearchStats,
                    reloadGeneration = newGen
                )
            }

            timber.log.Timber.tag("ObjectListViewModel").d("\ud83d\udce6 loadObjects() completed, state updated with gen=${newGen}")

            // Apply filter settings to the newly loaded objects
            viewModel.applyFilter()
        } catch (e: CancellationException) {
            timber.log.Timber.tag("ObjectListViewModel").d("Load objects cancelled")
            throw e  // Rethrow to propagate cancellation
        } catch (e: Exception) {
            timber.log.Timber.tag("ObjectListViewModel").e(e, "Failed to load objects")
            // A thrown failure sets only the flags and the error text, so the object lists keep
            // their previous contents. The cache may already be cleared or refilled by this point.
            _uiState.update {
                it.copy(
                    isFiltering = false,
                    isFirstLoad = false,
                    error = "Failed to load objects: ${e.message}"
                )
            }
        }
    }
}

/*
 * Renders one row of a reorderable lazy list of favorite locations. Called as a composable lambda
 * with the item scope and index, it looks up the location and wraps it in ReorderableItem under a
 * key built from its name and coordinates. It then passes every captured callback, the horizon
 * flag and the reorderable scope on to ReorderableFavoritesItemDetail.
 */
package com.sollazo.feature.location.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.hapticfeedback.HapticFeedback
import com.sollazo.feature.location.domain.model.UserLocation
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

internal class ReorderableFavoritesItemContent(
    private val locations: List<UserLocation>,
    private val reorderState: ReorderableLazyListState,
    private val hapticFeedback: HapticFeedback,
    private val onSelect: (UserLocation) -> Unit,
    private val onEdit: (UserLocation) -> Unit,
    private val onDelete: (UserLocation) -> Unit,
    private val onSetDefault: (UserLocation) -> Unit,
    private val onToggleFavorite: (UserLocation) -> Unit,
    private val onShare: (UserLocation) -> Unit,
    private val isHorizonEnabled: Boolean,
    private val onRename: (UserLocation) -> Unit,
    private val onShowOnMap: (UserLocation) -> Unit,
    private val onDuplicate: (UserLocation) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index must lie within locations, or the lookup throws IndexOutOfBoundsException.
        val location = locations[index]
        // For example, name "Home" at 1.5, 2.0 gives "Home_1.5_2.0". The key depends only on these
        // three fields, so it follows the row across reorders while they stay unchanged.
        val stableKey = "${location.name}_${location.latitude}_${location.longitude}"

        // Registers the row with reorderState under stableKey so that drag handling can track it.
        scope.ReorderableItem(
            state = reorderState,
            key = stableKey
        ) {
            // The reorderable item scope is passed on as extendedScope so the detail composable
            // can use it.
            ReorderableFavoritesItemDetail(
                hapticFeedback = hapticFeedback,
                location = location,
                onSelect = onSelect,
                onEdit = onEdit,
                onDelete = onDelete,
                onSetDefault = onSetDefault,
                onToggleFavorite = onToggleFavorite,
                onShare = onShare,
                isHorizonEnabled = isHorizonEnabled,
                onRename = onRename,
                onShowOnMap = onShowOnMap,
                onDuplicate = onDuplicate,
                extendedScope = this
            )
        }
    }
}

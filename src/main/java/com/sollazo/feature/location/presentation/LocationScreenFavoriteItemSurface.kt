/*
 * Draws one favorite location row inside a reorderable list, holding the row's location and
 * callbacks and forwarding them to LocationListItem. The caller invokes it with the item scope and
 * a dragging flag. A long press on the row starts a drag with haptic feedback, and while dragging
 * the row's shadow and horizontal inset animate up.
 */
package com.sollazo.feature.location.presentation

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.unit.dp
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.location.presentation.components.LocationListItem
import sh.calvin.reorderable.ReorderableCollectionItemScope

class LocationScreenFavoriteItemSurface(
    private val hapticFeedback: HapticFeedback,
    private val location: UserLocation,
    private val onSelect: (UserLocation) -> Unit,
    private val onEdit: (UserLocation) -> Unit,
    private val onShowOnMap: (UserLocation) -> Unit,
    private val onShowHorizon: (UserLocation) -> Unit,
    private val onSetHome: (UserLocation) -> Unit,
    private val isSelected: (UserLocation) -> Boolean,
    private val isFavorite: Boolean,
    private val onOpenMenu: (UserLocation) -> Unit,
    private val onMoveUp: (UserLocation) -> Unit,
    private val onMoveDown: (UserLocation) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: ReorderableCollectionItemScope,
        isDragging: Boolean
    ) {
        // Shadow animates to 8dp while the row is dragged and back to 2dp at rest.
        val elevation by animateDpAsState(
            targetValue = if (isDragging) 8.dp else 2.dp,
            label = "elevation"
        )
        // Used as horizontal padding on the Surface: 2dp on each side while dragging, 0dp at rest.
        val scale by animateDpAsState(
            targetValue = if (isDragging) 2.dp else 0.dp,
            label = "scale"
        )
        // Remembered per HapticFeedback instance so the same lambdas are passed on each
        // recomposition; drag start plays a long-press haptic and drag end a gesture-end one.
        val onDragStarted: (Offset) -> Unit = remember(hapticFeedback) {
            { _: Offset -> hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress) }
        }
        val onDragStopped: () -> Unit = remember(hapticFeedback) {
            { hapticFeedback.performHapticFeedback(HapticFeedbackType.GestureEnd) }
        }
        // longPressDraggableHandle is an extension available only in the reorderable item scope,
        // so it is built inside with(scope); the whole Box becomes the drag handle.
        val reorderModifier = with(scope) {
            Modifier.longPressDraggableHandle(
                onDragStarted = onDragStarted,
                onDragStopped = onDragStopped
            )
        }
        Box(modifier = reorderModifier) {
            Surface(
                modifier = Modifier.padding(horizontal = scale),
                shape = MaterialTheme.shapes.medium,
                shadowElevation = elevation
            ) {
                // isSelected is evaluated against this location on every recomposition; the row
                // always shows a drag handle and is never marked as the current location.
                LocationListItem(
                    location = location,
                    isSelected = isSelected(location),
                    onSelect = onSelect,
                    showDragHandle = true,
                    onEdit = onEdit,
                    onShowMap = onShowOnMap,
                    onShowHorizon = onShowHorizon,
                    onSetHome = onSetHome,
                    isFavorite = isFavorite,
                    isCurrentLocation = false,
                    onOpenMenu = onOpenMenu,
                    onMoveUp = onMoveUp,
                    onMoveDown = onMoveDown
                )
            }
        }
    }
}

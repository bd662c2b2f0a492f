/*
 * Renders one menu grid tile as column content: a centred MenuTile and, in edit mode, a delete
 * button and a drag handle layered over it inside the same Box. All data arrives through the
 * constructor, so invoke only reads captured values, and the ColumnScope receiver goes unused. The
 * drag handle hooks into the reorderable library's item scope. A drag start plays long-press
 * haptics and reports the item through onLongPress. A drag stop plays gesture-end haptics and
 * calls onDragEnd, matching the long-press and drag-end adapters.
 */
package com.sollazo.feature.menu.presentation.components

import android.graphics.Bitmap
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.DragHandle
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import com.sollazo.domain.model.CelestialObjectInfo
import com.sollazo.feature.menu.domain.model.MenuItem
import com.sollazo.feature.menu.domain.model.MenuNavigationAction
import sh.calvin.reorderable.ReorderableCollectionItemScope

private class MenuGridTileContent(
    private val infoProvider: (MenuItem) -> CelestialObjectInfo,
    private val item: MenuItem,
    private val index: Int,
    private val showPadding: Boolean,
    private val bitmap: Bitmap?,
    private val isDimmed: Boolean,
    private val isEditing: Boolean,
    private val onDelete: (MenuItem) -> Unit,
    private val reorderScope: ReorderableCollectionItemScope,
    private val interactionSource: MutableInteractionSource,
    private val haptic: HapticFeedback,
    private val onLongPress: (MenuItem) -> Unit,
    private val onDragEnd: () -> Unit,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The tile's own click does nothing here. showPadding drives both the 2dp padding and
            // fillHeight. downloadsTileIndex is this grid index only for a ShowDialog action whose
            // dialogType is "downloads", and null otherwise; for example, such an item at index 3
            // gets 3, and every other item gets null.
            MenuTile(
                item = item,
                modifier = if (showPadding) Modifier.padding(2.dp) else Modifier,
                downloadsTileIndex =
                    (item.navigationAction as? MenuNavigationAction.ShowDialog)
                        ?.takeIf { it.dialogType == "downloads" }
                        ?.let { index },
                objectInfo = infoProvider(item),
                initialBitmap = bitmap,
                fillHeight = showPadding,
                isDimmed = isDimmed,
                onClick = {},
            )
            // The edit controls are composed only while isEditing is true, so the delete button
            // and the handle disappear, together with their input handling, once editing ends.
            if (isEditing) {
                // The delete button is centred over the tile at 28dp with a null content
                // description, so it adds no spoken label of its own.
                IconButton(
                    onClick = { onDelete(item) },
                    modifier =
                        Modifier
                            .align(Alignment.Center)
                            .padding(2.dp)
                            .size(28.dp),
                    content = { Icon(imageVector = Icons.Rounded.Close, contentDescription = null) },
                )
                // draggableHandle is a member of ReorderableCollectionItemScope, so it can only be
                // reached inside this with block. The handle sits at the top end. Because its
                // semantics are cleared after draggableHandle, its Reorder content description is
                // never exposed to accessibility services.
                with(reorderScope) {
                    Icon(
                        imageVector = Icons.Rounded.DragHandle,
                        contentDescription = "Reorder",
                        modifier =
                            Modifier
                                .clickable { }
                                .align(Alignment.TopEnd)
                                .padding(4.dp)
                                .draggableHandle(
                                    interactionSource = interactionSource,
                                    onDragStarted = {
                                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                        onLongPress(item)
                                    },
                                    onDragStopped = {
                                        haptic.performHapticFeedback(HapticFeedbackType.GestureEnd)
                                        onDragEnd()
                                    },
                                )
                                // Replaces the handle's own semantics with none
                                .clearAndSetSemantics { },
                    )
                }
            }
        }
    }

}

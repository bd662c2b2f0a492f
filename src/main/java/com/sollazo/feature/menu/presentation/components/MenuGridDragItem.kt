/*
 * Renders one tile of a reorderable menu grid as a Card whose scale and elevation spring upward
 * while the reorder library reports the tile as dragged. Callbacks and item data are fixed in the
 * constructor, and the reorderable collection calls invoke with its item scope and the dragging
 * flag. Tiles that are not fixed get two handles from that scope: a long-press handle on the whole
 * card, and a plain handle passed to the inner frame as its touch-exclusion modifier.
 * Accessibility custom actions allow reordering without gestures, and the shared pendingState flag
 * gates them so that no further actions are offered while it is true.
 */
package com.sollazo.feature.menu.presentation.components

import android.graphics.Bitmap
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.sollazo.feature.menu.domain.model.MenuItem
import com.sollazo.feature.menu.domain.model.MenuNavigationAction
import kotlin.math.abs
import sh.calvin.reorderable.ReorderableCollectionItemScope

/**
 * Content of a reorderable menu grid item: a card that scales up and gains
 * elevation while it is being dragged.
 */
internal class MenuGridDragItem(
    private val isFixed: Boolean,
    private val haptic: HapticFeedback,
    private val onLongPress: (MenuItem) -> Unit,
    private val item: MenuItem,
    private val onDragStart: () -> Unit,
    private val index: Int,
    private val onMoveTo: (Int, Boolean) -> Unit,
    private val onClick: (MenuItem) -> Unit,
    private val pendingState: MutableState<Boolean>,
    private val onDrop: (MenuItem) -> Unit,
    private val columnCount: Int,
    private val bitmap: Bitmap?,
    private val showEditIndicator: Boolean,
    private val onSelect: (MenuItem) -> Unit
) : @Composable ReorderableCollectionItemScope.(Boolean) -> Unit {
    /**
     * The scope is an explicit parameter because the class implements the extension function type,
     * so the handle modifiers below are built inside with(scope).
     */
    @Composable
    override fun invoke(
        scope: ReorderableCollectionItemScope,
        isDragging: Boolean,
    ) {
        // Remembered once and shared by the Card and the inner draggable handle, so both report
        // into the same interaction stream.
        val interactionSource = remember { MutableInteractionSource() }
        // Springs between 1 and 1.06, so a dragged tile grows by six percent; the elevation below
        // uses the same spring stiffness of 300.
        val dragScale by animateFloatAsState(
            targetValue = if (isDragging) 1.06f else 1f,
            animationSpec = spring(stiffness = 300f),
            label = "dragScale",
        )
        // Springs from 0 to 16 dp while dragged and back to 0, and feeds the Card's default
        // elevation.
        val dragElevation by animateDpAsState(
            targetValue = if (isDragging) 16.dp else 0.dp,
            animationSpec = spring(stiffness = 300f),
            label = "dragElevation",
        )
        // A graphics layer is added only while the scale is more than 0.001 away from 1; for
        // example, 1.0004 near the end of the return spring counts as rest, and the plain Modifier
        // is used.
        val scaleModifier: Modifier =
            if (abs(dragScale - 1f) > 0.001f) {
                Modifier.graphicsLayer {
                    scaleX = dragScale
                    scaleY = dragScale
                }
            } else {
                Modifier
            }
        // Fixed items get no drag handle.
        val dragHandleModifier: Modifier =
            if (!isFixed) {
                // with(scope) is needed because longPressDraggableHandle is an extension that
                // exists only on the reorderable item scope.
                with(scope) {
                    // A long press starts the drag with threshold haptics and then onLongPress
                    // with this item; when the drag stops, end haptics fire and then onDragStart
                    // is called.
                    Modifier.longPressDraggableHandle(
                        onDragStarted = {
                            haptic.performHapticFeedback(HapticFeedbackType.GestureThresholdActivate)
                            onLongPress(item)
                        },
                        onDragStopped = {
                            haptic.performHapticFeedback(HapticFeedbackType.GestureEnd)
                            onDragStart()
                        },
                    )
                }
            } else {
                Modifier
            }
        // A square, full-width tile. Scale comes before the drag handle in the chain, and the test
        // tag and semantics are appended after this base.
        val positioned = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .then(scaleModifier)
            .then(dragHandleModifier)
        // Builds a test-tag suffix from the route, dialog type or action string, and falls back to
        // the item id for other navigation kinds. Each run of characters outside letters, digits
        // and underscore becomes one underscore, so "menu/edit-items" gives "menu_edit_items".
        val navigationTag =
            when (val nav = item.navigationAction) {
                is MenuNavigationAction.ComposeDestination -> nav.route
                is MenuNavigationAction.ShowDialog -> nav.dialogType
                is MenuNavigationAction.ExternalAction -> nav.action
                else -> item.id.toString()
            }.replace(Regex("[^A-Za-z0-9_]+"), "_")
        // The click lambda is remembered per onClick and item, so the Card gets the same instance
        // across recompositions until either one changes.
        Card(
            onClick = remember(onClick, item) { { onClick(item) } },
            modifier =
                positioned
                    .testTag("MenuGrid_Item_$navigationTag")
                    // Semantics for reorder actions.
                    .semantics {
                        // While a move is pending, no custom actions are assigned, so an
                        // accessibility service sees none until pendingState is false again.
                        if (!pendingState.value) {
                            customActions =
                                listOf(
                                    CustomAccessibilityAction(label = "Παραγγελία") {
                                        // Sets the pending flag before requesting the move. It
                                        // targets the current index and passes true as the second
                                        // argument, while the other four actions pass false.
                                        pendingState.value = true
                                        onMoveTo(index, true)
                                        true
                                    },
                                    CustomAccessibilityAction(label = "Πάνω") {
                                        // The flag is checked again inside the action because the
                                        // list was built while the flag was false, and the action
                                        // may run again before the semantics are recomputed.
                                        if (!pendingState.value) {
                                            pendingState.value = true
                                            // Moving up from index 0 stays at 0 because of
                                            // coerceAtLeast; the downward move passes index + 1
                                            // without a bound.
                                            onMoveTo((index - 1).coerceAtLeast(0), false)
                                        }
                                        // Returns true even when the flag blocked the move, so the
                                        // action is reported as handled.
                                        true
                                    },
                                    CustomAccessibilityAction(label = "Κάτω") {
                                        if (!pendingState.value) {
                                            pendingState.value = true
                                            onMoveTo(index + 1, false)
                                        }
                                        true
                                    },
                                    CustomAccessibilityAction(label = "Αρχή") {
                                        if (!pendingState.value) {
                                            pendingState.value = true
                                            onMoveTo(0, false)
                                        }
                                        true
                                    },
                                    CustomAccessibilityAction(label = "Τέλος") {
                                        if (!pendingState.value) {
                                            pendingState.value = true
                                            // Passes Int.MAX_VALUE as the target, so the final
                                            // position depends on how onMoveTo bounds indexes past
                                            // the end of the list.
                                            val last = Int.MAX_VALUE
                                            onMoveTo(last, false)
                                        }
                                        true
                                    },
                                )
                        }
                    },
            elevation =
                CardDefaults.cardElevation(defaultElevation = dragElevation),
            interactionSource = interactionSource,
        ) {
            // The inner frame gets the dragging flag, isFixed as its frozen flag, and start and
            // end callbacks. Start gives threshold haptics and then onLongPress; end calls onDrop
            // before the end haptics.
            OverviewMenuTileSharedTransitionFrame(
                item = item,
                modifier = Modifier.fillMaxSize(),
                onSelect = onSelect,
                bitmap = bitmap,
                columnCount = columnCount,
                showEditIndicator = showEditIndicator,
                dragging = isDragging,
                frozen = isFixed,
                onStartDrag = {
                    haptic.performHapticFeedback(HapticFeedbackType.GestureThresholdActivate)
                    onLongPress(item)
                },
                onEndDrag = {
                    onDrop(item)
                    haptic.performHapticFeedback(HapticFeedbackType.GestureEnd)
                },
                touchExclusionModifier =
                    with(scope) {
                        // For fixed items this handle is disabled rather than left out, so the
                        // frame always receives a modifier. Its start fires haptics and
                        // onDragStart, and it shares the Card's interaction source.
                        Modifier.draggableHandle(
                            enabled = !isFixed,
                            interactionSource = interactionSource,
                            onDragStarted = {
                                haptic.performHapticFeedback(HapticFeedbackType.GestureThresholdActivate)
                                onDragStart()
                            },
                        )
                    },
            )
        }
    }
}

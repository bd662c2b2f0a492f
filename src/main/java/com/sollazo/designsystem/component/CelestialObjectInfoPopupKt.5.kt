package com.sollazo.designsystem.component

import android.graphics.Bitmap
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.roundToInt

val InfoLines = listOf(
    "Alt: 45.2\u00b0  Az: 180.5\u00b0 (S)", "Magnitude: -2.5", "Distance: 5.2 AU",
    "Rise: 18:34  Transit: 23:12  Set: 03:50", "Constellation: Sagittarius",
)

/**
 * A highlighted sample is drawn full size and above the horizon; otherwise it is small and below.
 */
@Composable
private fun SampleCelestialObjectInfoPopup(isLandscape: Boolean, isExpanded: Boolean = false, isHighlighted: Boolean = true) {
    CelestialObjectInfoPopup(
        title = "Jupiter", bitmap = null, content = InfoLines,
        isVisible = true, isLandscape = isLandscape, isSmall = !isHighlighted, autoSize = false, showBackground = true,
        isExpanded = isExpanded, onTap = {}, onSwipeRight = {}, onSwipeLeft = {}, onTitleTap = {},
        onSwipeUpForImage = {}, onSwipeDownClose = {}, onDoubleSwipeUp = {}, onDoubleSwipeDown = {},
        subtitle = "Planet", caption = "The brightest planet after Venus tonight, with its four Galilean moons visible in small telescopes.",
        onRecenter = {}, onSwipeUpForSecondCarouselPage = {}, onSwipeDownForFirstCarouselPage = {},
        isAboveHorizon = isHighlighted
    )
}

@Composable
private fun TopInstrumentStripPopup(
    spec: CelestialObjectPopupLayoutSpec,
    title: String,
    bitmap: Bitmap?,
    content: @Composable () -> Unit,
    index: Int,
    isVisible: Boolean,
    subtitle: String,
    caption: String,
    items: List<String>,
    magnifyAtStart: Boolean,
    magnifyAtEnd: Boolean,
    stripDisplaysMainView: Boolean,
    magnifierDragging: Boolean,
    canViewaAtTime: Boolean,
    showMainViewBigger: Boolean,
    flipIsBelowMainDuration: Boolean,
    bounceTap: Boolean,
    bounceSelected: Boolean,
    bounceTimeShown: Boolean,
    bounceOverallShown: Boolean,
    holdBouncingIfNotDone: Boolean,
    doubleBounceKey: Boolean,
    magnifierDrag: Float,
    onMagnifierDrag: (Float) -> Unit,
    activeMarkerProgress: Float,
    onLongPress: () -> Unit,
    onClickSetUseTextPatch: () -> Unit,
    onUseCurrentTime: () -> Unit,
    stateLabel: String,
    onFavLeftTap: () -> Unit,
    onToggleMagnifierInsideStripDownwards: () -> Unit,
    onToggleMagnifierInsideStrip: () -> Unit,
    onRecenter: () -> Unit,
    onClearFilterAndSelection: () -> Unit,
    onFadeOut: () -> Unit,
    onShowTextPatches: () -> Unit,
    onFav1Tap: () -> Unit,
    onFav2Tap: () -> Unit,
    progressBarNotCompleted: Boolean,
    showCompletionTextExpBelow: Boolean,
    showCompletionTextExpAbove: Boolean,
    enableStates: Boolean,
    triggerHardHaptic: (() -> Unit) -> Unit,
    triggerSoftHaptic: (() -> Unit) -> Unit,
    triggerClickHaptic: (() -> Unit) -> Unit,
    triggerLongPressHaptic: (() -> Unit) -> Unit,
    onNoState: () -> Unit,
    onChangeState: () -> Unit,
    onSettings: () -> Unit,
    onSearch: () -> Unit,
    showImageFullscreen: Boolean,
    showImageDifferent: Boolean,
    onCustomRecenter: () -> Unit,
    hideClickDrag: Boolean,
) {
    // Only ordinals 0 and 1 of the anchor side are mapped, to start and end; any other constant
    // throws NoWhenBranchMatchedException.
    val alignment = when (spec.anchorSide.ordinal) {
        0 -> Alignment.CenterStart
        1 -> Alignment.CenterEnd
        else -> throw NoWhenBranchMatchedException()
    }

    val maxHeight = spec.maxHeightDp
    // A null maxHeightDp leaves the height uncapped; the width fills the available space either
    // way.
    val modifier: Modifier = if (maxHeight != null) {
        Modifier.heightIn(max = maxHeight.dp).fillMaxWidth()
    } else {
        Modifier.fillMaxWidth()
    }

    // The outer box fills the screen so the alignment can pin the strip to the start or end edge,
    // centred vertically.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = alignment) {
        // The strip is inset on the end by the start padding plus the extra end padding
        val stripModifier = Modifier
            .padding(
                start = spec.startPadding.dp,
                top = spec.topPadding.dp,
                end = (spec.startPadding + spec.extraEndPadding).dp
            )
            .then(modifier)
            .offset { IntOffset(magnifierDrag.roundToInt(), 0) }
        // The caller holds the offset; each delta is added to the last magnifierDrag it passed in,
        // e.g. 12.4 + 3.0 reports 15.4. The strip is then drawn at the rounded value, 15 px.
        val dragState = rememberDraggableState { delta -> onMagnifierDrag(magnifierDrag + delta) }

        // When the drag stops, an offset past activeMarkerProgress in either direction calls
        // onLongPress and leaves the offset as it is; otherwise the offset returns to 0. With a
        // threshold of 40, a drag of -55 triggers it and one of 30 snaps back.
        TopStripSurface(
            spec,
            stripDisplaysMainView,
            stripModifier.draggable(
                state = dragState,
                orientation = Orientation.Horizontal,
                onDragStopped = {
                    if (abs(magnifierDrag) > activeMarkerProgress) onLongPress() else onMagnifierDrag(0f)
                }
            ),
            onClearFilterAndSelection,
            stateLabel
        ) {
            // Every value and callback is passed through to the content in positional order, so
            // the argument order must match its parameter list.
            TopStripPopupContent(
                stripDisplaysMainView, caption, hideClickDrag, title, bitmap, content, index, isVisible,
                subtitle, items, magnifyAtStart, magnifyAtEnd, magnifierDragging, doubleBounceKey,
                onFavLeftTap, onClickSetUseTextPatch, onNoState, canViewaAtTime, showMainViewBigger,
                flipIsBelowMainDuration, bounceTap, bounceSelected, bounceTimeShown, bounceOverallShown,
                holdBouncingIfNotDone, onUseCurrentTime, onToggleMagnifierInsideStripDownwards,
                onToggleMagnifierInsideStrip, onRecenter, onFadeOut, onShowTextPatches, onFav1Tap, onFav2Tap,
                progressBarNotCompleted, showCompletionTextExpBelow, showCompletionTextExpAbove, enableStates,
                triggerHardHaptic, triggerSoftHaptic, triggerClickHaptic, triggerLongPressHaptic,
                onChangeState, onSettings, onSearch, showImageFullscreen, showImageDifferent, onCustomRecenter
            )
        }
    }
}

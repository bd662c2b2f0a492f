package com.sollazo.designsystem.component

import android.content.res.Configuration
import android.graphics.Bitmap
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sollazo.mobileobservatory.R

internal val InfoLines = listOf(
    "Alt: 45.2°  Az: 180.5° (S)",
    "Magnitude: -2.5",
    "Distance: 5.2 AU",
    "Rise: 18:34  Transit: 23:12  Set: 03:50",
    "Constellation: Sagittarius",
)

@Composable
fun CelestialObjectInfoPopup(
    title: String,
    image: Bitmap?,
    infoLines: List<String>,
    isVisible: Boolean,
    isLoading: Boolean,
    isExpanded: Boolean,
    isPinned: Boolean,
    isFavorite: Boolean,
    isSelected: Boolean,
    onDetails: () -> Unit,
    onShare: () -> Unit,
    onClose: () -> Unit,
    onRefresh: () -> Unit,
    onSelect: () -> Unit,
    onPin: () -> Unit,
    onFavorite: () -> Unit,
    onUnpin: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String = "",
    objectTypeLabel: String? = null,
    imageRes: Int = 0,
    enableImageDetail: Boolean = false,
    showImage: Boolean = true,
    canRefresh: Boolean = true,
    canEdit: Boolean = true,
    onExpand: () -> Unit = {},
    onDismiss: () -> Unit = {},
    onEdit: () -> Unit = {},
    onAction: () -> Unit = {},
    onCopy: () -> Unit = {},
    onCollapse: () -> Unit = {},
    showActions: Boolean = true,
    showFacts: Boolean = true,
    isEnabled: Boolean = true,
    onSwipeStart: (onSwipe: () -> Unit) -> Unit = {},
    onSwipeEnd: (onSwipe: () -> Unit) -> Unit = {},
    onSwipeMove: (onSwipe: () -> Unit) -> Unit = {},
    detailImage: Bitmap? = null,
    showFooter: Boolean = true,
    onImageClick: () -> Unit = {},
    onImageDetailDismiss: () -> Unit = {},
    onFooterClick: () -> Unit = {},
    onFooterLongPress: () -> Unit = {},
    onHeaderClick: () -> Unit = {},
    onHeaderLongPress: () -> Unit = {},
    showHeaderActions: Boolean = true,
    showBodyActions: Boolean = true,
    onBodyClick: (() -> Unit)? = null,
    isHighlighted: Boolean = false,
    showDivider: Boolean = false,
    onDividerClick: () -> Unit = {},
    showClose: Boolean = true,
    onSwipeDismiss: (onSwipe: () -> Unit) -> Unit = {},
    showInfoLines: Boolean = true,
    isCompactHeader: Boolean = false,
    extraContent: @Composable (() -> Unit)? = null,
) {
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    // Any width class other than Compact counts as wide, so every larger class shares one layout.
    val isWide = LocalMOAdaptiveInfo.current.widthClass != MOWindowWidthClass.Compact
    // Values depend on two flags. A wide portrait window gets 16, 0, 0, 8, 104, 420, 560 and End.
    // A compact portrait window gets 0, 0, 0, 0, 104, 260, null and Center.
    val layoutSpec = CelestialObjectPopupLayoutSpec(
        CelestialObjectPopupLayoutMode.TopStrip,
        if (isWide) 16 else 0,
        if (isLandscape) 104 else 0,
        0,
        if (isWide) 8 else 0,
        if (isLandscape) 88 else 104,
        when {
            isWide && isLandscape -> 320
            isWide -> 420
            isLandscape -> 220
            else -> 260
        },
        if (isWide) 560 else null,
        if (isWide) CelestialObjectPopupHorizontalAlignment.End else CelestialObjectPopupHorizontalAlignment.Center,
    )
    // Held outside AnimatedVisibility, so the drag offset is kept when the content exits and later
    // re-enters.
    val dragOffsetY = remember { mutableFloatStateOf(0f) }
    var showImageDetail by remember { mutableStateOf(false) }

    // Opens the full-screen image when allowed and an image is available, otherwise forwards the click.
    val openImageDetail: () -> Unit = {
        if (enableImageDetail && (image != null || imageRes != 0)) {
            showImageDetail = true
        } else {
            onImageClick()
        }
    }
    // Each wrapped action calls onDismiss before its own callback, so the popup is told to close
    // before the action runs. onDismiss defaults to a no-op, in which case only the action runs.
    val refreshAction: () -> Unit = { onDismiss(); onRefresh() }
    val selectAction: () -> Unit = { onDismiss(); onSelect() }
    val pinAction: () -> Unit = { onDismiss(); onPin() }
    val favoriteAction: () -> Unit = { onDismiss(); onFavorite() }

    val viewDetailsLabel = stringResource(R.string.ViewDetails)
    val transitionTarget = PopupObjectVisualTransitionTarget(title, subtitle)
    val enterTransition = fadeIn(animationSpec = tween(durationMillis = 180))
    // The exit fade (140 ms) is shorter than the enter fade (180 ms).
    val exitTransition = fadeOut(animationSpec = tween(durationMillis = 140))

    AnimatedVisibility(
        visible = isVisible,
        modifier = modifier,
        enter = enterTransition,
        exit = exitTransition,
    ) {
        // this passes the AnimatedVisibility scope down to the content.
        CelestialObjectPopupContent(
            transitionTarget,
            layoutSpec,
            image,
            extraContent,
            imageRes,
            enableImageDetail,
            objectTypeLabel,
            infoLines,
            showInfoLines,
            isCompactHeader,
            isLoading,
            isExpanded,
            isPinned,
            isFavorite,
            showImage,
            canRefresh,
            canEdit,
            isHighlighted,
            showDivider,
            isSelected,
            showFooter,
            150.dp,
            onExpand,
            onShare,
            onDividerClick,
            viewDetailsLabel,
            onDetails,
            refreshAction,
            selectAction,
            pinAction,
            favoriteAction,
            onEdit,
            onAction,
            onCopy,
            onCollapse,
            showActions,
            showFacts,
            isEnabled,
            showClose,
            onSwipeStart,
            onSwipeEnd,
            onSwipeMove,
            onSwipeDismiss,
            openImageDetail,
            onFooterLongPress,
            onHeaderClick,
            onHeaderLongPress,
            showHeaderActions,
            showBodyActions,
            onBodyClick,
            isLandscape,
            dragOffsetY,
            this,
        )
    }

    // The overlay sits outside AnimatedVisibility, so it stays on screen even if isVisible turns
    // false while it is open. It prefers detailImage and falls back to image. Its dismiss calls
    // onImageDetailDismiss first, then clears the flag.
    if (showImageDetail) {
        FloatingImageOverlay(
            detailImage ?: image,
            imageRes,
            title,
            { onImageDetailDismiss(); showImageDetail = false },
        )
    }
}

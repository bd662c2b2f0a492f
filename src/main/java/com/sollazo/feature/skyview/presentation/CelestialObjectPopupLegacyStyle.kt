/*
 * Shows a celestial object's info popup by forwarding a CelestialObjectPopupState and a set of
 * callbacks to the design-system CelestialObjectInfoPopup, which does all the drawing. The wrapper
 * keeps no state of its own: each recomposition reads the current state fields and passes them
 * straight through. The popup counts as visible only when isVisible is true and objectId is
 * non-null. Several optional parameters have defaults so callers can leave them out. Three
 * previews build sample states inside MOTheme to show a collapsed card, a card with info lines,
 * and a live-mode card.
 */
package com.sollazo.feature.skyview.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.sollazo.designsystem.component.CelestialObjectInfoPopup
import com.sollazo.designsystem.theme.MOTheme

/**
 * Legacy-style popup for celestial objects.
 * Maps the popup state and callbacks onto CelestialObjectInfoPopup.
 */
@Composable
internal fun CelestialObjectPopupLegacyStyle(
    state: CelestialObjectPopupState,
    onClose: () -> Unit,
    onObjectClick: () -> Unit,
    onFavoriteClick: () -> Unit,
    onCenterClick: () -> Unit,
    onAddToListClick: () -> Unit,
    onInfoClick: () -> Unit,
    onEdit: () -> Unit,
    onShare: () -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier,
    onDismiss: (() -> Unit)? = null,
    onCollapse: () -> Unit = {},
    onExpand: () -> Unit = {},
    onPathToggle: () -> Unit = {},
    onLiveToggle: () -> Unit = {},
    onTipDismiss: () -> Unit = {},
    onSunDialogDismiss: () -> Unit = {},
    showImage: Boolean = true,
    showActions: Boolean = true,
    showHeader: Boolean = true,
    showSummary: Boolean = true,
    onPathSelect: (() -> Unit) -> Unit = {},
    onSkyPathSelect: (() -> Unit) -> Unit = {},
    onObjectSelect: (() -> Unit) -> Unit = {},
    onSunSelect: (() -> Unit) -> Unit = {},
    onImageClick: () -> Unit = {},
    onPreviewClick: () -> Unit = {},
    onDescClick: () -> Unit = {},
    onLockClick: () -> Unit = {},
    onOpenClick: () -> Unit = {},
    onCloseImage: () -> Unit = {},
    showDetails: Boolean = true,
    showFooter: Boolean = true,
    showBanner: Boolean = false,
    showTips: Boolean = false,
    onBannerClick: () -> Unit = {},
    content: @Composable (() -> Unit)? = null
) {
    // The popup is shown only while the state is visible and an object id is set, so a visible
    // state without an id renders as hidden. onObjectClick expands/collapses the card, onInfoClick
    // is a tap on the card, the path/lock/center buttons run through onSunSelect/onPathSelect/
    // onObjectSelect. The object type is passed as its display name, not the enum value.
    CelestialObjectInfoPopup(
        title = state.objectName,
        image = state.objectImageBitmap,
        infoLines = state.infoLines,
        isVisible = state.isVisible && state.objectId != null,
        isLoading = state.isCollapsed,
        isExpanded = state.isSelected,
        isPinned = state.isLocked,
        isFavorite = state.showPath,
        isSelected = state.isLiveMode,
        onDetails = onObjectClick,
        onShare = onClose,
        onClose = onShare,
        onRefresh = onLockClick,
        onSelect = onCenterClick,
        onPin = onPathToggle,
        onFavorite = onInfoClick,
        onUnpin = onDelete,
        modifier = modifier,
        subtitle = state.objectTypeDisplayName,
        objectTypeLabel = state.shortDescription,
        imageRes = state.objectImageResId,
        enableImageDetail = state.isObjectImageLoading,
        onExpand = onDismiss ?: onClose,
        onDismiss = onTipDismiss,
        onSwipeStart = onPathSelect,
        onSwipeEnd = onSkyPathSelect,
        onSwipeMove = onObjectSelect,
        detailImage = state.highResObjectImageBitmap,
        onImageClick = onImageClick,
        onImageDetailDismiss = onCloseImage,
        onFooterLongPress = onFavoriteClick,
        onHeaderClick = onAddToListClick,
        onHeaderLongPress = onEdit,
        onSwipeDismiss = onSunSelect,
        extraContent = content
    )
}

// Preview with plain Jupiter (no details)
@Preview(showBackground = true, backgroundColor = 0xFF1A1A2E)
@Composable
private fun CelestialObjectPopupLegacyStyleCollapsedPreview() {
    // MOTheme wraps the call so the design-system popup reads the app's theme values in the
    // preview, as it would inside the app; the dark background color comes from the @Preview
    // annotation, not from the theme.
    MOTheme {
        // Only the ten required callbacks are passed, all as no-ops, so every optional flag and
        // callback keeps its default. No objectId is set here, so whether the card appears depends
        // on that field's default in CelestialObjectPopupState, because visibility needs a
        // non-null id. With an empty infoLines list the popup gets no text lines, and isCollapsed
        // = true is forwarded as isLoading = true.
        CelestialObjectPopupLegacyStyle(
            state = CelestialObjectPopupState(
                isVisible = true,
                isCollapsed = true,
                isSelected = false,
                objectName = "Jupiter",
                objectType = "Planet",
                infoLines = emptyList()
            ),
            onClose = {},
            onObjectClick = {},
            onFavoriteClick = {},
            onCenterClick = {},
            onAddToListClick = {},
            onInfoClick = {},
            onEdit = {},
            onShare = {},
            onDelete = {}
        )
    }
}

// Preview with Jupiter with full details (with limb)
@Preview(showBackground = true, backgroundColor = 0xFF1A1A2E)
@Composable
private fun CelestialObjectPopupLegacyStylePreview() {
    // Same theme wrapping as the collapsed preview, so the two previews differ only in the state
    // they pass.
    MOTheme {
        // Matches the collapsed preview except for three info lines, which reach the popup
        // unchanged through infoLines. This shows how several lines of altitude, azimuth and
        // magnitude text lay out in the card. isCollapsed and isSelected keep the values of the
        // first preview, so the same loading and expansion flags are passed.
        CelestialObjectPopupLegacyStyle(
            state = CelestialObjectPopupState(
                isVisible = true,
                isCollapsed = true,
                isSelected = false,
                objectName = "Jupiter",
                objectType = "Planet",
                infoLines = listOf(
                    "Altitude: ±42.70 min, App. mag.: -1.58",
                    "Alt: +64.70°",
                    "Az: 70.43°"
                )
            ),
            onClose = {},
            onObjectClick = {},
            onFavoriteClick = {},
            onCenterClick = {},
            onAddToListClick = {},
            onInfoClick = {},
            onEdit = {},
            onShare = {},
            onDelete = {}
        )
    }
}

// Preview with Mars in Live Mode (with details and path enabled)
@Preview(showBackground = true, backgroundColor = 0xFF1A1A2E)
@Composable
private fun CelestialObjectPopupLiveModePreview() {
    // Uses the same MOTheme wrapper, so only the live-mode state below changes what is drawn.
    MOTheme {
        // Here isCollapsed = false is forwarded as isLoading = false. showPath = true reaches the
        // popup as isFavorite, and isLiveMode = true reaches it as isSelected. The bracketed
        // ranges inside the info lines are plain text, so the popup shows them as they are
        // written.
        CelestialObjectPopupLegacyStyle(
            state = CelestialObjectPopupState(
                isVisible = true,
                isCollapsed = false,
                isSelected = false,
                objectName = "Mars",
                objectType = "Planet",
                showPath = true,
                isLiveMode = true,
                infoLines = listOf(
                    "Alt: +15°20' [+13°15' - +17°25']",
                    "Az: 123°45' [118°[px]50' - 128°30']",
                    "App. mag: -0.50 [-1.20 - +0.20]"
                )
            ),
            onClose = {},
            onObjectClick = {},
            onFavoriteClick = {},
            onCenterClick = {},
            onAddToListClick = {},
            onInfoClick = {},
            onEdit = {},
            onShare = {},
            onDelete = {}
        )
    }
}

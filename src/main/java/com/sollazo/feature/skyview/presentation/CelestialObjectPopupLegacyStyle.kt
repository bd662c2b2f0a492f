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
fun CelestialObjectPopupLegacyStyle(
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
    // state without an id renders as hidden. Callback names are renamed on the way through:
    // onObjectClick becomes onNameClick, onCenterClick becomes onCenter and onAddToListClick
    // becomes onList. The object type is passed as its display name, not the enum value.
    CelestialObjectInfoPopup(
        name = state.objectName,
        imageBitmap = state.objectImageBitmap,
        lines = state.infoLines,
        show = state.isVisible && state.objectId != null,
        collapsed = state.isCollapsed,
        selected = state.isSelected,
        locked = state.isLocked,
        isPath = state.showPath,
        isLive = state.isLiveMode,
        onNameClick = onObjectClick,
        onClose = onClose,
        onCenter = onCenterClick,
        onFavorite = onFavoriteClick,
        onList = onAddToListClick,
        onEdit = onEdit,
        onInfo = onInfoClick,
        onDelete = onDelete,
        modifier = modifier,
        objectType = state.objectTypeDisplayName,
        desc = state.shortDescription,
        imageResId = state.objectImageResId,
        isImageLoading = state.isObjectImageLoading,
        onDismiss = onDismiss,
        onCollapse = onCollapse,
        onExpand = onExpand,
        onPathToggle = onPathToggle,
        onLiveToggle = onLiveToggle,
        onTipDismiss = onTipDismiss,
        onSunDialogDismiss = onSunDialogDismiss,
        showImage = showImage,
        showActions = showActions,
        showHeader = showHeader,
        onPathSelect = onPathSelect,
        onSkyPathSelect = onSkyPathSelect,
        onObjectSelect = onObjectSelect,
        highResImageBitmap = state.highResObjectImageBitmap,
        isHighResImageLoading = false,
        onImageClick = onImageClick,
        onPreviewClick = onPreviewClick,
        onDescClick = onDescClick,
        onLockClick = onLockClick,
        onOpenClick = onOpenClick,
        onCloseImage = onCloseImage,
        showDetails = showDetails,
        showFooter = showFooter,
        showBanner = showBanner,
        onBannerClick = onBannerClick,
        showTips = showTips,
        showSummary = showSummary,
        onSunSelect = onSunSelect,
        content = content
    )
}

// Preview with plain Jupiter (no details)
@Preview(showBackground = true, backgroundColor = 0xFF1A1A2E)
@Composable
private fun CelestialObjectPopupLegacyStyleCollapsedPreview() {
    // MOTheme wraps each preview so the popup uses the app's theme colours instead of the preview
    // defaults.
    MOTheme {
        // Only the required callbacks are given, as no-ops. Every optional flag and callback keeps
        // its default, so the image, actions, header and summary show, while the banner and tips
        // stay off.
        CelestialObjectPopupLegacyStyle(
            state = CelestialObjectPopupState(
                isVisible = true,
                isCollapsed = true,
                isSelected = false,
                objectName = "Jupiter",
                objectType = CelestialObjectType.PLANET,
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
    MOTheme {
        // This state is still collapsed. It differs from the first preview only by its limb values
        // and its three info lines, so any difference between the two previews comes from those
        // fields.
        CelestialObjectPopupLegacyStyle(
            state = CelestialObjectPopupState(
                isVisible = true,
                isCollapsed = true,
                isSelected = false,
                objectName = "Jupiter",
                objectType = CelestialObjectType.PLANET,
                animLimb = 0.62f,  // 62% lit on left
                limbDirection = -1,  // LEFT
                infoLines = listOf(
                    InfoLineData("Altitude", "±42.70 min, App. mag.: -1.58"),
                    InfoLineData("Alt", "+64.70°"),
                    InfoLineData("Az", "70.43°")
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
    MOTheme {
        // This is the only preview with isCollapsed false, and the only one with showPath and
        // isLiveMode set, so it is the one that shows the path and live flags reaching the popup.
        // Its info lines carry bracketed ranges as plain text.
        CelestialObjectPopupLegacyStyle(
            state = CelestialObjectPopupState(
                isVisible = true,
                isCollapsed = false,
                isSelected = false,
                objectName = "Mars",
                objectType = CelestialObjectType.PLANET,
                showPath = true,
                isLiveMode = true,
                animLimb = 0.35f,
                infoLines = listOf(
                    InfoLineData("Alt", "+15°20' [+13°15' - +17°25']"),
                    InfoLineData("Az", "123°45' [118°[px]50' - 128°30']"),
                    InfoLineData("App. mag", "-0.50 [-1.20 - +0.20]")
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

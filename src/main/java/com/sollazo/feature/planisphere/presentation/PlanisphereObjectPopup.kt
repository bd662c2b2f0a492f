/*
 * Adapts a PlanispherePopupState and a set of callbacks onto the design system's
 * CelestialObjectInfoPopup, and adds two previews. State fields are passed one by one into popup
 * parameters, several under different names, and the caller's lambdas are routed into the popup's
 * event slots. The popup is shown only when the state is visible and carries an objectId. No state
 * is held here: the caller owns the state and reacts to the callbacks.
 */
package com.sollazo.feature.planisphere.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.sollazo.designsystem.component.CelestialObjectInfoPopup
import com.sollazo.designsystem.theme.MOTheme

/**
 * Wraps the shared info popup with planisphere-fixed settings: forecast, crosshair and compact
 * mode are always off. The action callbacks are not mapped by name: onShowPath drives the cherry
 * button, while onSecondaryAction is what the popup calls as its onShowPath; onPrimaryAction is
 * the card's Center and onQuaternaryAction its Lock.
 */
@Composable
internal fun PlanisphereObjectPopup(
    state: PlanispherePopupState,
    onDismiss: () -> Unit,
    onExpand: () -> Unit,
    onShowPath: () -> Unit,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    onTertiaryAction: () -> Unit,
    onQuaternaryAction: () -> Unit,
    modifier: Modifier = Modifier,
    onOpenDetails: () -> Unit = {},
    onOpenSettings: () -> Unit = {},
    onToggleVisibility: () -> Unit = {},
    onShowInfo: () -> Unit = {},
    canOpenDetails: Boolean = true,
    canOpenSettings: Boolean = true,
    popupContent: (@Composable () -> Unit)? = null
) {
    // Several values change names on the way in: isCollapsed feeds isLoading, isSelected feeds
    // isExpanded, showPath feeds isFavorite and isObjectImageLoading feeds enableImageDetail,
    // while isPinned and isSelected are fixed false. onQuaternaryAction is bound to both onRefresh
    // and onUnpin. Each swipe handler invokes the lambda it receives at once. With objectId null
    // the popup gets isVisible false even when state.isVisible is true.
    CelestialObjectInfoPopup(
        title = state.objectName,
        image = state.objectImageBitmap,
        infoLines = state.infoLines,
        isVisible = state.isVisible && state.objectId != null,
        isLoading = state.isCollapsed,
        isExpanded = state.isSelected,
        isPinned = false,
        isFavorite = state.showPath,
        isSelected = false,
        onDetails = onExpand,
        onShare = onDismiss,
        onClose = onShowPath,
        onRefresh = onQuaternaryAction,
        onSelect = onPrimaryAction,
        onPin = onSecondaryAction,
        onFavorite = onTertiaryAction,
        onUnpin = onQuaternaryAction,
        modifier = modifier,
        objectTypeLabel = state.shortDescription,
        imageRes = state.objectImageResId,
        enableImageDetail = state.isObjectImageLoading,
        onImageClick = onOpenDetails,
        onHeaderClick = onOpenSettings,
        onHeaderLongPress = onToggleVisibility,
        onFooterLongPress = onShowInfo,
        showHeaderActions = canOpenDetails,
        showBodyActions = canOpenSettings,
        onSwipeStart = { it() },
        onSwipeEnd = { it() },
        onSwipeMove = { it() },
        onSwipeDismiss = { it() },
        extraContent = popupContent
    )
}

/**
 * This is a visible Jupiter state. objectType "Planet" is never read by the wrapper, and
 * shortDescription stays null, so the popup gets a null type label.
 */
@Preview(showBackground = true)
@Composable
private fun PlanisphereObjectPopupPreview() {
    MOTheme {
        PlanisphereObjectPopup(
            state = PlanispherePopupState(
                objectId = "jupiter",
                objectName = "Jupiter",
                objectType = "Planet",
                isVisible = true
            ),
            onDismiss = {},
            onExpand = {},
            onShowPath = {},
            onPrimaryAction = {},
            onSecondaryAction = {},
            onTertiaryAction = {},
            onQuaternaryAction = {}
        )
    }
}

/**
 * This is the same state with isCollapsed true, which reaches the popup as isLoading true.
 */
@Preview(showBackground = true)
@Composable
private fun PlanisphereObjectPopupCollapsedPreview() {
    MOTheme {
        PlanisphereObjectPopup(
            state = PlanispherePopupState(
                objectId = "jupiter",
                objectName = "Jupiter",
                objectType = "Planet",
                isCollapsed = true,
                isVisible = true
            ),
            onDismiss = {},
            onExpand = {},
            onShowPath = {},
            onPrimaryAction = {},
            onSecondaryAction = {},
            onTertiaryAction = {},
            onQuaternaryAction = {}
        )
    }
}

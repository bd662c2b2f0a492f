package com.sollazo.designsystem.component

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.PlaylistAdd
import androidx.compose.material.icons.filled.CenterFocusStrong
import androidx.compose.material.icons.filled.EditNote
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material.icons.filled.Timeline
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Draws a single row of popup tool buttons chosen by the show flags. Sizes come from the window
 * width class, or from the small set when isCompact is true.
 */
@Composable
private fun PopupSlimToolRail(
    isLocked: Boolean,
    isPathActive: Boolean,
    showPath: Boolean,
    showLock: Boolean,
    showCenter: Boolean,
    showPin: Boolean,
    isPinned: Boolean,
    isFixed: Boolean,
    onPinClick: () -> Unit,
    onLockClick: () -> Unit,
    onCenterClick: () -> Unit,
    onPathClick: () -> Unit,
    onLockLongPress: () -> Unit,
    onPinLongPress: () -> Unit,
    onCenterLongPress: () -> Unit,
    onPathLongPress: () -> Unit,
    lockActive: Boolean,
    centerActive: Boolean,
    pathEnabled: Boolean,
    favoriteActive: Boolean,
    onLockLongPressHandler: ((() -> Unit) -> Unit)?,
    onPinLongPressHandler: ((() -> Unit) -> Unit)?,
    onCenterLongPressHandler: ((() -> Unit) -> Unit)?,
    onPathLongPressHandler: ((() -> Unit) -> Unit)?,
    onFavoriteClick: () -> Unit,
    onObservingListClick: () -> Unit,
    onLogObservationClick: () -> Unit,
    showObservingList: Boolean,
    showLogObservation: Boolean,
    onTelescopeClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    isCompact: Boolean = false,
    horizontalAlignment: Alignment.Horizontal? = null
) {
    // The order added here is the left-to-right order of the buttons. Favorite is added
    // unconditionally, so the rail always has at least one button.
    val actions = buildList {
        if (showPin) add(PopupToolAction(PopupToolActionKind.Pin, isActive = isPinned))
        // A fixed popup never gets Lock or Center, even when showLock or showCenter is true.
        if (!isFixed && showLock) add(PopupToolAction(PopupToolActionKind.Lock, isActive = isLocked))
        if (!isFixed && showCenter) add(PopupToolAction(PopupToolActionKind.Center))
        if (showPath) add(PopupToolAction(PopupToolActionKind.Path, isActive = isPathActive))
        add(PopupToolAction(PopupToolActionKind.Favorite))
        if (showObservingList) add(PopupToolAction(PopupToolActionKind.ObservingList))
        if (showLogObservation) add(PopupToolAction(PopupToolActionKind.LogObservation))
        // Telescope appears only when a callback is supplied, so a null onTelescopeClick is how
        // callers hide it.
        if (onTelescopeClick != null) add(PopupToolAction(PopupToolActionKind.Telescope))
    }

    // Every width class except Compact, including medium ones, gets the larger sizes.
    val isExpandedWindow = LocalMOAdaptiveInfo.current.widthClass != MOWindowWidthClass.Compact
    // The spec always starts aligned to End. It is a var so the compact override below can replace
    // the sizes.
    var layoutSpec = PopupToolRailLayoutSpec(
        CelestialObjectPopupHorizontalAlignment.End,
        if (isExpandedWindow) 42 else 30,
        if (isExpandedWindow) 40 else 28,
        if (isExpandedWindow) 22 else 18,
        if (isExpandedWindow) 6 else 5,
        if (isExpandedWindow) 22 else 16
    )
    // A compact rail always uses the small sizes, whatever the window width
    if (isCompact) {
        // Only the sizes are reset. The alignment is carried over from the spec built above.
        layoutSpec = PopupToolRailLayoutSpec(layoutSpec.horizontalAlignment, 30, 28, 18, 5, 16)
    }
    // A caller-supplied alignment wins over the spec's. The when has no else branch, so adding a
    // value to CelestialObjectPopupHorizontalAlignment will not compile until it is mapped here.
    val resolvedAlignment = horizontalAlignment ?: when (layoutSpec.horizontalAlignment) {
        CelestialObjectPopupHorizontalAlignment.Start -> Alignment.Companion.Start
        CelestialObjectPopupHorizontalAlignment.End -> Alignment.Companion.End
    }

    // The row scrolls horizontally, so extra buttons can be reached by scrolling instead of being
    // cut off in a narrow popup. When the buttons fit, spacedBy with an alignment packs them
    // together at that edge.
    Row(
        modifier = modifier
            .height(layoutSpec.heightDp.dp)
            .horizontalScroll(rememberScrollState()),
        verticalAlignment = Alignment.Companion.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(layoutSpec.itemSpacingDp.dp, resolvedAlignment)
    ) {
        // Every button sits in a box of the same size, so icons of the different button types stay
        // evenly spaced.
        actions.forEach { action ->
            Box(
                modifier = Modifier.size(layoutSpec.buttonSizeDp.dp),
                contentAlignment = Alignment.Companion.Center
            ) {
                when (action.kind) {
                    PopupToolActionKind.Pin -> {
                        PopupRailIconButton(
                            icon = Icons.Default.PushPin,
                            contentDescription = stringResource(com.sollazo.mobileobservatory.R.string.popup_button_pin),
                            isActive = action.isActive,
                            onClick = onPinClick,
                            longPressEnabled = favoriteActive,
                            onLongPressHandlerChange = onPathLongPressHandler,
                            buttonSizeDp = layoutSpec.buttonSizeDp.dp,
                            iconSizeDp = layoutSpec.iconSizeDp.dp,
                            activeIndicatorWidthDp = layoutSpec.activeIndicatorWidthDp.dp
                        )
                    }

                    // The icon and description follow isLocked rather than action.isActive, and
                    // the description names what a tap will do: "Unlock" while locked.
                    PopupToolActionKind.Lock -> {
                        PopupRailLongPressIconButton(
                            icon = if (isLocked) Icons.Default.Lock else Icons.Default.LockOpen,
                            contentDescription = if (isLocked) "Unlock" else "Lock",
                            isActive = action.isActive,
                            lockActive = lockActive,
                            onClick = onLockClick,
                            onLongPress = onLockLongPress,
                            secondaryOnLongPress = onPinLongPress,
                            onRegisterLongPress = onLockLongPressHandler,
                            buttonSizeDp = layoutSpec.buttonSizeDp.dp,
                            iconSizeDp = layoutSpec.iconSizeDp.dp,
                            activeIndicatorWidthDp = layoutSpec.activeIndicatorWidthDp.dp
                        )
                    }

                    // Center never shows the active indicator. Its long-press state comes from
                    // centerActive instead.
                    PopupToolActionKind.Center -> {
                        PopupRailLongPressIconButton(
                            icon = Icons.Default.CenterFocusStrong,
                            contentDescription = "Center",
                            isActive = false,
                            lockActive = centerActive,
                            onClick = onCenterClick,
                            onLongPress = onCenterLongPress,
                            secondaryOnLongPress = onPathLongPress,
                            onRegisterLongPress = onPinLongPressHandler,
                            buttonSizeDp = layoutSpec.buttonSizeDp.dp,
                            iconSizeDp = layoutSpec.iconSizeDp.dp,
                            activeIndicatorWidthDp = layoutSpec.activeIndicatorWidthDp.dp
                        )
                    }

                    PopupToolActionKind.Path -> {
                        PopupRailIconButton(
                            icon = Icons.Default.Timeline,
                            contentDescription = "Path",
                            isActive = action.isActive,
                            onClick = onPathClick,
                            longPressEnabled = pathEnabled,
                            onLongPressHandlerChange = onCenterLongPressHandler,
                            buttonSizeDp = layoutSpec.buttonSizeDp.dp,
                            iconSizeDp = layoutSpec.iconSizeDp.dp,
                            activeIndicatorWidthDp = layoutSpec.activeIndicatorWidthDp.dp
                        )
                    }

                    // Favorite always uses the outlined star and is never shown as active,
                    // whatever the favorite state is.
                    PopupToolActionKind.Favorite -> {
                        PopupRailIconButton(
                            icon = Icons.Default.StarBorder,
                            contentDescription = stringResource(com.sollazo.mobileobservatory.R.string.favorites),
                            isActive = false,
                            onClick = onFavoriteClick,
                            buttonSizeDp = layoutSpec.buttonSizeDp.dp,
                            iconSizeDp = layoutSpec.iconSizeDp.dp,
                            activeIndicatorWidthDp = layoutSpec.activeIndicatorWidthDp.dp
                        )
                    }

                    PopupToolActionKind.ObservingList -> {
                        PopupRailIconButton(
                            icon = Icons.AutoMirrored.Filled.PlaylistAdd,
                            contentDescription = stringResource(com.sollazo.mobileobservatory.R.string.observing_lists_add_to_list),
                            isActive = false,
                            onClick = onObservingListClick,
                            buttonSizeDp = layoutSpec.buttonSizeDp.dp,
                            iconSizeDp = layoutSpec.iconSizeDp.dp,
                            activeIndicatorWidthDp = layoutSpec.activeIndicatorWidthDp.dp
                        )
                    }

                    PopupToolActionKind.LogObservation -> {
                        PopupRailIconButton(
                            icon = Icons.Default.EditNote,
                            contentDescription = stringResource(com.sollazo.mobileobservatory.R.string.observation_log_add),
                            isActive = false,
                            onClick = onLogObservationClick,
                            buttonSizeDp = layoutSpec.buttonSizeDp.dp,
                            iconSizeDp = layoutSpec.iconSizeDp.dp,
                            activeIndicatorWidthDp = layoutSpec.activeIndicatorWidthDp.dp
                        )
                    }

                    // This button takes no active state and no indicator width. The click is
                    // wrapped because onTelescopeClick is nullable, but the button is only added
                    // when the callback is non-null.
                    PopupToolActionKind.Telescope -> {
                        PopupPainterRailIconButton(
                            icon = painterResource(id = com.sollazo.mobileobservatorypro.core.resources.R.drawable.ic_telescope),
                            contentDescription = stringResource(com.sollazo.mobileobservatory.R.string.telescope_slew_telescope),
                            onClick = { onTelescopeClick?.invoke() },
                            buttonSizeDp = layoutSpec.buttonSizeDp.dp,
                            iconSizeDp = layoutSpec.iconSizeDp.dp
                        )
                    }
                }
            }
        }
    }
}

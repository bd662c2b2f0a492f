/*
 * Builds the sky map screen: a scaffold whose top bar shows the title, a subtitle made from the
 * date and location texts, and the live mode, search and menu buttons, with the map slot drawn
 * above a time control bar. Only the live mode tint and the menu's expanded flag come from the
 * view model's uiState. Menu opening and closing both go through toggleMenu. All time values and
 * time callbacks are hoisted parameters passed unchanged to TimeControlBar. The private helpers
 * around it are a loading pill, a placeholder map body, a snackbar wrapper and icon previews. One
 * of those previews, menuIconContent, is also used as the real menu button's icon.
 */
package com.sollazo.feature.skyview.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.Explore
import androidx.compose.material3.IconButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.sollazo.designsystem.component.MOScaffold
import com.sollazo.designsystem.component.TimeControlBar
import com.sollazo.domain.model.TimeAdjustment
import com.sollazo.domain.model.TimeStep
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.outlined.ZoomOutMap
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.component.MOSnackbar
import com.sollazo.designsystem.component.MOSpinner
import com.sollazo.designsystem.component.SpinnerSize
import com.sollazo.feature.skyview.SkyViewViewModel
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.core.resources.R as CoreR

/**
 * Draws a dark, translucent rounded pill holding an extra-small white spinner and the localized
 * satellites-loading label. Because background comes before padding in the modifier chain, the 12
 * by 6 dp padding sits inside the fill. heightIn keeps the pill at least 32 dp tall even when the
 * text is shorter.
 */
@Composable
private fun satellitesLoadingOverlay(scope: AnimatedVisibilityScope) {
    Row(
        modifier = Modifier
            .background(Color(0xCC101820), RoundedCornerShape(24.dp))
            .heightIn(min = 32.dp)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        MOSpinner(
            size = SpinnerSize.ExtraSmall,
            color = Color.White
        )
        Text(
            text = stringResource(R.string.skyview_satellites_loading),
            color = Color.White,
            style = MaterialTheme.typography.labelMedium
        )
    }
}

/**
 * Fills the space it is given and centers either a circular progress indicator while
 * state.isLoading is true, or a placeholder headline that uses the theme's onSurface color.
 */
@Composable
private fun skyViewContent(
    state: SkyViewUiState,
    model: SkyViewViewModel,
    snackbarHostState: SnackbarHostState,
    onAction: () -> Unit,
    onEvent: (Any?, Any?, Any?) -> Unit,
    value: Float
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        if (state.isLoading) {
            CircularProgressIndicator()
        } else {
            Text(
                text = "OpenGL SkyView\nIntegration in app module",
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                style = MaterialTheme.typography.headlineSmall
            )
        }
    }
}

/**
 * Three-dot icon with the localized menu description. SkyViewScreen also calls this function for
 * its menu button, so editing this preview changes the real top bar.
 */
@Preview(showBackground = true)
@Composable
private fun menuIconContent() {
    Icon(
        imageVector = Icons.Filled.MoreVert,
        contentDescription = stringResource(R.string.Menu)
    )
}

/**
 * Zoom-reset icon fixed at 20 dp with a localized content description.
 */
@Preview(showBackground = true)
@Composable
private fun resetZoomIconContent() {
    Icon(
        imageVector = Icons.Outlined.ZoomOutMap,
        contentDescription = stringResource(R.string.ResetZoom),
        modifier = Modifier.size(20.dp)
    )
}

/**
 * Wraps the design system snackbar so it stretches across the host's full width.
 */
@Composable
private fun snackbarContent(data: SnackbarData) {
    MOSnackbar(
        data = data,
        modifier = Modifier.fillMaxWidth()
    )
}

/**
 * Telescope drawable from the core resources module at 20 dp, described with the telescope control
 * title string.
 */
@Preview(showBackground = true)
@Composable
private fun telescopeIconContent() {
    Icon(
        painter = painterResource(CoreR.drawable.ic_telescope),
        contentDescription = stringResource(R.string.telescope_control_title),
        modifier = Modifier.size(20.dp)
    )
}

/**
 * Same painter, description and size as telescopeIconContent.
 */
@Preview(showBackground = true)
@Composable
private fun telescopeControlIconContent() {
    Icon(
        painter = painterResource(CoreR.drawable.ic_telescope),
        contentDescription = stringResource(R.string.telescope_control_title),
        modifier = Modifier.size(20.dp)
    )
}

/**
 * Same icon, description and 20 dp size as resetZoomIconContent.
 */
@Preview(showBackground = true)
@Composable
private fun resetZoomIconSmallContent() {
    Icon(
        imageVector = Icons.Outlined.ZoomOutMap,
        contentDescription = stringResource(R.string.ResetZoom),
        modifier = Modifier.size(20.dp)
    )
}

/**
 * The sky map's screen: the top bar (back, or the drawer's menu when the map is the start screen;
 * live mode, search and the settings menu), the map and the time bar below it.
 */
@Composable
fun SkyViewScreen(
    onBack: () -> Unit,
    isStartScreen: Boolean,
    onOpenDrawer: () -> Unit,
    viewModel: SkyViewViewModel,
    jdDateView: String,
    jdLocationText: String,
    timeStep: TimeStep,
    isTimelapseActive: Boolean,
    timeControlTimeText: String?,
    onShowDateTimePickerDialog: () -> Unit,
    onTimeAdjust: (TimeAdjustment) -> Unit,
    onTimeStepChanged: (TimeStep, TimeStep) -> Unit,
    onTimelapsePlay: () -> Unit,
    onSliderSeek: (dx: Float, dy: Float, dt: Float) -> Unit,
    onLiveModeClick: () -> Unit,
    onSearchClick: () -> Unit,
    menuContent: @Composable (expanded: Boolean, onDismiss: () -> Unit) -> Unit,
    siderealSource: TimeStep? = null,
    content: @Composable () -> Unit,
) {
    // Each uiState emission recomposes the screen; only isLiveMode and menuExpanded are read from
    // it below.
    val state by viewModel.uiState.collectAsState()
    // Blank parts are dropped before joining, so with date D and location L the subtitle reads "D
    // - L", with only D it reads "D" with no dash, and with both blank it is an empty string.
    MOScaffold(
        title = stringResource(R.string.SkyView),
        subtitle = listOf(jdDateView, jdLocationText).filter { it.isNotBlank() }.joinToString(" - "),
        onNavigationClick = onBack,
        navigationIcon = if (isStartScreen) {
            { IconButton(onClick = onOpenDrawer) { Icon(Icons.Filled.Menu, contentDescription = stringResource(R.string.Menu)) } }
        } else null,
        actions = {
            IconButton(onClick = onLiveModeClick) {
                // Live mode gets a fixed cyan tint; otherwise Color.Unspecified makes the
                // Material3 Icon draw without any tint filter.
                Icon(Icons.Outlined.Explore, contentDescription = stringResource(R.string.LiveMode),
                    tint = if (state.isLiveMode) Color(0xFF5FD8DD) else Color.Unspecified)
            }
            IconButton(onClick = onSearchClick) {
                Icon(Icons.Filled.Search, contentDescription = stringResource(R.string.Search))
            }
            Box {
                // Toggles the flag in the view model rather than setting it, so a tap on an open
                // menu closes it.
                IconButton(onClick = { viewModel.toggleMenu() }) { menuIconContent() }
                // The dismiss lambda reads uiState.value at call time instead of the captured
                // state, and toggles only while the menu is expanded, so a dismiss on a menu that
                // is already closed does not open it again.
                menuContent(state.menuExpanded) { if (viewModel.uiState.value.menuExpanded) viewModel.toggleMenu() }
            }
        },
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            // The map's card may reach over the time bar, so the map is drawn above it
            Box(modifier = Modifier.weight(1f).fillMaxWidth().zIndex(1f)) { content() }
            // A null timeControlTimeText becomes an empty string. siderealSource, which defaults
            // to null, is passed on as the sidereal step, and the picker, step, play and seek
            // callbacks are forwarded unchanged.
            TimeControlBar(
                step = timeStep,
                isActive = isTimelapseActive,
                contentKind = timeControlTimeText.orEmpty(),
                onTimeChange = onTimeAdjust,
                onStepChange = onTimeStepChanged,
                onPlay = onTimelapsePlay,
                onSeek = onSliderSeek,
                modifier = Modifier.fillMaxWidth(),
                siderealStep = siderealSource,
                onPrompt = onShowDateTimePickerDialog,
            )
        }
    }
}

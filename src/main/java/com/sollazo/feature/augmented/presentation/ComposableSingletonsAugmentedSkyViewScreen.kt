/*
 * Holds reusable composable lambdas for the augmented sky view: search and menu icons, a
 * compass-drag hint line, a snackbar wrapper and the main screen body. Each is a top-level
 * property whose getter builds a new lambda on every read, and callers invoke it inside their own
 * composition. The screen body takes the UI state and switches between a progress spinner and a
 * fixed headline based on isLoading.
 */
package com.sollazo.feature.augmented.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.sollazo.designsystem.component.MOSnackbar
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.feature.augmented.AugmentedSkyViewViewModel
import com.sollazo.mobileobservatory.R

/**
 * The white tint goes through nightAwareNeutral(true), and the label comes from a string resource
 * so screen readers can announce the icon.
 */
val searchIcon: @Composable () -> Unit
    get() = {
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = stringResource(id = R.string.Search),
            tint = Color.White.nightAwareNeutral(true)
        )
    }

/**
 * Same pairing as searchIcon, with the vertical-dots glyph and the Menu label.
 */
val menuIcon: @Composable () -> Unit
    get() = {
        Icon(
            imageVector = Icons.Filled.MoreVert,
            contentDescription = stringResource(id = R.string.Menu),
            tint = Color.White.nightAwareNeutral(true)
        )
    }

/**
 * Unlike menuIcon it sets no tint, so Icon falls back to its default content color.
 */
val menuIcon_compositionLocalMap1: @Composable () -> Unit
    get() = {
        Icon(
            imageVector = Icons.Filled.MoreVert,
            contentDescription = stringResource(id = R.string.Menu)
        )
    }

/**
 * The ColumnScope receiver means it can only be invoked inside a Column; alpha drops to 0.8 before
 * nightAwareNeutral is applied, and fillMaxWidth with centered alignment centers the hint across
 * the column.
 */
val compassDragHint_compositionLocalMap1: @Composable ColumnScope.() -> Unit
    get() = {
        Text(
            text = stringResource(id = R.string.ARCompassDragHint),
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.bodyMedium,
            color = Color.White.copy(alpha = 0.8f).nightAwareNeutral(true),
            textAlign = TextAlign.Center
        )
    }

/**
 * Fits the SnackbarHost snackbar slot, drawing each SnackbarData with MOSnackbar stretched to full
 * width.
 */
val snackbarHost_compositionLocalMap1: @Composable (SnackbarData) -> Unit
    get() = { data ->
        MOSnackbar(data = data, modifier = Modifier.fillMaxWidth())
    }

/**
 * These are positional lambda parameters, so callers must pass them in exactly this order.
 */
val screenContent_compositionLocalMap1: @Composable (
    uiState: AugmentedSkyViewUiState,
    augmentedSkyViewViewModel: AugmentedSkyViewViewModel,
    snackbarHostState: SnackbarHostState,
    onBackClick: () -> Unit,
) -> Unit
    get() = { uiState, augmentedSkyViewViewModel, snackbarHostState, onBackClick ->
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // Both branches sit in a centered Box that fills the screen, so whichever one shows
            // appears in the middle.
            if (uiState.isLoading) {
                CircularProgressIndicator()
            } else {
                // The newline in the string splits the headline into two centered lines.
                Text(
                    text = "Augmented SkyView\nOpenGL integration in app module",
                    style = MaterialTheme.typography.headlineSmall,
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

/*
 * Holds fixed UI pieces of the favorite-events screen as top-level composable lambda values, each
 * wrapping one private composable below. Each value is created once when the file loads, so
 * callers that pass them as slot content hand over the same lambda instance on every
 * recomposition. The private functions render menu and delete icons, localized labels, the
 * design-system snackbar, a full-size empty state and the delete background.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.sollazo.designsystem.component.MOSnackbar
import com.sollazo.mobileobservatory.R

// Cached composable lambdas
@Suppress("TopLevelPropertyNaming")
internal val menuIconLambda: @Composable () -> Unit = { menuIcon() }

@Suppress("TopLevelPropertyNaming")
internal val deleteAllTextLambda: @Composable () -> Unit = { deleteAllText() }

@Suppress("TopLevelPropertyNaming")
internal val deleteIconLambda: @Composable () -> Unit = { deleteIcon() }

@Suppress("TopLevelPropertyNaming")
internal val settingsTextLambda: @Composable () -> Unit = { settingsText() }

/**
 * Forwards the SnackbarData supplied by the snackbar host unchanged to MOSnackbar.
 */
@Suppress("TopLevelPropertyNaming")
internal val snackbarLambda: @Composable (SnackbarData) -> Unit = { data -> snackbar(data) }

/**
 * The RowScope receiver lets this lambda fill slots typed as row content, which the plain lambdas
 * cannot.
 */
@Suppress("TopLevelPropertyNaming")
internal val rowActionsLambda: @Composable RowScope.() -> Unit = { rowActions() }

@Suppress("TopLevelPropertyNaming")
internal val fullSizeLambda: @Composable () -> Unit = { fullSize() }

/**
 * Renders DeleteBackgroundDefault, the same content as rowActionsLambda, but without a RowScope
 * receiver.
 */
@Suppress("TopLevelPropertyNaming")
internal val eventsContentLambda: @Composable () -> Unit = { eventsContent() }

// Composable functions
@Composable
private fun menuIcon() {
    Icon(
        Icons.Filled.MoreVert,
        contentDescription = stringResource(R.string.Menu)
    )
}

@Composable
private fun deleteAllText() {
    // Uses the same color value as deleteIcon, so the delete label and its icon match.
    Text(
        text = stringResource(R.string.DeleteAll),
        color = Color(0xFFFF5252)
    )
}

@Composable
private fun deleteIcon() {
    // A null contentDescription makes accessibility services skip this icon. The menu icon gets a
    // localized label instead.
    Icon(
        imageVector = Icons.Filled.Delete,
        contentDescription = null,
        tint = Color(0xFFFF5252)
    )
}

@Composable
private fun settingsText() {
    Text(
        text = stringResource(R.string.Settings),
        color = Color.White,
        fontWeight = FontWeight.Bold
    )
}

@Composable
private fun snackbar(data: SnackbarData) {
    MOSnackbar(data = data)
}

@Composable
private fun fullSize() {
    // fillMaxSize lets the empty state take all the space its parent offers.
    EmptyStateDefault(modifier = Modifier.fillMaxSize())
}

@Composable
private fun RowScope.rowActions() {
    DeleteBackgroundDefault()
}

@Composable
private fun eventsContent() {
    DeleteBackgroundDefault()
}

/*
 * Holds fixed composable lambdas for the app feedback screen as values inside nested objects, so
 * each lambda is built once and every read returns the same instance. Two of them take a
 * LazyItemScope receiver, so they can only run as lazy list item content. The others are plain
 * composables: a snackbar builder that takes the SnackbarData to show, a text placeholder, a check
 * icon, and a preview. The preview renders AppFeedbackScreen with a default AppFeedbackUiState,
 * no-op callbacks and a remembered SnackbarHostState.
 */
package com.sollazo.mobileobservatorypro.feature.appfeedback.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.component.MOSnackbar
import com.sollazo.mobileobservatory.R

object ComposableSingletons {

  object AppFeedbackScreenKt {
    /**
     * Stretches each snackbar to full width; the SnackbarData passed in decides its message and
     * actions.
     */
    val snackbar: @Composable (SnackbarData) -> Unit = { snackbarData ->
      MOSnackbar(snackbarData, Modifier.fillMaxWidth())
    }

    /**
     * The text color is a fixed ARGB value, not a theme color, so it stays the same under any
     * theme.
     */
    val optionalRatingsHeader: @Composable LazyItemScope.() -> Unit = {
      Text(
        stringResource(R.string.app_feedback_optional_ratings_header),
        modifier = Modifier.padding(horizontal = 4.dp),
        color = Color(0xFF8CA0B5),
        style = MaterialTheme.typography.titleSmall,
      )
    }

    val itemSpacer: @Composable LazyItemScope.() -> Unit = {
      Spacer(Modifier.height(8.dp))
    }

    val writtenPlaceholder: @Composable () -> Unit = {
      Text(stringResource(R.string.app_feedback_written_placeholder))
    }

    /**
     * A null content description marks the icon as decorative for accessibility.
     */
    val checkIcon: @Composable () -> Unit = {
      Icon(Icons.Filled.Check, null)
    }

    // Screen with the default state and no-op callbacks
    val appFeedbackScreenPreview: @Composable () -> Unit = {
      AppFeedbackScreen(
        AppFeedbackUiState(),
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        remember { SnackbarHostState() },
      )
    }
  }
}

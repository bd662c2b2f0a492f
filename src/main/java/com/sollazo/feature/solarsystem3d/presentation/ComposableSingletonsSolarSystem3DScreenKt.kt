/*
 * Collects shared composable lambdas for the 3D solar system screen: a placeholder for the render
 * area, several icons, a snackbar wrapper and a preview of SolarSystem3DScreen with sample values.
 * The imported R points at the core resources and supplies only the labels drawable. Every content
 * description comes from the fully qualified app R instead.
 */
package com.sollazo.feature.solarsystem3d.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.ZoomOutMap
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.component.MOSnackbar
import com.sollazo.domain.model.TimeStep
import com.sollazo.mobileobservatorypro.core.resources.R

object ComposableSingletonsSolarSystem3DScreenKt {

    // Placeholder shown where the OpenGL view is integrated by the app module
    val renderPlaceholder: @Composable (SolarSystem3DUiState, SolarSystem3DViewModel) -> Unit = { state, _ ->
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // Only isLoading is read here; the view model parameter is ignored, so the placeholder
            // shows either a spinner or fixed text depending on state alone.
            if (state.isLoading) {
                CircularProgressIndicator()
            } else {
                // The message is a literal rather than a string resource, so it is not translated.
                Text(
                    "OpenGL SolarSystem3D\nIntegration in app module",
                    color = Color.LightGray,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineSmall
                )
            }
        }
    }

    /**
     * The description uses the fully qualified com.sollazo.mobileobservatory R, because the imported
     * R points at the core resources.
     */
    val searchIcon: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Search,
            contentDescription = stringResource(com.sollazo.mobileobservatory.R.string.Search),
            tint = Color.LightGray
        )
    }

    /**
     * It uses the same light gray tint as the search icon, so the two icons look alike.
     */
    val menuIcon: @Composable () -> Unit = {
        Icon(
            Icons.Filled.MoreVert,
            contentDescription = stringResource(com.sollazo.mobileobservatory.R.string.Menu),
            tint = Color.LightGray
        )
    }

    /**
     * Hands the snackbar data straight to MOSnackbar and stretches it to the full width of its
     * container.
     */
    val snackbar: @Composable (SnackbarData) -> Unit = { data ->
        MOSnackbar(data, Modifier.fillMaxWidth())
    }

    /**
     * No tint is given, so the icon takes the default content color, unlike the light gray search
     * and menu icons. The description is passed as the second positional argument.
     */
    val resetZoomIcon: @Composable () -> Unit = {
        Icon(
            Icons.Outlined.ZoomOutMap,
            stringResource(com.sollazo.mobileobservatory.R.string.ResetZoom),
            Modifier.size(20.dp)
        )
    }

    /**
     * The content description is null, so accessibility services treat the icon as decorative.
     */
    val labelsIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_skyview_labels),
            null,
            Modifier.size(22.dp)
        )
    }

    /**
     * The first argument is a no-op lambda passed by position, and the rest are named sample
     * values. dateTimeText and currentDateTimeText are set to the same string.
     */
    val screenPreview: @Composable () -> Unit = {
        SolarSystem3DScreen(
            {},
            dateTimeText = "Fr, 25.09.2025 14:30 UTC+2",
            locationText = "Freiburg, Germany",
            timeStep = TimeStep.HOURS,
            isPlaying = false,
            currentDateTimeText = "Fr, 25.09.2025 14:30 UTC+2"
        )
    }
}

/*
 * Keeps the fixed composable pieces of the location screen as singleton lambdas: a settings icon,
 * a snackbar slot, text and icon pairs for the GPS, map and manual-coordinate options, retry and
 * clear-all button content, and two status previews. All labels go through stringResource, so they
 * resolve during composition and follow the current configuration. Icons that sit next to a text
 * label carry no content description.
 */
package com.sollazo.feature.location.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EditLocation
import androidx.compose.material.icons.filled.GpsFixed
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.outlined.Map
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.component.MOSnackbar
import com.sollazo.feature.location.domain.model.LocationServiceUnavailableReason
import com.sollazo.mobileobservatory.R

// Shared composable lambdas and previews of the location screen.
object ComposableSingletonsLocationScreen {

    /**
     * Tinted onPrimary so the icon contrasts with a surface drawn in the primary colour; unlike
     * the other icons here it has a description because it has no text label.
     */
    val settingsIcon: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Settings,
            stringResource(R.string.settings_title),
            tint = MaterialTheme.colorScheme.onPrimary
        )
    }

    /**
     * Matches the snackbar parameter shape of a SnackbarHost and hands each SnackbarData to
     * MOSnackbar for display.
     */
    val snackbar: @Composable (SnackbarData) -> Unit = { data ->
        MOSnackbar(data)
    }

    val useGpsTextContent: @Composable () -> Unit = {
        Text(stringResource(R.string.UseGpsLocation))
    }

    /**
     * Uses the onSurface tint, as the map and edit-location icons below also do.
     */
    val gpsIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.GpsFixed, null, tint = MaterialTheme.colorScheme.onSurface)
    }

    val selectFromMapText: @Composable () -> Unit = {
        Text(stringResource(R.string.SelectLocationFromMap))
    }

    val mapIcon: @Composable () -> Unit = {
        Icon(Icons.Outlined.Map, null, tint = MaterialTheme.colorScheme.onSurface)
    }

    val enterCoordinatesText: @Composable () -> Unit = {
        Text(stringResource(R.string.EnterCoordinatesManually))
    }

    val editLocationIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.EditLocation, null, tint = MaterialTheme.colorScheme.onSurface)
    }

    /**
     * The RowScope receiver makes this usable as button content.
     */
    val retryButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.location_search_retry))
    }

    /**
     * The error colour marks this label as a destructive action.
     */
    val clearAllButton: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.ClearAll),
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.labelLarge
        )
    }

    val clearAllButtonSecondary: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.ClearAll),
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.labelLarge
        )
    }

    /**
     * Previews the status for the OFFLINE reason with the boolean argument true, a no-op callback
     * and 16 dp padding.
     */
    val offlineStatusPreview: @Composable () -> Unit = {
        MOLocationSearchStatus(LocationServiceUnavailableReason.OFFLINE, true, { }, Modifier.padding(16.dp))
    }

    /**
     * Previews the SERVICE_UNAVAILABLE reason with the boolean argument false, so both values of
     * that flag are shown across the two previews.
     */
    val serviceUnavailableStatusPreview: @Composable () -> Unit = {
        MOLocationSearchStatus(
            LocationServiceUnavailableReason.SERVICE_UNAVAILABLE,
            false,
            { },
            Modifier.padding(16.dp)
        )
    }
}

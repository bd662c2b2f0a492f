/*
 * Holds the composable content lambdas and previews for the map picker screen as values on a
 * singleton object, so each lambda is created once and callers get the same instance on every
 * recomposition. The legend and button lambdas are slot content for a parent's animated-visibility
 * and row slots. The four preview lambdas call LocationMapPickerScreen with different combinations
 * of its leading arguments. Every callback in the previews is an empty no-op.
 */
package com.sollazo.feature.location.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.location.presentation.components.SkyQualityMapLegend
import com.sollazo.mobileobservatory.R

// Shared composable lambdas and previews of the location map picker screen.
object ComposableSingletonsLocationMapPickerScreen {

    /**
     * The AnimatedVisibilityScope receiver means this must be passed as the content of an
     * AnimatedVisibility, which decides when the full-width legend appears.
     */
    val skyQualityLegend: @Composable AnimatedVisibilityScope.() -> Unit = {
        SkyQualityMapLegend(Modifier.fillMaxWidth())
    }

    /**
     * The check icon has a null content description because the text label next to it already says
     * what the button does; the 8 dp spacer separates the icon from the label.
     */
    val useThisLocationButton: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Check, null)
        Spacer(Modifier.width(8.dp))
        Text(stringResource(R.string.UseThisLocation), fontWeight = FontWeight.Medium)
    }

    /**
     * Produces the same icon, spacer and medium-weight label as useThisLocationButton, as a
     * separate lambda instance with its own property name.
     */
    val useThisLocationButtonSecondary: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Check, null)
        Spacer(Modifier.width(8.dp))
        Text(stringResource(R.string.UseThisLocation), fontWeight = FontWeight.Medium)
    }

    /**
     * Preview with a selected location, the query "Berlin" and two results that share that name
     * but differ in country and time zone, with the boolean argument false.
     */
    val searchResultsPreview: @Composable () -> Unit = {
        LocationMapPickerScreen(
            UserLocation(1, "Freiburg im Breisgau", 48.0, 7.8, 278.0, country = "Germany", timeZone = "Europe/Berlin"),
            "Berlin",
            listOf(
                UserLocation(2, "Berlin", 52.52, 13.405, 34.0, country = "Germany", timeZone = "Europe/Berlin"),
                UserLocation(
                    3, "Berlin, New Hampshire", 44.4687, -71.1853, 332.0,
                    country = "USA", timeZone = "America/New_York"
                )
            ),
            false,
            onSearchQueryChange = { },
            onSearchResultSelected = { },
            onMapClick = { _, _ -> },
            onConfirm = { },
            onMyLocationClick = { },
            onNavigateBack = { }
        )
    }

    /**
     * Preview with a location selected, an empty query and no results.
     */
    val selectedLocationPreview: @Composable () -> Unit = {
        LocationMapPickerScreen(
            UserLocation(1, "Freiburg im Breisgau", 48.0, 7.8, 278.0, country = "Germany", timeZone = "Europe/Berlin"),
            "",
            emptyList(),
            false,
            onSearchQueryChange = { },
            onSearchResultSelected = { },
            onMapClick = { _, _ -> },
            onConfirm = { },
            onMyLocationClick = { },
            onNavigateBack = { }
        )
    }

    /**
     * Preview with no selected location (null first argument), an empty query and no results.
     */
    val emptyPreview: @Composable () -> Unit = {
        LocationMapPickerScreen(
            null,
            "",
            emptyList(),
            false,
            onSearchQueryChange = { },
            onSearchResultSelected = { },
            onMapClick = { _, _ -> },
            onConfirm = { },
            onMyLocationClick = { },
            onNavigateBack = { }
        )
    }

    /**
     * The only preview that passes true as the fourth argument, together with a non-empty query
     * and an empty result list.
     */
    val searchingPreview: @Composable () -> Unit = {
        LocationMapPickerScreen(
            null,
            "Munich",
            emptyList(),
            true,
            onSearchQueryChange = { },
            onSearchResultSelected = { },
            onMapClick = { _, _ -> },
            onConfirm = { },
            onMyLocationClick = { },
            onNavigateBack = { }
        )
    }
}

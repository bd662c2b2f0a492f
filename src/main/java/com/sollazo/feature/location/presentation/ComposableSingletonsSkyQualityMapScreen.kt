/*
 * Provides the loading overlay for the sky quality map and two previews of the settings content.
 * The overlay is a rounded, elevated surface whose content is the separate row lambda holding a
 * spinner and a "Loading" label. Because loadingIndicatorRowContent is read only when the overlay
 * composes, the declaration order of the two properties does not matter. The previews differ in
 * the first argument of SkyQualityMapUiState (true with a map-sourced location versus false with
 * nothing else set) and pass no-op callbacks.
 */
package com.sollazo.feature.location.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.sollazo.core.domain.model.SkyQualityEstimate
import com.sollazo.core.domain.model.SkyQualitySelection
import com.sollazo.core.domain.model.SkyQualitySource
import com.sollazo.feature.location.domain.model.LocationSource
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.mobileobservatory.R

// Shared composable lambdas and previews of the sky quality map screen.
object ComposableSingletonsSkyQualityMapScreen {

    /**
     * Horizontal padding of 14 dp and vertical padding of 10 dp size the pill around the content,
     * and the 10 dp spacing separates spinner from text.
     */
    val loadingIndicatorRowContent: @Composable () -> Unit = {
        Row(
            Modifier.padding(horizontal = 14.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An 18 dp spinner with a 2 dp stroke keeps the indicator close to the height of a
            // bodyMedium text line.
            CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
            // The label uses the same string resource as other loading states, resolved during
            // composition.
            Text(stringResource(R.string.Loading), style = MaterialTheme.typography.bodyMedium)
        }
    }

    /**
     * The surface alpha of 0.92 leaves the map faintly visible behind the overlay; the
     * AnimatedVisibilityScope receiver means this is shown inside an AnimatedVisibility.
     */
    val loadingOverlay: @Composable AnimatedVisibilityScope.() -> Unit = {
        Surface(
            shape = RoundedCornerShape(8.dp),
            color = MaterialTheme.colorScheme.surface.copy(alpha = 0.92f),
            shadowElevation = 4.dp,
            content = loadingIndicatorRowContent
        )
    }

    /**
     * Builds a full map point: a location with id -1, source MAP and a sky quality selection whose
     * estimate carries a class label, numeric readings, a source record and a computedAt time in
     * milliseconds.
     */
    val mapPointPreviewContent: @Composable () -> Unit = {
        ScoreOracleSkyScreenSettingsContent(
            SkyQualityMapUiState(
                true,
                location = UserLocation(
                    -1, "Map point", 48.0, 7.8, 278.0,
                    timeZone = "Europe/Berlin",
                    source = LocationSource.MAP,
                    skyQuality = SkyQualitySelection(
                        estimate = SkyQualityEstimate(
                            "4b", 2.14, 20.76, 5, 4, 6,
                            source = SkyQualitySource(
                                "Example Light Pollution Atlas",
                                2024,
                                "atlas-2024-mo-v1",
                                "https://atlas.example/astronomy/lp/",
                                "https://atlas.example/astronomy/lp/bortle.html"
                            ),
                            computedAt = 1700000000000L
                        )
                    )
                )
            ),
            { },
            { },
            { _, _ -> }
        )
    }

    /**
     * The baseline preview uses false as the only state argument and relies on every other field's
     * default.
     */
    val defaultStatePreviewContent: @Composable () -> Unit = {
        ScoreOracleSkyScreenSettingsContent(SkyQualityMapUiState(false), { }, { }, { _, _ -> })
    }
}

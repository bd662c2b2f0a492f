/*
 * Supplies fixed Compose lambdas for the search filter UI: a rounded chip that shows a tab string,
 * and preview bodies that render FilterSection, a filter grid and a pair of filter cards with
 * hard-coded inputs. The two FilterSection previews pass the same seven-type filter map and no-op
 * callbacks, so only expandedByDefault differs between them. The grid preview first turns its own
 * filter map into UI models with buildCelestialFilterModels and then hands both the models and
 * that same map to celestialFilterGridDefault. No state is shared between the lambdas, and no
 * callback changes anything.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation.components

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AutoAwesome
import androidx.compose.material.icons.outlined.AutoFixHigh
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory

/**
 * Holds the Compose lambda bodies used by [FilterSection].
 */
internal object ComposableSingletonsFilterSection {
    /** Rounded chip showing the animated label text. */
    val animatedChipContent: @Composable() AnimatedContentScope.(String) -> Unit = { tab: String ->
        Surface(
            shape = RoundedCornerShape(12.dp),
            color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f),
        ) {
            // The bold labelSmall text sits on a surfaceVariant background at 0.5 alpha, with 10
            // dp horizontal and 4 dp vertical padding inside the 12 dp rounded surface.
            Text(
                text = tab,
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }

    /** Preview body: mixed filter state with [expandedByDefault] set. */
    val filterSectionPreviewContent: @Composable() () -> Unit = @Composable {
        // Star and DeepSky are on and the other five types are off. The expanded map is empty, so
        // no type has its own expansion entry, and expandedByDefault is true.
        FilterSection(
            filter =
                mapOf(
                    CelestialObjectFactory.Type.Star to true,
                    CelestialObjectFactory.Type.DeepSky to true,
                    CelestialObjectFactory.Type.SolarSystem to false,
                    CelestialObjectFactory.Type.Constellation to false,
                    CelestialObjectFactory.Type.MeteorShower to false,
                    CelestialObjectFactory.Type.Comet to false,
                    CelestialObjectFactory.Type.MinorPlanet to false,
                ),
            expanded = emptyMap(),
            expandedByDefault = true,
            onSelect = { },
            onExpand = { },
            onToggle = { },
            true,
        )
    }

    /** Preview body: mixed filter state with [expandedByDefault] cleared. */
    val filterSectionPreviewAllOffContent: @Composable() () -> Unit = @Composable {
        // This call uses the same filter map, empty expanded map and no-op callbacks as the
        // previous preview, so the two previews differ only in expandedByDefault being false.
        FilterSection(
            filter =
                mapOf(
                    CelestialObjectFactory.Type.Star to true,
                    CelestialObjectFactory.Type.DeepSky to true,
                    CelestialObjectFactory.Type.SolarSystem to false,
                    CelestialObjectFactory.Type.Constellation to false,
                    CelestialObjectFactory.Type.MeteorShower to false,
                    CelestialObjectFactory.Type.Comet to false,
                    CelestialObjectFactory.Type.MinorPlanet to false,
                ),
            expanded = emptyMap(),
            expandedByDefault = false,
            onSelect = { },
            onExpand = { },
            onToggle = { },
            true,
        )
    }

    /** Preview body: filter grid built from a mixed filter state. */
    val filterSectionContextPreviewContent: @Composable() () -> Unit = @Composable {
        // The current Context is read during composition because buildCelestialFilterModels below
        // takes it as a parameter.
        val context = LocalContext.current
        // Star, SolarSystem, MeteorShower and MinorPlanet are on, and DeepSky, Constellation and
        // Comet are off, so four of the seven types are selected.
        val filter =
            mapOf(
                CelestialObjectFactory.Type.Star to true,
                CelestialObjectFactory.Type.DeepSky to false,
                CelestialObjectFactory.Type.SolarSystem to true,
                CelestialObjectFactory.Type.Constellation to false,
                CelestialObjectFactory.Type.MeteorShower to true,
                CelestialObjectFactory.Type.Comet to false,
                CelestialObjectFactory.Type.MinorPlanet to true,
            )
        // objectsByCategory is empty, so the models are built with no objects in any category, and
        // includeMinorPlanets is true.
        val filterUiModels =
            buildCelestialFilterModels(
                context = context,
                filter = filter,
                objectsByCategory = emptyMap(),
                includeMinorPlanets = true,
            )
        // The grid receives the same filter map that built the models, so the models and the
        // selection state come from one source. Because onToggle is a no-op, taps leave the map
        // unchanged.
        celestialFilterGridDefault(
            filterUiModels = filterUiModels,
            filter = filter,
            onToggle = { },
        )
    }

    /** Preview body: a row of two [ObjectTypeFilterCardDefault] cards. */
    val rowPreviewContent: @Composable() () -> Unit = @Composable {
        // The Row fills the width, is inset by 16 dp and places 12 dp between the two cards.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Both cards carry Modifier.weight(1f), so they split the Row's remaining width
            // equally. This first card is selected and has a resultCount of 42.
            ObjectTypeFilterCardDefault(
                model = CelestialFilterUiModel(
                    type = CelestialObjectFactory.Type.Star,
                    label = "Sterne",
                    icon = Icons.Outlined.AutoAwesome,
                    resultCount = 42,
                ),
                selected = true,
                onClick = { },
                modifier = Modifier.weight(1f),
            )
            // This second card is unselected and has a resultCount of 0, so the selected and
            // unselected states and a zero count appear side by side.
            ObjectTypeFilterCardDefault(
                model = CelestialFilterUiModel(
                    type = CelestialObjectFactory.Type.MeteorShower,
                    label = "Meteorschauer",
                    icon = Icons.Outlined.AutoFixHigh,
                    resultCount = 0,
                ),
                selected = false,
                onClick = { },
                modifier = Modifier.weight(1f),
            )
        }
    }
}

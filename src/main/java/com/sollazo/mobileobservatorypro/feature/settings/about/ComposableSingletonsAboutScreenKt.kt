/*
 * Holds fixed composable lambdas as fields of a module-internal object, so each is built once and
 * reused. There are two button labels with RowScope receivers, three text sections with
 * ColumnScope receivers, and three previews. Each section wraps its content in a Column padded by
 * 16dp and draws fixed text with MaterialTheme colors and typography plus MOTextSizes line
 * heights. Each preview hands showAboutContentWithoutModifier a fixed AboutUiState and two empty
 * lambdas. The three states are loaded with an AppInfo, still loading, and failed with a message,
 * which are the states AboutViewModel can produce.
 */
package com.sollazo.mobileobservatorypro.feature.settings.about

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.theme.MOTextSizes

/**
 * Composable lambdas shared by the about screen and its previews
 */
internal object ComposableSingletonsAboutScreenKt {

    /**
     * Dismiss button content
     */
    val dismissButtonContent: @Composable RowScope.() -> Unit = {
        Text("Dismiss")
    }

    /**
     * Crashlytics test button content
     */
    val crashlyticsTestButtonContent: @Composable RowScope.() -> Unit = {
        Text("\uD83D\uDD25 Test Crashlytics")
    }

    /**
     * Welcome text content
     */
    val welcomeTextContent: @Composable ColumnScope.() -> Unit = {
        Column(modifier = Modifier.padding(16.dp)) {
            // The welcome paragraph uses the muted onSurfaceVariant color and the body line
            // height, the same pairing used by the description paragraphs, so these blocks read as
            // one style of running text.
            Text(
                text = "Welcome to Mobile Observatory, your personal assistant for exploring the night sky. Mobile Observatory is more than just an astronomical planetarium. It calculates the ephemerides of the sun, moon, planets, asteroids, comets, stars, constellations, deep sky objects, and meteor showers and offers numerous innovative features that will help you discover or rediscover the starry sky.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                lineHeight = MOTextSizes.bodyLineHeight,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }

    /**
     * Features list content
     */
    val featuresListContent: @Composable ColumnScope.() -> Unit = {
        Column(modifier = Modifier.padding(16.dp)) {
            // The heading uses the primary color and bold titleMedium, which sets it apart from
            // the bodyMedium text of the list items below it.
            Text(
                text = "Features",
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            // This 12dp gap separates the heading from the first item. It matches the gap between
            // the two description paragraphs.
            Spacer(modifier = Modifier.height(12.dp))
            // Each string becomes its own Row with 4dp vertical padding, so the eleven entries
            // give eleven rows in list order. Two adjacent rows end up 8dp apart. Adding or
            // removing a string changes the rows with no other edits.
            listOf(
                "45,000 stars plus an optional 2.5 million stars for download",
                "Photorealistic representation of the night and day sky with correctly illuminated landscape",
                "Overlay of the sky view with your device's camera",
                "3D view of the solar system",
                "Cardboard function for the sky view and the solar system in 3D",
                "World map that displays day and night at a glance",
                "Daily notifications about current astronomical events",
                "More than 60,000 minor planets with daily updates of orbital parameters",
                "More than 1,000 comets with daily updates",
                "Artificial satellites, including the International Space Station",
                "... and much more ..."
            ).forEach { feature ->
                Row(modifier = Modifier.padding(vertical = 4.dp)) {
                    // The marker text repeats in every row. It shares the heading's primary color
                    // and bold weight, but keeps bodyMedium so its baseline sits level with the
                    // item text beside it.
                    Text(
                        text = "\u2022 ",
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // Item text uses onSurface and the list line height, while the paragraphs use
                    // onSurfaceVariant and the body line height. Because a Row measures this Text
                    // after the marker, it gets only the remaining width, so a long item wraps to
                    // the right of the marker.
                    Text(
                        text = feature,
                        color = MaterialTheme.colorScheme.onSurface,
                        lineHeight = MOTextSizes.listLineHeight,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
    }

    /**
     * Description text content
     */
    val descriptionTextContent: @Composable ColumnScope.() -> Unit = {
        Column(modifier = Modifier.padding(16.dp)) {
            // The first description paragraph gives the catalog figures in prose. They overlap
            // some feature strings above, such as 45,000 stars and 2.5 million for download, so a
            // change to a figure needs to be made in both places.
            Text(
                text = "Mobile Observatory calculates the current view of the sky, the rise and set times, as well as the positions of all sky objects, twilight times, moon phases, the apparent view of the planets, solar and lunar eclipses, and many useful diagrams. It allows the precise calculation of astronomical data for the sun, the moon, seven planets, more than 45,000 stars (up to magnitude 8) plus an additional 2.5 million stars for download, the Messier and Caldwell catalog (220 objects), a selection of 2,500 deep sky objects from the NGC catalog, and all 88 constellations.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                lineHeight = MOTextSizes.bodyLineHeight,
                style = MaterialTheme.typography.bodyMedium
            )
            // The same 12dp gap as under the Features heading splits the description into two
            // paragraphs.
            Spacer(modifier = Modifier.height(12.dp))
            // The second paragraph keeps the first one's color, line height and style, so the pair
            // looks like one block broken only by the spacer.
            Text(
                text = "Use the live mode to point your device at the sky and find out what you see in the sky, or activate the notifications to be informed daily about the most important sky events. With Mobile Observatory, you have the universe at your fingertips and will never miss an astronomical event again.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                lineHeight = MOTextSizes.bodyLineHeight,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }

    /**
     * App info preview content
     */
    val appInfoPreviewContent: @Composable () -> Unit = {
        showAboutContentWithoutModifier(
            AboutUiState(
                isLoading = false,
                appInfo = AppInfo("Mobile Observatory", "Copyright \u00A9 2023 Alex Sample", "Sampletown, Exampleland")
            ),
            {},
            {}
        )
    }

    /**
     * Loading preview content
     */
    val loadingPreviewContent: @Composable () -> Unit = {
        showAboutContentWithoutModifier(
            AboutUiState(isLoading = true),
            {},
            {}
        )
    }

    /**
     * Error preview content
     */
    val errorPreviewContent: @Composable () -> Unit = {
        showAboutContentWithoutModifier(
            AboutUiState(
                errorMessage = "Failed to load about information",
                isLoading = false
            ),
            {},
            {}
        )
    }
}

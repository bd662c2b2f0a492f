/*
 * Builds the moon-position tab as a vertical stack: an optional info banner, a one-line readout of
 * planet and sun altitude, the moon diagram that takes all leftover height, and an optional
 * moon-event table. MoonPositionTab keeps no state of its own and only forwards its inputs.
 * Positions, date, grid and label flags, the three sizes and count go to MoonDrawCanvas. The event
 * list, highlight flags and click callbacks go to MoonEventsSection, while hover and drag from the
 * canvas return to the caller through onHover and onDrag. The red-filter flag from
 * LocalRedFilterState only picks the altitude row background, and PlanetAltitudeDisplay builds
 * both labels from string resources and the configured planet name.
 */
package com.sollazo.mobileobservatorypro.presentation.components.position

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.component.MOInfoBanner
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.RedNightPalette
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.NiceLayout
import com.sollazo.mobileobservatorypro.astronomy.MoonPositions
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.components.MoonEventsSection
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.model.MoonEventDay
import com.sollazo.mobileobservatorypro.presentation.components.spiral.PlanetSpiralConfig
import com.sollazo.mobileobservatorypro.tools.MoonEvent
import timber.log.Timber

/**
 * MoonPositionTab – zeigt optional ein Info-Banner, die Höhen von Planet und Sonne,
 * das Mondpositions-Diagramm und optional die Mondereignisse.
 */
@Composable
fun MoonPositionTab(
    config: PlanetSpiralConfig,
    positions: MoonPositions?,
    position: DatePosition?,
    planetAltitude: Double,
    sunAltitude: Double,
    showGrid: Boolean,
    showLabels: Boolean,
    sizeA: Float,
    sizeB: Float,
    sizeC: Float,
    count: Int,
    events: List<MoonEventDay>,
    highlightFirst: Boolean,
    highlightThird: Boolean,
    modifier: Modifier = Modifier,
    showBanner: Boolean = false,
    bannerResId: Int? = null,
    onShowAll: () -> Unit,
    onEventClick: (MoonEvent) -> Unit,
    onEventLongClick: (MoonEvent) -> Unit,
    onHover: (Float) -> Unit,
    onDrag: (Float, Float) -> Unit,
    onBannerClick: (() -> Unit)? = null,
    showEvents: Boolean = true
) {
    // Log-Tag aus dem Config-Objekt
    val TAG = config.logTag
    // Nacht-/Rotlichtmodus-Zustand abrufen
    val isNightMode = LocalRedFilterState.current.enabled

    // Order matters here: items stack top to bottom, and the weighted diagram Box gets whatever
    // height the banner, altitude row and event table leave over.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // All three conditions must hold; with showBanner true but a null resource id or null
        // click handler, the banner is skipped without any log.
        if (showBanner && bannerResId != null && onBannerClick != null) {
            // Resolved only inside the guard, where the smart cast makes bannerResId non-null.
            val bannerText = stringResource(bannerResId)
            MOInfoBanner(
                showBanner,
                bannerText,
                onBannerClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp)
            )

        }
        // Runs on every recomposition, so it records each render and whether moon positions were
        // present.
        Timber.tag(TAG).d("Rendering with moonPositions=${positions != null}")


        // Höhenanzeige über dem Diagramm

        // Hintergrund im Nachtmodus anpassen
        val backgroundColor = if (isNightMode) RedNightPalette.paletteColor02 else Color(0xFF1A1A1A)
        // The background is the red palette color in night mode, otherwise a fixed dark gray; text
        // color is chosen inside PlanetAltitudeDisplay.
        PlanetAltitudeDisplay(
            config = config,
            altitude = planetAltitude,
            sunAltitude = sunAltitude,
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor, shape = RectangleShape)
                .padding(8.dp)
        )


        // Container für das Diagramm, füllt den restlichen Platz
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .clip(shape = RectangleShape),
            contentAlignment = Alignment.TopCenter
        ) {

            // Logged just before the canvas call, once per recomposition of this Box.
            Timber.tag(TAG).d("Creating MoonDrawCanvas")


            // Positions and date may be null and are passed through unchanged; onHover and onDrag
            // are handed on as-is, so this tab adds no gesture handling.
            MoonDrawCanvas(
                config = config,
                moonPositions = positions,
                datePosition = position,
                isGridVisible = showGrid,
                labelsVisible = showLabels,
                sizeA = sizeA,
                sizeB = sizeB,
                sizeC = sizeC,
                count = count,
                onHover = onHover,
                onDrag = onDrag,
                modifier = Modifier.fillMaxSize()
            )
        }

        // Mondereignis-Tabelle
        if (showEvents) {
            // When showEvents is false this section is absent and the diagram Box grows to fill
            // the freed height.
            MoonEventsSection(
                events = events,
                highlightFirst = highlightFirst,
                modifier = Modifier.fillMaxWidth(),
                highlightThird = highlightThird,
                onEventClick = onEventClick,
                onEventLongClick = onEventLongClick,
                onShowAll = onShowAll
            )
        }
    }
}

/**
 * Zeigt die Höhe des Planeten und der Sonne in einer Zeile an.
 */
@Composable
fun PlanetAltitudeDisplay(
    config: PlanetSpiralConfig,
    altitude: Double,
    sunAltitude: Double,
    modifier: Modifier = Modifier
) {
    // The local val shadows the function of the same name; one color is computed once and shared
    // by both texts.
    val nightAwareNeutral = nightAwareNeutral(
        Color.Unspecified,
        true
    )
    // Single row with no wrapping, left-aligned and vertically centered.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Reading config.planetNameResId is what makes this label work for whichever planet the
        // config describes.
        val planetNameText = stringResource(config.planetNameResId) // Planetenname aus der Config
        // This value is used only for the planet label; the sun label below resolves
        // R.string.Altitude again.
        val altitudeString = stringResource(R.string.Altitude)      // Gemeinsamer String für "Höhe"

        // 1. Planet Altitude
        val planetAltText = "$planetNameText $altitudeString: ${NiceLayout.formatAngleWithDigits(altitude, 0)}"

        // Text shows the planet name, the altitude word and the angle formatted by
        // NiceLayout.formatAngleWithDigits with 0 as its digits argument.
        Text(
            text = planetAltText,
            color = nightAwareNeutral,
            style = MaterialTheme.typography.bodyMedium
        )

        // Fixed 16dp gap between the planet and sun readouts.
        Spacer(modifier = Modifier.width(16.dp))

        // 2. Sun Altitude
        val sunAltText =
            "${stringResource(R.string.Sun)} ${stringResource(R.string.Altitude)}: ${
                NiceLayout.formatAngleWithDigits(
                    sunAltitude,
                    0
                )
            }"
        // Built the same way as the planet label, but with the Sun string in place of the planet
        // name.
        Text(
            text = sunAltText,
            color = nightAwareNeutral,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

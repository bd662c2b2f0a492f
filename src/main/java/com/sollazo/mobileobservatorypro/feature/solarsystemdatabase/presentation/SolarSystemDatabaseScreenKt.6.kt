/*
 * Renders the Solar System database overview screen in Jetpack Compose: a stateless body picks one
 * of a spinner, an error view or the orbit map from the UI state, and sends retry requests back
 * through the onEvent callback. Two more building blocks are a rounded label-and-value fact tile
 * and a banner image with title, subtitle and credit text drawn over it. Colors always come from
 * the SolarSystemOverviewColors passed in, so night mode is set by whoever builds that object.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.sollazo.mobileobservatorypro.managers.JDPositionManager

/**
 * Chooses what to show from uiState, checking the branches in order.
 */
@Composable
private fun SolarSystemOverviewContent(
    uiState: SolarSystemDatabaseOverviewUiState,
    colors: SolarSystemOverviewColors,
    onEvent: (SolarSystemDatabaseOverviewEvent) -> Unit,
    manager: JDPositionManager,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopCenter,
    ) {
        // Copied to a local val so the smart cast to non-null holds inside the overview branch.
        val overview = uiState.overview
        when {
            // The spinner only replaces content when there is no overview yet, so a reload keeps
            // the old map on screen. Because this branch is checked first, isLoading and hasError
            // both true with a null overview still shows the spinner.
            uiState.isLoading && overview == null -> {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = colors.accent,
                )
            }

            // Retrying only sends the SolarSystemRetryLoad event. Reloading and clearing the error
            // are left to whoever handles onEvent.
            uiState.hasError && overview == null -> {
                SolarSystemOverviewError(
                    colors = colors,
                    onRetry = { onEvent(SolarSystemDatabaseOverviewEvent.SolarSystemRetryLoad) },
                    modifier = Modifier.align(Alignment.Center),
                )
            }

            // Also wins whenever an overview exists, whatever the loading or error flags say. If
            // there is no overview and neither flag is set, no branch matches and the Box stays
            // empty.
            overview != null -> {
                BoxWithConstraints(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopCenter,
                ) {
                    // Highlights the overview's selectedBody, and its night mode follows the
                    // isNightMode flag of the colors passed in.
                    SolarSystemOrbitMap(
                        selectedBody = overview.selectedBody,
                        nightMode = colors.isNightMode,
                        modifier = Modifier
                            .padding(6.dp),
                    )
                }
            }
        }
    }
}

/**
 * Shows one fact as a small bold label above its bold value. The caller sets the tile background,
 * so neighbouring tiles can use different shades.
 */
@Composable
private fun SolarSystemFactTile(
    fact: SolarSystemFact,
    colors: SolarSystemOverviewColors,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here: clipping before background rounds the fill, and padding after
    // background keeps the inset area filled.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(backgroundColor)
            .padding(horizontal = 10.dp, vertical = 9.dp),
    ) {
        Text(
            text = fact.label,
            color = colors.secondaryText,
            style = MaterialTheme.typography.labelSmall,
            fontWeight = FontWeight.Bold,
        )
        // Adds a fixed 3 dp gap between the label and the value.
        Spacer(modifier = Modifier.height(3.dp))
        Text(
            text = fact.value,
            color = colors.primaryText,
            style = MaterialTheme.typography.bodyMedium,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Builds a banner whose height comes from its width: at 360 dp wide, aspectRatio 2.35 gives about
 * 153 dp.
 */
@Composable
private fun SolarSystemHeroImage(
    colors: SolarSystemOverviewColors,
    modifier: Modifier = Modifier,
) {
    // Read during composition so the semantics block below can set it on the whole banner.
    val description = stringResource(com.sollazo.mobileobservatory.R.string.solar_system_database_hero_description)
    // The description sits on the outer Box with mergeDescendants = false, and the Image's own
    // description is null, so screen readers do not announce the picture twice.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(2.35f)
            .clip(RoundedCornerShape(12.dp))
            .background(colors.heroBackground)
            .semantics(mergeDescendants = false) {
                contentDescription = description
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // ContentScale.Crop fills the fixed-ratio box and trims the image edges instead of leaving
        // bars.
        Image(
            painter = painterResource(com.sollazo.mobileobservatorypro.core.resources.R.drawable.solar_system_eight_planets_pia11800),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // Darkening gradient so the overlaid text stays readable
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(
                    Brush.verticalGradient(
                        0.0f to Color.Black.copy(alpha = 0.78f),
                        0.55f to Color.Black.copy(alpha = 0.16f),
                        1.0f to Color.Black.copy(alpha = 0.58f),
                    ),
                ),
        )
        // The title sits in the top band, where the gradient is darkest at alpha 0.78, above the
        // lighter middle band of 0.16 at the 55% stop.
        Column(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = stringResource(com.sollazo.mobileobservatory.R.string.solar_system_database_hero_title),
                color = Color.White,
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The subtitle uses 78% white, so it reads as less prominent than the full-white
            // title.
            Text(
                text = stringResource(com.sollazo.mobileobservatory.R.string.solar_system_database_hero_subtitle),
                color = Color.White.copy(alpha = 0.78f),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        // The credit line is pinned to the bottom-left corner, over the bottom band of the
        // gradient (alpha 0.58).
        Text(
            text = stringResource(com.sollazo.mobileobservatory.R.string.solar_system_database_hero_credit),
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(16.dp),
            color = Color.White.copy(alpha = 0.72f),
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/*
 * Shows a satellite's ground map in a card, using an EarthMapViewModel as the single source of map
 * state. The public composable passes the satellite to the model when it enters composition and
 * clears it on disposal. It reads uiState in a lifecycle-aware way and passes it to the content.
 * The content shows either a shimmering placeholder or EarthMapCanvas. Zoom and pan changes from
 * the canvas go back through setZoom and setOffset, so gestures reach the screen only by way of
 * the model's next state.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.sollazo.designsystem.component.MOCard
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatelliteObject
import com.sollazo.mobileobservatorypro.feature.earthmap.presentation.EarthMapViewModel
import com.sollazo.mobileobservatorypro.feature.earthmap.presentation.components.EarthMapCanvas
import com.sollazo.mobileobservatorypro.feature.earthmap.presentation.model.EarthMapUiState

/**
 * The "Earth Map" card shown on artificial-satellite object pages.
 *
 * Hosts the shared `EarthMapCanvas`, bound to an [EarthMapViewModel]. The viewed satellite is
 * handed to that ViewModel while the card is in composition and cleared again when it leaves.
 */
@Composable
fun SatelliteEarthMapCard(
    satellite: ArtificialSatelliteObject,
    modifier: Modifier = Modifier,
    model: EarthMapViewModel = hiltViewModel(),
) {
    // Keyed on the satellite, so the call runs again whenever a different (non-equal) satellite is
    // passed in.
    LaunchedEffect(satellite) {
        model.setArtificialSatellite(satellite)
    }
    // Keyed on Unit, so onDispose runs only when the card leaves composition, not on each
    // satellite change; the model then stops holding this satellite.
    DisposableEffect(Unit) {
        onDispose { model.setArtificialSatellite(null) }
    }

    // Collection pauses below the STARTED lifecycle state, so a backgrounded screen does not
    // recompose on map updates.
    val uiState by model.uiState.collectAsStateWithLifecycle()

    MOCard(
        modifier = modifier,
        title = stringResource(id = R.string.EarthMap)
    ) {
        SatelliteEarthMapContent(model, uiState)
    }
}

@Composable
private fun ColumnScope.SatelliteEarthMapContent(
    model: EarthMapViewModel,
    uiState: EarthMapUiState
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(2f)
            .padding(top = 8.dp)
    ) {
        val mapData = uiState.mapData
        // The placeholder stays up while loading, and also whenever map data, the satellite
        // position or any track point is missing; the canvas is only drawn with a full set.
        if (uiState.isLoading || mapData == null || mapData.satellitePosition == null || mapData.satelliteTrackPoints.isEmpty()) {
            SatelliteMapSkeleton()
        } else {
            // A new calculationTimestamp throws away the canvas's remembered state and builds it
            // afresh, instead of carrying it over to the new data.
            key(mapData.calculationTimestamp) {
                EarthMapCanvas(
                    mapData = mapData,
                    surfaceBitmap = uiState.bitmapDay,
                    nightBitmap = uiState.bitmapNight,
                    moonPhaseBitmap = uiState.moonPhaseBitmap,
                    satelliteIconBitmap = uiState.satelliteIconBitmap,
                    showNight = uiState.showNight,
                    isSimpleMode = uiState.isSimpleMode,
                    zoom = uiState.zoomFactor,
                    centerOffset = uiState.offset,
                    onZoomChange = model::setZoom,
                    onOffsetChange = model::setOffset,
                    modifier = Modifier.fillMaxWidth(),
                    false
                )
            }
        }
    }
}

@Composable
private fun SatelliteMapSkeleton() {
    val infiniteTransition = rememberInfiniteTransition(label = "shimmer")
    // Runs 0 to 1 over 1200 ms, then jumps back to 0 (Restart), so the sweep always moves in one
    // direction.
    val shimmerProgress by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(1200),
            repeatMode = RepeatMode.Restart
        ),
        label = "shimmerProgress"
    )

    // A 500 px lighter band slides right; at progress 0 it spans -500..0, at 0.5 it spans 0..500,
    // at 1 it spans 500..1000, with the edge colour clamped outside it.
    val shimmerBrush = Brush.linearGradient(
        colors = listOf(
            Color(0xFF2A3441),
            Color(0xFF3A4451),
            Color(0xFF2A3441)
        ),
        start = Offset(shimmerProgress * 1000f - 500f, 0f),
        end = Offset(shimmerProgress * 1000f, 0f)
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(8.dp))
            .background(shimmerBrush)
    )
}

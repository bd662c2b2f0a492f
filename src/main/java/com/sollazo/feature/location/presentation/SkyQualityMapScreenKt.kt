/*
 * Shows a sky-quality map. Non-premium users get a locked card with an unlock button. Premium
 * users get a map where a tap sends the point's coordinates back to the view model, and the
 * estimate for the selected point appears in a bottom sheet. The view model's uiState flows down
 * into a stateless content composable, and taps flow back up through selectCoordinates. Google
 * Maps with a translucent tile overlay is used when MapsInitializer succeeds, and an osmdroid
 * MapView otherwise; both branches share one coordinate key so the camera recenters once per new
 * selection.
 */
package com.sollazo.feature.location.presentation

import android.view.MotionEvent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.TileOverlay
import com.google.maps.android.compose.rememberCameraPositionState
import com.sollazo.core.domain.model.SkyQualityEstimate
import com.sollazo.core.domain.model.SkyQualityUnavailableReason
import com.sollazo.designsystem.component.MOButton
import com.sollazo.designsystem.component.MOTopAppBar
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.location.presentation.components.SkyQualityGoogleTileProvider
import com.sollazo.feature.location.presentation.components.SkyQualityMapLegend
import com.sollazo.mobileobservatory.R
import timber.log.Timber
import java.util.Locale
import org.osmdroid.config.Configuration
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Overlay
import org.osmdroid.views.overlay.Marker as OsmMarker

/**
 * Collects uiState as Compose state so every emission recomposes the content, and passes
 * selectCoordinates as the tap callback. Keeping SkyQualityMapScreenContent free of the view model
 * lets the previews render it from a plain SkyQualityMapUiState.
 */
@Composable
fun SkyQualityMapScreen(
    onBack: () -> Unit,
    onUnlockClick: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SkyQualityMapViewModel = hiltViewModel()
) {
    val state by viewModel.uiState.collectAsState()

    SkyQualityMapScreenContent(
        state = state,
        onBack = onBack,
        onUnlockClick = onUnlockClick,
        onCoordinatesSelected = viewModel::selectCoordinates,
        modifier = modifier
    )
}

@Composable
private fun SkyQualityMapScreenContent(
    state: SkyQualityMapUiState,
    onBack: () -> Unit,
    onUnlockClick: () -> Unit,
    onCoordinatesSelected: (Double, Double) -> Unit,
    modifier: Modifier = Modifier
) {
    // isPremium alone chooses the branch. For non-premium users SkyQualityMapContent is never
    // composed, so no tile provider, camera state or Maps initialization is created.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            MOTopAppBar(
                title = stringResource(R.string.sky_quality_map_title),
                subtitle = "",
                showBackButton = true,
                onNavigationClick = onBack
            )
        }
    ) { innerPadding ->
        if (!state.isPremium) {
            SkyQualityLockedMap(
                onUnlockClick = onUnlockClick,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
            )
        } else {
            SkyQualityMapContent(
                state = state,
                onCoordinatesSelected = onCoordinatesSelected,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
            )
        }
    }
}

/**
 * Static upsell card whose only action is onUnlockClick. The lock icon has a null content
 * description, so accessibility services skip it and read the title text instead.
 */
@Composable
private fun SkyQualityLockedMap(
    onUnlockClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.background(MaterialTheme.colorScheme.background).padding(24.dp),
        contentAlignment = Alignment.Center
    ) {
        Card(
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)
        ) {
            Column(
                modifier = Modifier.padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp)
            ) {
                Icon(imageVector = Icons.Filled.Lock, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
                Text(stringResource(R.string.sky_quality_locked_title), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                Text(
                    stringResource(R.string.sky_quality_locked_description),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                MOButton(onClick = onUnlockClick, text = stringResource(R.string.sky_quality_unlock_pro), icon = Icons.Filled.Lock)
            }
        }
    }
}

@Composable
private fun SkyQualityMapContent(
    state: SkyQualityMapUiState,
    onCoordinatesSelected: (Double, Double) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val inspectionMode = LocalInspectionMode.current
    // Held so onDispose can detach the osmdroid view. osmMarker and osmTapOverlay are created once
    // in the AndroidView factory and reused by every update pass.
    var osmMapView by remember { mutableStateOf<MapView?>(null) }
    var isMapLoaded by remember { mutableStateOf(false) }
    // Formatted coordinates of the last point the camera was moved to. Both map branches compare
    // the current selection against it, so recomposition does not re-animate to the same point.
    // For example, a selection at 48.1234567, 7.8 is stored as "48.12346,7.80000".
    var lastAutoCenteredCoordinates by remember { mutableStateOf<String?>(null) }
    var osmMarker by remember { mutableStateOf<OsmMarker?>(null) }
    var osmTapOverlay by remember { mutableStateOf<Overlay?>(null) }
    // The osmdroid tap overlay is built once in the factory. Reading through this wrapper makes it
    // call the latest callback rather than the one captured on first composition.
    val currentOnCoordinatesSelected by rememberUpdatedState(onCoordinatesSelected)
    val previewedPointTitle = stringResource(R.string.sky_quality_previewed_point)
    // Keyed on context, so one provider survives recomposition. It receives the application
    // context rather than the composition's context.
    val tileProvider = remember(context) {
        SkyQualityGoogleTileProvider(context.applicationContext)
    }
    val selectedLocation = state.selectedLocation
    // Start target is the selected point, then the current location, then the fixed default in
    // toLatLng when both are null. rememberCameraPositionState reads it only on first composition.
    val target = selectedLocation ?: state.currentLocation
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(target.toLatLng(), 4f)
    }
    // Falls back to the osmdroid map when Google Maps can't be initialized
    val mapsInitialized = remember(context, inspectionMode) {
        // In inspection mode Maps initialization is skipped and the result is false, so the Google
        // branch is not used in previews.
        if (inspectionMode) {
            false
        } else {
            // Any Throwable from initialization is logged and turned into false. Because the
            // result is remembered, the attempt runs once per context and inspection-mode pair.
            try {
                MapsInitializer.initialize(context.applicationContext)
                true
            } catch (error: Throwable) {
                Timber.tag("SkyQualityMap").e(
                    error,
                    "Google Maps initialization failed, falling back to OSM sky-quality map"
                )
                false
            }
        }
    }

    // osmdroid sends this value as the user agent for its tile requests, so it is set from the
    // package name.
    LaunchedEffect(context) {
        Configuration.getInstance().userAgentValue = context.packageName
    }

    // The keys rerun the effect when the map finishes loading, when Maps availability changes, or
    // when the selected coordinates change. It returns early until there is a selection and a
    // loaded Google map.
    LaunchedEffect(isMapLoaded, mapsInitialized, selectedLocation?.latitude, selectedLocation?.longitude) {
        val selected = state.selectedLocation ?: return@LaunchedEffect
        if (!mapsInitialized || !isMapLoaded) return@LaunchedEffect

        val coordinates = selected.formatCoordinates()
        // The key is written only after animate returns. If a newer selection cancels the
        // suspended animation, the key stays unset and the next run animates again.
        if (coordinates == lastAutoCenteredCoordinates) return@LaunchedEffect
        cameraPositionState.animate(CameraUpdateFactory.newLatLng(selected.toLatLng()), durationMs = Int.MAX_VALUE)
        lastAutoCenteredCoordinates = coordinates
    }

    // Runs once for this composition. On disposal it detaches the osmdroid view and clears the
    // reference. In the Google branch osmMapView stays null, so this does nothing there.
    DisposableEffect(Unit) {
        onDispose {
            osmMapView?.onDetach()
            osmMapView = null
        }
    }

    Box(modifier = modifier) {
        if (mapsInitialized) {
            // Terrain base map with rotation, scroll and zoom gestures; tilt gestures are
            // disabled. Taps go straight to onCoordinatesSelected. onMapLoaded sets isMapLoaded,
            // which unblocks the centering effect.
            GoogleMap(
                modifier = Modifier.fillMaxSize(),
                cameraPositionState = cameraPositionState,
                properties = MapProperties(mapType = MapType.TERRAIN),
                uiSettings = MapUiSettings(
                    mapToolbarEnabled = false,
                    rotationGesturesEnabled = true,
                    scrollGesturesEnabled = true,
                    tiltGesturesEnabled = false,
                    zoomControlsEnabled = false,
                    zoomGesturesEnabled = true
                ),
                onMapClick = { latLng -> onCoordinatesSelected(latLng.latitude, latLng.longitude) },
                onMapLoaded = { isMapLoaded = true }
            ) {
                // Sky-quality tiles are drawn above the base map at zIndex 1 with transparency
                // 0.42, roughly 58% opaque, so the terrain shows through.
                TileOverlay(
                    tileProvider = tileProvider,
                    transparency = 0.42f,
                    visible = true,
                    zIndex = 1f
                )
                // MarkerState is remembered by the formatted coordinates. A new marker position is
                // created only when the point changes at five-decimal precision.
                state.selectedLocation?.let { hovered ->
                    val markerState = remember(hovered.formatCoordinates()) { MarkerState(position = hovered.toLatLng()) }
                    Marker(
                        state = markerState,
                        title = previewedPointTitle
                    )
                }
            }
        } else {
            // Fallback map. The factory runs once per view: it sets zoom 4 to match the Google
            // start zoom, centers on the target, adds the tap overlay, and creates the marker
            // without adding it yet.
            AndroidView(
                factory = { viewContext ->
                    MapView(viewContext).apply {
                        setMultiTouchControls(true)
                        controller.setZoom(4.0)
                        val center = target.toLatLng()
                        controller.setCenter(GeoPoint(center.latitude, center.longitude))
                        val tapOverlay = createSkyQualityTapOverlay { latitude, longitude ->
                            currentOnCoordinatesSelected(latitude, longitude)
                        }
                        overlays.add(tapOverlay)
                        osmTapOverlay = tapOverlay
                        osmMarker = OsmMarker(this).apply { title = previewedPointTitle }
                        osmMapView = this
                    }
                },
                modifier = Modifier.fillMaxSize(),
                update = { mapView ->
                    val selected = state.selectedLocation
                    val marker = osmMarker
                    if (marker != null) {
                        // The marker is removed on every update and re-added only while a point is
                        // selected. Clearing the selection therefore hides it, and it is never in
                        // the overlay list twice.
                        mapView.overlays.remove(marker)
                        if (selected != null) {
                            marker.position = GeoPoint(selected.latitude, selected.longitude)
                            marker.title = previewedPointTitle
                            mapView.overlays.add(marker)
                            val coordinates = selected.formatCoordinates()
                            // Same key check as the Google effect. Here it runs inside update,
                            // which is invoked on recompositions that read the changed state.
                            if (coordinates != lastAutoCenteredCoordinates) {
                                mapView.controller.animateTo(marker.position)
                                lastAutoCenteredCoordinates = coordinates
                            }
                        }
                    }
                    // Keeps the tap overlay above the marker
                    osmTapOverlay?.let { tapOverlay ->
                        mapView.overlays.remove(tapOverlay)
                        mapView.overlays.add(tapOverlay)
                    }
                    osmMapView = mapView
                    mapView.invalidate()
                }
            )
        }

        // Drawn after the map, so the legend sits above it, aligned to the end of a full-width row
        // with 16dp padding.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            contentAlignment = Alignment.CenterEnd
        ) {
            SkyQualityMapLegend()
        }

        // While isLoading is true, a pill fades in at the center of the map.
        AnimatedVisibility(
            visible = state.isLoading,
            modifier = Modifier.align(Alignment.Center),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            SkyQualityMapPill(stringResource(R.string.sky_quality_previewed_point))
        }

        // The bottom sheet exists only while a point is selected, and it is anchored to the bottom
        // with 16dp padding.
        selectedLocation?.let { location ->
            SkyQualityBottomSheet(
                location = location,
                isLoading = state.isLoading,
                reason = state.unavailableReason,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(16.dp)
            )
        }
    }
}

/**
 * A null receiver maps to the fixed LatLng(48.0, 7.8). This is used when neither a selected point
 * nor a current location exists.
 */
private fun UserLocation?.toLatLng(): LatLng =
    if (this != null) LatLng(latitude, longitude) else LatLng(48.0, 7.8)

/**
 * Locale.US keeps a dot decimal separator, so the keys compare equal whatever the device locale
 * is. For example, 48.1234567 and 7.8 give "48.12346,7.80000".
 */
private fun UserLocation.formatCoordinates(): String =
    String.format(Locale.US, "%.5f,%.5f", latitude, longitude)

// Reports taps on the osmdroid map as latitude, longitude.
private fun createSkyQualityTapOverlay(onTap: (Double, Double) -> Unit): Overlay =
    object : Overlay() {
        override fun onSingleTapConfirmed(event: MotionEvent, mapView: MapView): Boolean {
            // The projection converts the tap's screen pixel into a geographic point. Returning
            // true marks the single tap as handled by this overlay.
            val point = mapView.projection.fromPixels(event.x.toInt(), event.y.toInt(), null, false)
            onTap(point.latitude, point.longitude)
            return true
        }
    }

/**
 * The when picks one status line in a fixed order. An estimate wins even while loading; otherwise
 * the loading text; otherwise the unavailable reason. If none applies, only the header,
 * coordinates and note are shown.
 */
@Composable
private fun SkyQualityBottomSheet(
    location: UserLocation,
    isLoading: Boolean,
    reason: SkyQualityUnavailableReason?,
    modifier: Modifier = Modifier
) {
    // The estimate comes from the selected location's skyQualitySelection, not from a separate
    // field of the UI state.
    val estimate = location.skyQualitySelection.automaticEstimate
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        color = MaterialTheme.colorScheme.surface.copy(alpha = 0.96f),
        tonalElevation = 4.dp,
        shadowElevation = 6.dp,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.sky_quality_previewed_point),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = stringResource(R.string.CoordinatesFormat, location.latitude, location.longitude),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )

            when {
                estimate != null -> {
                    SkyQualityEstimateDetails(estimate)
                }

                isLoading -> {
                    Text(
                        text = stringResource(R.string.Loading),
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }

                reason != null -> {
                    Text(
                        text = skyQualityMapUnavailableText(reason),
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.error
                    )
                }
            }

            Text(
                text = stringResource(R.string.sky_quality_map_inspector_note),
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}

/**
 * Five formatted pills wrap across lines in a FlowRow. They are followed by the dataset year on a
 * single ellipsized line and a caveat text.
 */
@Composable
private fun SkyQualityEstimateDetails(estimate: SkyQualityEstimate) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            SkyQualityMapPill(stringResource(R.string.sky_quality_zone, estimate.lpZone))
            SkyQualityMapPill(stringResource(R.string.sky_quality_lp_index, estimate.lpIndex))
            SkyQualityMapPill(stringResource(R.string.sky_quality_mpsas, estimate.zenithBrightnessMpsas))
            SkyQualityMapPill(stringResource(R.string.sky_quality_suggested_bortle, estimate.suggestedBortleClass))
            SkyQualityMapPill(
                stringResource(
                    R.string.sky_quality_likely_range,
                    estimate.likelyBortleMin,
                    estimate.likelyBortleMax,
                )
            )
        }
        Text(
            text = stringResource(R.string.sky_quality_source, estimate.source.datasetYear),
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        Text(
            text = stringResource(R.string.sky_quality_caveat),
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

/**
 * With no else branch, this when must cover every SkyQualityUnavailableReason value to compile. It
 * is composable because stringResource needs a composition.
 */
@Composable
private fun skyQualityMapUnavailableText(reason: SkyQualityUnavailableReason): String = when (reason) {
    SkyQualityUnavailableReason.NOT_PREMIUM -> stringResource(R.string.sky_quality_unavailable_not_premium)
    SkyQualityUnavailableReason.DATASET_MISSING -> stringResource(R.string.sky_quality_unavailable_dataset_missing)
    SkyQualityUnavailableReason.OUT_OF_BOUNDS -> stringResource(R.string.sky_quality_unavailable_out_of_bounds)
    SkyQualityUnavailableReason.NETWORK -> stringResource(R.string.sky_quality_unavailable_network)
    SkyQualityUnavailableReason.LOOKUP_FAILED -> stringResource(R.string.sky_quality_unavailable_lookup_failed)
    SkyQualityUnavailableReason.CATALOG_UNAVAILABLE -> stringResource(R.string.sky_quality_unavailable_catalog)
}

/**
 * RoundedCornerShape(50) rounds each corner by 50 percent of the size, giving fully rounded ends.
 */
@Composable
private fun SkyQualityMapPill(text: String) {
    Surface(
        shape = RoundedCornerShape(50),
        color = MaterialTheme.colorScheme.secondaryContainer,
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onSecondaryContainer
        )
    }
}

/**
 * Renders the content with a default state and no-op callbacks, so no view model or Hilt graph is
 * needed.
 */
@Preview(showBackground = true)
@Composable
private fun SkyQualityMapScreenPreview() {
    MOTheme {
        SkyQualityMapScreenContent(
            state = SkyQualityMapUiState(),
            onBack = {},
            onUnlockClick = {},
            onCoordinatesSelected = { _, _ -> }
        )
    }
}

/**
 * Previews the locked card alone, outside the Scaffold.
 */
@Preview(showBackground = true)
@Composable
private fun SkyQualityMapLockedPreview() {
    MOTheme {
        SkyQualityLockedMap(onUnlockClick = {})
    }
}

/*
 * Shows a satellite's ground position in a titled card, using a view model's UI state (satellite
 * position, observer position, ground track, loading flag and a data generation counter) after
 * handing it the selected satellite. The public card shows a shimmering placeholder until loading
 * ends and a position exists, then a design-system location preview. The private legacy card draws
 * a hybrid Google map with every gesture disabled. It initializes the Maps SDK, centers the camera
 * only after the map reports it has loaded, and rebuilds markers and a sunlit/dark track whenever
 * the generation changes. A flat panel replaces the map when SDK initialization fails.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapEffect
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.Polyline
import com.google.maps.android.compose.rememberCameraPositionState
import com.sollazo.designsystem.component.MOCard
import com.sollazo.designsystem.component.MOLocationMapPreview
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatelliteObject
import com.sollazo.mobileobservatorypro.feature.earthmap.domain.model.SatelliteTrackPoint
import kotlin.math.roundToInt
import timber.log.Timber

/**
 * Placeholder drawn by both cards while data is loading; it fills its parent and uses the same 8
 * dp rounded clip as the map, so the layout does not jump when the real content appears.
 */
@Composable
private fun GoogleMapSkeleton() {
    val transition = rememberInfiniteTransition(label = "shimmer")
    // The progress climbs from 0 to 1 over 1200 ms and then jumps back to 0. The gradient spans x
    // from progress*1000-500 to progress*1000 pixels. At 0 that is -500..0, at 0.5 it is 0..500
    // and at 1 it is 500..1000, so a band 500 px wide sweeps rightward once per cycle.
    val shimmerProgress by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1200),
            repeatMode = RepeatMode.Restart
        ),
        label = "shimmerProgress"
    )
    // Horizontally moving shimmer gradient
    val shimmerBrush = Brush.linearGradient(
        colors = listOf(Color(0xFF2A3441), Color(0xFF3A4451), Color(0xFF2A3441)),
        start = Offset(shimmerProgress * 1000f - 500f, 0f),
        end = Offset(shimmerProgress * 1000f, 0f)
    )
    // The clip comes before the background, so the gradient is painted only inside the rounded
    // shape.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(8.dp))
            .background(shimmerBrush)
    )
}

/**
 * Shown by the legacy card in place of the map when the Maps SDK fails to initialize or mapFailed
 * is true. It keeps the skeleton's size and shape.
 */
@Composable
private fun MapLoadFailedFallback() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(8.dp))
            .background(Color(0xFF2A3441)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.MapUnavailable),
            color = Color(0xFF94A3B8),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Public entry point: it picks the satellite in the view model and shows either the skeleton or a
 * location preview at the satellite's latitude and longitude.
 */
@Composable
fun SatelliteGoogleMapCard(
    `object`: ArtificialSatelliteObject,
    modifier: Modifier = Modifier,
    viewModel: SatelliteGoogleMapViewModel = hiltViewModel()
) {
    // Keyed on the satellite object, so selectSatellite runs on first composition and again only
    // when a different object is passed in, not on every recomposition.
    LaunchedEffect(`object`) {
        viewModel.selectSatellite(`object`)
    }
    // Collection pauses while the lifecycle is below STARTED, so no state updates are processed
    // while the screen is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    MOCard(
        modifier = modifier,
        title = stringResource(R.string.SatelliteLocationMap),
    ) {
        // aspectRatio(2f) makes the height half the width, for example 180 dp tall at 360 dp wide.
        // The top padding follows it in the chain, so it is taken from inside that box.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2f)
                .padding(top = 8.dp)
        ) {
            val position = uiState.satellitePosition
            // A loading state that still holds an old position also shows the skeleton, so a stale
            // location is never previewed during a reload.
            if (uiState.isLoading || position == null) {
                GoogleMapSkeleton()
            } else {
                MOLocationMapPreview(
                    latitude = position.latitude,
                    longitude = position.longitude,
                    modifier = Modifier.fillMaxSize(),
                    4f,
                    color = nightAwareNeutral(color = Color.White, isRedLight = true)
                )
            }
        }
    }
}

/**
 * Google Maps version of the card. It shares the view model contract with the public card but adds
 * markers, a ground track and its own map load handling.
 */
@Composable
private fun LegacySatelliteGoogleMapCard(
    `object`: ArtificialSatelliteObject,
    modifier: Modifier = Modifier,
    viewModel: SatelliteGoogleMapViewModel = hiltViewModel()
) {
    LaunchedEffect(`object`) {
        viewModel.selectSatellite(`object`)
    }
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val resources = LocalResources.current
    // Remembered per context and not per resources. At a density of 2.75 the icon is 88 by 88 px.
    // The result is null when the drawable is missing or conversion throws, and the marker then
    // uses the cyan default.
    val skyviewMarkerIcon = remember(context) {
        try {
            // Load the satellite drawable and convert it to a bitmap marker icon
            val drawable = context.getDrawable(com.sollazo.mobileobservatorypro.R.drawable.ic_skyview_satellites)
            drawable?.let {
                // 32 pixels scaled by the display density
                val density = resources.displayMetrics.density
                val sizePx = (32f * density).roundToInt()
                val bitmap = it.toBitmap(sizePx, sizePx)
                BitmapDescriptorFactory.fromBitmap(bitmap)
            }
        } catch (e: Exception) {
            // Fall back to the default marker if anything fails
            null
        }
    }

    // Map load state; Google Maps initialization is attempted once per composition.
    val mapReady = remember { mutableStateOf(false) }
    val mapFailed = remember { mutableStateOf(false) }
    // A thrown exception is logged and turns this into false for as long as the composable stays
    // in composition, which routes rendering to the fallback panel.
    val mapsInitializedOk = remember {
        try {
            MapsInitializer.initialize(context.applicationContext)
            true
        } catch (e: Exception) {
            Timber.tag("SatelliteGoogleMapCard").e(e, "Google Maps initialization failed")
            false
        }
    }
    // The initializer runs only when the state is first created. If no position exists yet, the
    // camera keeps its default and is centered later by the effect below.
    val cameraPositionState = rememberCameraPositionState {
        uiState.satellitePosition?.let { satellite ->
            position = CameraPosition.fromLatLngZoom(LatLng(satellite.latitude, satellite.longitude), 4f)
        }
    }

    // Center the camera on the satellite once the map has loaded
    LaunchedEffect(mapReady.value, uiState.satellitePosition) {
        // Moves are skipped until onMapLoaded sets mapReady. Because the effect restarts when
        // either key changes, whichever comes last, map load or a new position, triggers the
        // centering. move jumps to zoom 4 without animation.
        if (mapReady.value) {
            val position = uiState.satellitePosition
            if (position != null) {
                cameraPositionState.move(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(position.latitude, position.longitude),
                        4f
                    )
                )
            }
        }
    }

    MOCard(
        modifier = modifier,
        title = stringResource(R.string.SatelliteLocationMap),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2f)
                .padding(top = 8.dp)
        ) {
            // Mirrors the public card: the skeleton is shown whenever loading is in progress or no
            // satellite position exists.
            if (!uiState.isLoading && uiState.satellitePosition != null) {
                if (mapsInitializedOk && !mapFailed.value) {
                    // With scroll, zoom, tilt and rotation gestures and the toolbar all disabled,
                    // the user cannot move the camera. The view changes only through
                    // cameraPositionState, and onMapLoaded starts the centering effect.
                    GoogleMap(
                        modifier = Modifier.fillMaxWidth(),
                        cameraPositionState = cameraPositionState,
                        googleMapOptionsFactory = { GoogleMapOptions() },
                        properties = MapProperties(isMyLocationEnabled = false, mapType = MapType.HYBRID),
                        uiSettings = MapUiSettings(
                            mapToolbarEnabled = false,
                            rotationGesturesEnabled = false,
                            scrollGesturesEnabled = false,
                            tiltGesturesEnabled = false,
                            zoomControlsEnabled = false,
                            zoomGesturesEnabled = false
                        ),
                        onMapLoaded = {
                            mapReady.value = true
                        }
                    ) {
                        // Clear overlays while reloading
                        MapEffect(uiState.dataGeneration, uiState.isLoading) { map ->
                            if (uiState.isLoading) {
                                map.clear()
                            }
                        }
                        // When dataGeneration changes, key drops all state remembered inside this
                        // block, so both marker states are created fresh for each data generation.
                        key(uiState.dataGeneration) {
                            // Satellite marker
                            uiState.satellitePosition?.let { position ->
                                val satelliteLatLng = LatLng(position.latitude, position.longitude)
                                // Also keyed on the coordinates, so a new position within the same
                                // generation gets a new MarkerState instead of keeping the old
                                // location.
                                val satelliteMarkerState =
                                    remember(uiState.dataGeneration, satelliteLatLng.latitude, satelliteLatLng.longitude) {
                                        MarkerState(position = satelliteLatLng)
                                    }
                                // The anchor (0.5, 0.5) centers the icon on the position, not on
                                // its bottom edge as with the default pin.
                                Marker(
                                    state = satelliteMarkerState,
                                    title = `object`.getSatelliteName(context),
                                    anchor = Offset(0.5f, 0.5f),
                                    icon = skyviewMarkerIcon
                                        ?: BitmapDescriptorFactory.defaultMarker(
                                            BitmapDescriptorFactory.HUE_CYAN
                                        )
                                )
                            }

                            // Observer/Device marker
                            uiState.observerPosition?.let { observer ->
                                val observerLatLng = LatLng(observer.latitude, observer.longitude)
                                val observerMarkerState =
                                    remember(uiState.dataGeneration, observerLatLng.latitude, observerLatLng.longitude) {
                                        MarkerState(position = observerLatLng)
                                    }
                                Marker(
                                    state = observerMarkerState,
                                    title = stringResource(R.string.YourLocation),
                                    anchor = Offset(0.5f, 0.5f),
                                    icon = BitmapDescriptorFactory.defaultMarker(0.0f) // Red
                                )
                            }
                        }

                        key(uiState.dataGeneration) {
                            // Satellite orbit path polyline
                            if (uiState.trackPoints.isNotEmpty()) {
                                // Build separate segments for the sunlit and dark parts of the track
                                var sunlitSegment = mutableListOf<LatLng>()
                                var darkSegment = mutableListOf<LatLng>()
                                // Points are split into runs by isSunlit. For flags S,S,D,D,S, the
                                // sunlit run p0..p1 is drawn when p2 arrives, the dark run p2..p3
                                // is drawn when p4 arrives, and p4 is left for the flush after the
                                // loop. Adjacent runs share no point, so the line between the last
                                // point of one run and the first of the next is not drawn.
                                uiState.trackPoints.forEach { trackPoint: SatelliteTrackPoint ->
                                    val pos = trackPoint.position
                                    val ll = LatLng(pos.latitude, pos.longitude)
                                    if (trackPoint.isSunlit) {
                                        // A run needs at least two points to form a line, so a
                                        // one-point run is dropped.
                                        if (darkSegment.size > 1) {
                                            Polyline(
                                                points = darkSegment,
                                                color = Color.Black.copy(alpha = 0.6f),
                                                width = 4f,
                                                geodesic = true
                                            )
                                        }
                                        // A new list is assigned instead of clearing the old one,
                                        // so the list already passed to Polyline is not changed
                                        // afterwards.
                                        darkSegment = mutableListOf()
                                        sunlitSegment.add(ll)
                                    } else {
                                        if (sunlitSegment.size > 1) {
                                            // Sunlit runs are drawn in the night-aware neutral
                                            // color at 60% alpha; dark runs are black at 60%
                                            // alpha. geodesic draws each run along great-circle
                                            // arcs.
                                            Polyline(
                                                points = sunlitSegment,
                                                color = nightAwareNeutral(Color.White.copy(alpha = 0.6f), isRedLight = true),
                                                width = 4f,
                                                geodesic = true
                                            )
                                        }
                                        sunlitSegment = mutableListOf()
                                        darkSegment.add(ll)
                                    }
                                }
                                // Flushes the last run. Each loop step replaces the run of the
                                // other state with an empty list, so after the loop at most one of
                                // these two checks can pass.
                                if (sunlitSegment.size > 1) {
                                    Polyline(
                                        points = sunlitSegment,
                                        color = nightAwareNeutral(Color.White.copy(alpha = 0.6f), isRedLight = true),
                                        width = 4f,
                                        geodesic = true
                                    )
                                }
                                if (darkSegment.size > 1) {
                                    Polyline(
                                        points = darkSegment,
                                        color = Color.Black.copy(alpha = 0.6f),
                                        width = 4f,
                                        geodesic = true
                                    )
                                }
                            }
                        }
                    }
                } else {
                    // Reached only when the SDK failed to initialize or mapFailed is true.
                    MapLoadFailedFallback()
                }
            } else {
                GoogleMapSkeleton()
            }
        }
    }
}

/*
 * Lets the user pick a place on an osmdroid map by tapping the map, choosing a search result or
 * asking for the device position. The caller holds all the state and passes it in, and every user
 * action goes back out through a callback. The map view is created once, and each recomposition
 * moves a single marker to the selected place. The map centres on the selection only when its
 * coordinates change, so panning done in between is kept. Confirming stays disabled until a place
 * is selected.
 */
package com.sollazo.feature.location.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.sollazo.designsystem.component.MOButton
import com.sollazo.designsystem.component.MOButtonVariant
import com.sollazo.designsystem.component.MOTextField
import com.sollazo.designsystem.component.MOTopAppBar
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.presentation.location.MapTapOverlay
import com.sollazo.mobileobservatorypro.presentation.location.MapViewDisposeEffect
import java.util.Locale
import org.osmdroid.config.Configuration
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

/**
 * Full-screen picker over an OpenStreetMap map (osmdroid): a tap on the map, a search result or
 * the device position becomes the selected place, shown by a marker; "Use this location" hands it
 * on. The state lives in the caller (the location view model's map-picker fields).
 */
@Composable
fun LocationMapPickerScreen(
    selectedLocation: UserLocation?,
    searchQuery: String,
    searchResults: List<UserLocation>,
    isSearching: Boolean,
    onSearchQueryChange: (String) -> Unit,
    onSearchResultSelected: (UserLocation) -> Unit,
    onMapClick: (Double, Double) -> Unit,
    onConfirm: () -> Unit,
    onMyLocationClick: () -> Unit,
    onNavigateBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The tap overlay is built once in the factory, so it reads this holder to reach the latest
    // onMapClick rather than the one passed on the first composition.
    val onTap = rememberUpdatedState(onMapClick)
    // Filled by the factory once the view exists, so the dispose effect can reach the same
    // MapView.
    val mapView = remember { mutableStateOf<MapView?>(null) }
    // "lat,lon" of the place the map last centred on: other updates leave the user's panning alone.
    val lastCentre = remember { mutableStateOf<String?>(null) }
    // Keyed on Unit, so it is set up once for the screen's lifetime and is handed the holder
    // rather than the view, which does not exist yet at this point.
    DisposableEffect(Unit) { MapViewDisposeEffect(mapView) }
    Surface(modifier = modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            MOTopAppBar(
                title = stringResource(R.string.SelectLocationFromMap),
                modifier = Modifier.statusBarsPadding(),
                onNavigationClick = onNavigateBack,
                showNavigationIcon = true
            )
            MOTextField(
                value = searchQuery,
                onValueChange = onSearchQueryChange,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                placeholder = stringResource(R.string.search_hint),
                isSearch = true
            )
            if (isSearching) {
                CircularProgressIndicator(modifier = Modifier.padding(8.dp))
            }
            // Results appear only while a query is typed. The list is capped at 240 dp so the map
            // below keeps most of the height.
            if (searchQuery.isNotBlank() && searchResults.isNotEmpty()) {
                LazyColumn(modifier = Modifier.fillMaxWidth().heightIn(max = 240.dp)) {
                    // A null country is dropped, so a result named "Lyon" with no country shows
                    // just "Lyon" and not "Lyon, null".
                    items(searchResults) { result ->
                        Text(
                            text = listOfNotNull(result.name, result.country).joinToString(", "),
                            modifier = Modifier.fillMaxWidth().clickable { onSearchResultSelected(result) }.padding(16.dp)
                        )
                    }
                }
            }
            AndroidView(
                factory = { context ->
                    // Tile requests name the app; tiles load only when the map draws.
                    Configuration.getInstance().userAgentValue = context.packageName
                    MapView(context).apply {
                        setMultiTouchControls(true)
                        controller.setZoom(12.0)
                        // Only the first centre is set here; later centring happens in update.
                        // With no selection the map opens on a fixed default point.
                        controller.setCenter(
                            selectedLocation?.let { GeoPoint(it.latitude, it.longitude) } ?: GeoPoint(48.0, 7.8)
                        )
                        overlays.add(MapTapOverlay { latitude, longitude -> onTap.value(latitude, longitude) })
                        mapView.value = this
                    }
                },
                update = { view ->
                    // The marker follows the selection; the map centres on it when it moves.
                    view.overlays.removeAll { it is Marker }
                    if (selectedLocation != null) {
                        val point = GeoPoint(selectedLocation.latitude, selectedLocation.longitude)
                        // Old markers were removed just above, so at most one marker exists. It
                        // goes in at the front of the overlay list, ahead of the tap overlay added
                        // in the factory.
                        view.overlays.add(0, Marker(view).apply {
                            position = point
                            title = selectedLocation.name
                            // The bottom centre of the marker image sits on the point.
                            setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)
                        })
                        // The key is compared as text. A selection of 48.5, 7.9 gives "48.5,7.9".
                        // A recomposition with the same selection finds the same key and leaves
                        // the user's panning alone, while a new tap gives a new key and recentres.
                        // A null selection keeps the last key.
                        val key = "${point.latitude},${point.longitude}"
                        if (key != lastCentre.value) {
                            view.controller.setCenter(point)
                            lastCentre.value = key
                        }
                    }
                    view.invalidate()
                },
                modifier = Modifier.fillMaxWidth().weight(1f)
            )
            Column(modifier = Modifier.padding(16.dp)) {
                if (selectedLocation != null) {
                    Text(text = selectedLocation.name, style = MaterialTheme.typography.titleMedium)
                    // Locale.US keeps a decimal point whatever the device locale, at four
                    // decimals: 48.123456 shows as "48.1235°".
                    Text(
                        text = "%.4f°, %.4f°".format(Locale.US, selectedLocation.latitude, selectedLocation.longitude),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
                    MOButton(
                        onClick = onMyLocationClick,
                        text = stringResource(R.string.UseGpsLocation),
                        variant = MOButtonVariant.Text
                    )
                    MOButton(
                        onClick = onConfirm,
                        text = stringResource(R.string.UseThisLocation),
                        enabled = selectedLocation != null
                    )
                }
            }
        }
    }
}

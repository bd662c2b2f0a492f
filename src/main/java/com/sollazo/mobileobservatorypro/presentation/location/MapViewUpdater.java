/*
 * Re-syncs an existing MapView with current state on each update. It records the view, reapplies
 * the tile source of the current style, clears every overlay and rebuilds them from the UI state.
 * Finally it moves the controller only when a map center is set, then requests a redraw.
 */
package com.sollazo.mobileobservatorypro.presentation.location;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.sollazo.mobileobservatorypro.GeoLocation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

import unnamed.LocationPickerCallback2;

public final class MapViewUpdater implements Function1 {
    public final MutableState mapViewState;
    public final MutableState mapStyle;
    public final State uiState;
    public final String defaultMarkerTitle;
    public final LocationPickerViewModel viewModel;

    public MapViewUpdater(MutableState mapViewState, MutableState mapStyle, State state, String defaultMarkerTitle, LocationPickerViewModel locationPickerViewModel) {
        this.mapViewState = mapViewState;
        this.mapStyle = mapStyle;
        this.uiState = state;
        this.defaultMarkerTitle = defaultMarkerTitle;
        this.viewModel = locationPickerViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        MapView mapView = (MapView) obj;
        mapView.getClass();
        this.mapViewState.setValue(mapView);
        mapView.setTileSource(((LocationPickerMapStyle) this.mapStyle.getValue()).getTileSource());
        // Clearing first keeps overlays from piling up across updates. It also drops the overlay
        // MapViewFactory added, which is why a fresh tap overlay is added below on every pass.
        mapView.getOverlays().clear();
        State state = this.uiState;
        GeoLocation geoLocation = ((LocationPickerUiState) state.getValue()).selectedLocation;
        // With no selection no marker is added. Otherwise a marker goes at the selected
        // coordinates, with 0.5 and 1.0 written to its u and v fields.
        if (geoLocation != null) {
            Marker marker = new Marker(mapView);
            marker.setPosition(new GeoPoint(geoLocation.getLatitudeDeg(), geoLocation.getLongitudeDeg()));
            marker.u = 0.5f;
            marker.v = 1.0f;
            String name = geoLocation.getName();
            // A name that is whitespace only is replaced by defaultMarkerTitle before it is stored
            // in marker.q.
            if (StringsKt.isBlank(name)) {
                name = this.defaultMarkerTitle;
            }
            marker.q = name;
            mapView.getOverlays().add(marker);
        }
        // Added after the marker, so it comes later in the overlay list. The callback here is
        // built with 0.
        mapView.getOverlays().add(new LocationPickerScreenKt$createTapOverlay$1(new LocationPickerCallback2(this.viewModel, 0)));
        GeoPoint geoPoint = ((LocationPickerUiState) state.getValue()).mapCenter;
        // Only a non-null mapCenter reaches the controller: the point goes to c and 15.0 to e.
        // When mapCenter is null, neither call is made.
        if (geoPoint != null) {
            mapView.getController().c(geoPoint);
            mapView.getController().e(15.0d);
        }
        // invalidate requests a redraw, so the rebuilt overlays and tile source are drawn.
        mapView.invalidate();
        return Unit.INSTANCE;
    }
}

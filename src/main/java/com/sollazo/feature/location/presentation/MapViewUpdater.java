/*
 * Re-applies the current picker state to an existing MapView on each update. It republishes the
 * view, sets the current style's tile source, and sets the n flag on the stored tiles overlay and
 * the marker. When a location exists it moves the marker to it and gives the marker that
 * location's name. The controller method c is called only when the "lat,lon" string differs from
 * the one kept in lastCoordinatesState, and that state is cleared whenever the location is null.
 */
package com.sollazo.feature.location.presentation;

import androidx.compose.runtime.MutableState;

import com.sollazo.feature.location.domain.model.UserLocation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.TilesOverlay;

public final class MapViewUpdater implements Function1 {
    public final boolean tilesEnabled;
    public final UserLocation userLocation;
    public final MutableState lastCoordinatesState;
    public final MutableState markerState;
    public final MutableState tilesOverlayState;
    public final MutableState mapViewState;
    public final MutableState styleState;
    public final MutableState showTilesState;

    public MapViewUpdater(boolean tilesEnabled, UserLocation userLocation, MutableState mapViewState, MutableState styleState, MutableState tilesOverlayState, MutableState showTilesState, MutableState markerState, MutableState lastCoordinatesState) {
        this.tilesEnabled = tilesEnabled;
        this.userLocation = userLocation;
        this.mapViewState = mapViewState;
        this.styleState = styleState;
        this.tilesOverlayState = tilesOverlayState;
        this.showTilesState = showTilesState;
        this.markerState = markerState;
        this.lastCoordinatesState = lastCoordinatesState;
    }

    @Override
    public final Object invoke(Object obj) {
        MapView view = (MapView) obj;
        view.getClass();
        // The state is refreshed with the view actually being updated, so it stays current even if
        // the view was recreated.
        mapViewState.setValue(view);

        // Ensure source is up to date
        view.setTileSource(((LocationMapStyle) styleState.getValue()).getTileSource());

        // Update overlay visibility
        Overlay currentTilesOverlay = (TilesOverlay) tilesOverlayState.getValue();
        if (currentTilesOverlay != null) {
            // Because && short-circuits, showTilesState is read only when tilesEnabled is true.
            // For example, tilesEnabled true with showTilesState false gives false.
            currentTilesOverlay.n = tilesEnabled && (Boolean) showTilesState.getValue();
        }
        Overlay marker = (Marker) markerState.getValue();
        if (marker != null) {
            marker.n = userLocation != null;
        }

        // u and v are set again on each update to the same 0.5 / 1.0 pair the factory used.
        if (userLocation != null) {
            Marker marker2 = (Marker) markerState.getValue();
            if (marker2 != null) {
                marker2.n(new GeoPoint(userLocation.latitude, userLocation.longitude));
                marker2.q = userLocation.name;
                marker2.u = 0.5f;
                marker2.v = 1.0f;
            }
        }

        // Center on user location ONLY if coordinates have changed
        String currentCoordinates = userLocation != null ? userLocation.latitude + "," + userLocation.longitude : null;
        MutableState lastCoordinatesState = this.lastCoordinatesState;
        // There are three cases. A null location clears the last key, so a returning location
        // recenters even if its coordinates are unchanged. An equal key does nothing, so the user
        // can pan freely between updates. A new key moves the view and is then stored.
        if (currentCoordinates == null || currentCoordinates.equals((String) lastCoordinatesState.getValue())) {
            if (currentCoordinates == null) {
                lastCoordinatesState.setValue(null);
            }
        } else {
            view.getController().c(userLocation != null ? new GeoPoint(userLocation.latitude, userLocation.longitude) : new GeoPoint(48.0d, 7.8d));
            // The key is stored only after the move, so the same coordinates do not trigger
            // another move on the next update.
            lastCoordinatesState.setValue(currentCoordinates);
        }
        // This runs after all changes, including when nothing moved, so the flag and marker
        // changes are redrawn.
        view.invalidate();
        return Unit.INSTANCE;
    }
}

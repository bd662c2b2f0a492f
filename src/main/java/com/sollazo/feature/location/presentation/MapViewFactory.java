/*
 * Builds an osmdroid MapView for a Context, the first half of a factory/updater pair with
 * MapViewUpdater. It sets the tile source from the current style, calls setMultiTouchControls and
 * two controller methods, and adds a tiles overlay, a marker and a tap overlay. It then publishes
 * the overlay, the marker and the view through MutableStates, which the updater reads and changes
 * on later calls.
 */
package com.sollazo.feature.location.presentation;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.sollazo.feature.location.domain.model.UserLocation;
import com.sollazo.feature.location.presentation.components.SkyQualityMapTilesKt;

import kotlin.jvm.functions.Function1;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;

import unnamed.StateScreenLambda;

public final class MapViewFactory implements Function1 {
    public final MutableState styleState;
    public final MutableState markerState;
    public final MutableState mapViewState;
    public final MutableState overlayState;
    public final UserLocation userLocation;
    public final State tapTargetState;

    /**
     * The three MutableStates here are filled by invoke. MapViewUpdater later reads the overlay
     * and marker back through its own states.
     */
    public MapViewFactory(UserLocation userLocation, MutableState styleState, State tapTargetState, MutableState overlayState, MutableState markerState, MutableState mapViewState) {
        this.userLocation = userLocation;
        this.styleState = styleState;
        this.tapTargetState = tapTargetState;
        this.overlayState = overlayState;
        this.markerState = markerState;
        this.mapViewState = mapViewState;
    }

    @Override
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        // A null Context throws NullPointerException here, before any view is created.
        context.getClass();
        MapView mapView = new MapView(context);
        
        // The style in effect at creation is applied here. MapViewUpdater applies it again on each
        // update, so later style changes still take effect.
        mapView.setTileSource(((LocationMapStyle) styleState.getValue()).getTileSource());
        // Map is always interactive
        mapView.setMultiTouchControls(true);
        mapView.getController().e(12.0d);

        // Initial center from user location
        mapView.getController().d(userLocation != null ? new GeoPoint(userLocation.latitude, userLocation.longitude) : new GeoPoint(48.0d, 7.8d));

        Overlay tilesOverlay = SkyQualityMapTilesKt.createTilesOverlay(context);
        tilesOverlay.n = false; // Controlled by showTilesState in updater

        Marker userMarker = new Marker(mapView);
        userMarker.u = 0.5f;
        userMarker.v = 1.0f;
        userMarker.n = false; // Controlled by userLocation in updater

        mapView.getOverlays().add(tilesOverlay);
        mapView.getOverlays().add(userMarker);
        // The tap overlay is added after the tiles and the marker, so it is last in the overlay
        // list. It reads the tap target through tapTargetState when it runs, not a value copied at
        // creation.
        mapView.getOverlays().add(new LocationMapPickerScreenKt$createTapOverlay$1(new StateScreenLambda(tapTargetState, 2)));

        // These are stored only after setup, so readers of the states get fully configured
        // objects. The updater still checks the overlay and marker for null.
        overlayState.setValue(tilesOverlay);
        markerState.setValue(userMarker);
        mapViewState.setValue(mapView);

        return mapView;
    }
}

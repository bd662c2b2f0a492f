/*
 * Creates the osmdroid MapView for the location picker from a Context. It applies the tile source
 * of the current map style and turns on multi-touch controls. It passes the initial location, or a
 * fixed fallback point, to the controller's d method, and adds a tap overlay tied to the view
 * model. Finally it stores the new view in mapViewState before returning it.
 */
package com.sollazo.mobileobservatorypro.presentation.location;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.sollazo.mobileobservatorypro.GeoLocation;

import kotlin.jvm.functions.Function1;

import org.osmdroid.api.IMapController;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;

import unnamed.LocationPickerCallback2;

public final class MapViewFactory implements Function1 {
    public final GeoLocation initialLocation;
    public final MutableState mapStyle;
    public final LocationPickerViewModel viewModel;
    public final MutableState mapViewState;

    public MapViewFactory(GeoLocation geoLocation, MutableState mapStyle, LocationPickerViewModel locationPickerViewModel, MutableState mapViewState) {
        this.initialLocation = geoLocation;
        this.mapStyle = mapStyle;
        this.viewModel = locationPickerViewModel;
        this.mapViewState = mapViewState;
    }

    @Override
    public final Object invoke(Object obj) {
        GeoPoint geoPoint;
        Context context = (Context) obj;
        context.getClass();
        MapView mapView = new MapView(context);
        mapView.setTileSource(((LocationPickerMapStyle) this.mapStyle.getValue()).getTileSource());
        mapView.setMultiTouchControls(true);
        // Passes 12.0 to the controller's e method. MapViewUpdater passes 15.0 to the same method
        // whenever a map center is present.
        mapView.getController().e(12.0d);
        IMapController controller = mapView.getController();
        GeoLocation geoLocation = this.initialLocation;
        // A null initialLocation falls back to latitude 48.0, longitude 7.8, so the controller
        // always receives a point.
        if (geoLocation != null) {
            geoPoint = new GeoPoint(geoLocation.getLatitudeDeg(), geoLocation.getLongitudeDeg());
        } else {
            geoPoint = new GeoPoint(48.0d, 7.8d);
        }
        controller.d(geoPoint);
        // The overlay's callback is a LocationPickerCallback2 built with 1, while MapViewUpdater
        // builds its overlay callback with 0.
        mapView.getOverlays().add(new LocationPickerScreenKt$createTapOverlay$1(new LocationPickerCallback2(this.viewModel, 1)));
        // Storing the view gives other code access to the live MapView. MapViewUpdater stores it
        // again on every update.
        this.mapViewState.setValue(mapView);
        return mapView;
    }
}

/*
 * Shows a satellite's ground position and nearby track on a hybrid Google map, with a marker for
 * the observer. A date change stores the new position and starts UpdateContentTask. Its background
 * step samples 40 satellite positions around that time, and its main-thread step redraws markers
 * and track polylines and centres the camera. The map arrives asynchronously through onMapReady,
 * which reruns the task if data came first. setSatellite must have supplied a satellite before any
 * date change starts a task, because the background step calls it directly.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.JDPosition;
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatelliteObject;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.astronomy.MoonObject;
import com.sollazo.mobileobservatorypro.astronomy.SunObject;
import com.sollazo.mobileobservatorypro.interfaces.DatePositionObserver;
import com.sollazo.mobileobservatorypro.tools.BitmapLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.joda.time.DurationFieldType;

import unnamed.CommonHelpers;

public class MapAroundSatelliteView extends RelativeLayout implements DatePositionObserver, OnMapReadyCallback {
    /**
     * View rectangle kept in step with the current size by onSizeChanged.
     */
    public final Rect bounds;
    public final Bitmap satelliteIcon;
    public final Context context;

    /**
     * Offset, in 5-second steps, that the track sampling starts from; at 0 sampling begins 100 s
     * before the current time.
     */
    public static final int START_INDEX = 0;

    /**
     * Last position handled; the background task reads it directly, and it doubles as the key for
     * skipping repeated updates.
     */
    public DatePosition datedPosition;
    /**
     * Null until onMapReady runs; onPostExecute draws nothing while it is null.
     */
    public GoogleMap map;
    public ArtificialSatelliteObject satellite;
    public EarthMapData mapData;
    public Paint redTextPaint;
    public Paint outlinePaint;
    public Paint centerTextPaint;
    public Paint leftTextPaint;
    /**
     * Starts at 1 and is replaced with the screen density each time initPaints runs.
     */
    public float density = 1;
    public float height;

    public MapAroundSatelliteView(Context context, AttributeSet attrs) {
        super(context, attrs);

        new SunObject();
        new MoonObject();
        bounds = new Rect();
        new JDPosition();
        this.context = context;

        // Inflates the layout into this view first, because the MapView below is looked up among
        // the inflated children.
        LayoutInflater.from(context).inflate(R.layout.map_around_satellite_view, this);

        MapView mapView = findViewById(R.id.mapImageView);

        // The MapView gets its create and resume callbacks here, and getMapAsync later hands the
        // map to onMapReady.
        if (mapView != null) {
            mapView.onCreate(null);
            mapView.onResume();
            mapView.getMapAsync(this);
        }

        // Lets this layout run its own drawing and forces a software layer.
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        initPaints();
        Bitmap originalIcon = BitmapLoader.decodeResource(getResources(),
                com.sollazo.mobileobservatorypro.R.drawable.artificial_satellite);
        // Scales the decoded icon to a fixed 40×40 pixels; onPostExecute uses it as the satellite
        // marker.
        satelliteIcon = Bitmap.createScaledBitmap(originalIcon, 40, 40, true);
    }

    /**
     * Runs from the constructor and again from setWidth, rebuilding every paint from the current
     * density.
     */
    public final void initPaints() {
        density = context.getResources().getDisplayMetrics().density;

        centerTextPaint = new Paint();
        centerTextPaint.setColor(Color.argb(255, 200, 200, 200));
        centerTextPaint.setStyle(Paint.Style.FILL);
        centerTextPaint.setStrokeWidth(1);
        centerTextPaint.setAntiAlias(true);
        centerTextPaint.setTextAlign(Paint.Align.CENTER);
        // Passes the already configured centerTextPaint to the helper with size 13, then sets
        // colour, style, stroke, antialiasing and left alignment on the result.
        leftTextPaint = CommonHelpers.setTextSizeAndCreatePaint(density, 13, centerTextPaint);
        leftTextPaint.setColor(Color.argb(200, 255, 255, 255));
        leftTextPaint.setStyle(Paint.Style.FILL);
        leftTextPaint.setStrokeWidth(1);
        leftTextPaint.setAntiAlias(true);
        leftTextPaint.setTextAlign(Paint.Align.LEFT);
        // Built from leftTextPaint the same way with size 11, so leftTextPaint has to be set up
        // before this line.
        redTextPaint = CommonHelpers.setTextSizeAndCreatePaint(density, 11, leftTextPaint);
        redTextPaint.setColor(Color.argb(200, 200, 0, 0));
        redTextPaint.setStyle(Paint.Style.FILL);
        redTextPaint.setStrokeWidth(1);
        redTextPaint.setAntiAlias(true);
        redTextPaint.setTextAlign(Paint.Align.CENTER);

        outlinePaint = new Paint();
        outlinePaint.setColor(Color.argb(255, 255, 255, 255));
        outlinePaint.setStyle(Paint.Style.FILL);
        outlinePaint.setStrokeWidth(2);
        outlinePaint.setAntiAlias(true);
    }

    @Override
    public final void onDatePositionChanged(DatePosition datePosition, JDPosition jdPosition, boolean reloadTable) {
        // An equal position starts no new task, so repeated notifications cost nothing.
        if (datePosition.equals(datedPosition)) {
            return;
        }
        datedPosition = datePosition.copy();

        // The task runs on a background thread and reads this view's datedPosition and satellite
        // from there.
        new UpdateContentTask(this).execute();
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        // Initialises the maps library before the map is configured.
        MapsInitializer.initialize(context);

        // Storing the map is what lets later onPostExecute calls draw; until then their results
        // are discarded.
        map = googleMap;
        map.getUiSettings().setMapToolbarEnabled(false);
        map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
            }
        });
        // A result computed before the map was ready was skipped in onPostExecute.
        if (datedPosition != null && satellite != null) {
            new UpdateContentTask(this).execute();
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        // Keeps bounds equal to the full view size, origin at the top left.
        bounds.set(0, 0, w, h);
        super.onSizeChanged(w, h, oldW, oldH);
    }

    public void setSatellite(ArtificialSatelliteObject satellite) {
        // A null argument leaves the previous satellite in place.
        if (satellite == null) {
            return;
        }

        this.satellite = satellite;
    }

    /**
     * Keeps a 2:1 aspect: for example, width 800 gives an 800×400 layout, centred, with paints
     * rebuilt afterwards.
     */
    public void setWidth(float width) {
        height = width / 2;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) width, (int) height);
        setLayoutParams(params);
        setGravity(Gravity.CENTER);
        initPaints();
    }

    /**
     * Result of one update: the observer's position in degrees, the satellite's current position
     * in radians, and three parallel lists with one entry per track sample.
     */
    public static class EarthMapData {
        public float longitudeDeg;
        public float latitudeDeg;
        public float longitudeRad;
        public float latitudeRad;

        /**
         * Raw lists holding Float longitudes, Float latitudes and Boolean visibility flags; entry
         * i in each list describes the same sample.
         */
        public final ArrayList longitudes = new ArrayList();
        public final ArrayList latitudes = new ArrayList();
        public final ArrayList visibilities = new ArrayList();

        public EarthMapData() {
        }

        /**
         * Copy constructor. It takes exactly the first 40 entries of each list, so each source
         * list must have at least 40.
         */
        public EarthMapData(float longitudeDeg,
                float latitudeDeg,
                float longitudeRad,
                float latitudeRad,
                ArrayList longitudes,
                ArrayList latitudes,
                ArrayList visibilities) {
            this.latitudeDeg = latitudeDeg;
            this.longitudeDeg = longitudeDeg;
            this.latitudeRad = latitudeRad;
            this.longitudeRad = longitudeRad;
            for (int i = 0; i < 40; i++) {
                this.longitudes.add(longitudes.get(i));
                this.latitudes.add(latitudes.get(i));
                this.visibilities.add(visibilities.get(i));
            }
        }
    }

    /**
     * Computes the track off the main thread and draws it on the main thread. The view is held
     * weakly, so a pending task does not keep a discarded view alive.
     */
    public static class UpdateContentTask extends AsyncTask<Void, Void, EarthMapData> {
        public final WeakReference viewRef;

        public UpdateContentTask(MapAroundSatelliteView view) {
            viewRef = new WeakReference(view);
        }

        @Override
        public final EarthMapData doInBackground(Void... params) {
            final MapAroundSatelliteView view = (MapAroundSatelliteView) viewRef.get();
            final EarthMapData mapData = new EarthMapData();

            if (view == null) {
                return null;
            }

            // Reads the view's shared fields from the background thread; datedPosition must be
            // non-null here, which holds because onDatePositionChanged sets it before starting any
            // task.
            final DatePosition datedPosition = view.datedPosition;
            mapData.longitudeDeg = datedPosition.getLongitudeDeg();
            mapData.latitudeDeg = datedPosition.getLatitudeDeg();
            Coordinates3D coordinates3D = view.satellite.getCoordinates(datedPosition);
            // Longitude is taken as 2π minus the coordinate's x, in radians; latitude is y as
            // given.
            mapData.longitudeRad = (float) (Math.PI * 2.0f - coordinates3D.x);
            mapData.latitudeRad = (float) coordinates3D.y;
            final DatePosition tmpDatedPosition = datedPosition.copy();
            // Moves the sampling start back START_INDEX·5 + 100 seconds; with START_INDEX 0 that
            // is 100 s before the current time.
            tmpDatedPosition.add(DurationFieldType.seconds(), -(START_INDEX * 5 + 20 * 5));
            // 40 samples 5 s apart cover −100 s to +95 s around the current time.
            for (int i = 0; i < 40; i++) {
                coordinates3D = view.satellite.getCoordinates(tmpDatedPosition);
                final Float longitude = (float) (Math.PI * 2.0 - coordinates3D.x);
                mapData.longitudes.add(longitude);
                final Float latitude = (float) coordinates3D.y;
                mapData.latitudes.add(latitude);
                // The visibility flag is read after each getCoordinates call, so it reflects the
                // satellite's state at that sample's time.
                final Boolean visible = view.satellite.hasValidOrbit();
                mapData.visibilities.add(visible);
                tmpDatedPosition.add(DurationFieldType.seconds(), 5);
            }

            return mapData;
        }

        @Override
        public final void onCancelled() {
        }

        @Override
        public final void onPostExecute(EarthMapData mapData) {
            final MapAroundSatelliteView view = (MapAroundSatelliteView) viewRef.get();

            if (view != null && mapData != null && view.map != null) {
                // Copies the result into the view's own mapData, which keeps exactly 40 samples.
                view.mapData = new EarthMapData(mapData.longitudeDeg,
                        mapData.latitudeDeg,
                        mapData.longitudeRad,
                        mapData.latitudeRad,
                        mapData.longitudes,
                        mapData.latitudes,
                        mapData.visibilities);
                // Clears every earlier marker and polyline so that each update redraws from
                // scratch.
                view.map.clear();
                // Multiplies by degrees per radian to get the satellite's position in degrees.
                final float longitudeEarthDeg = view.mapData.longitudeRad * 57.295776f;
                final float latitudeEarthDeg = view.mapData.latitudeRad * 57.295776f;
                final LatLng mapPosition = new LatLng(latitudeEarthDeg, longitudeEarthDeg);
                view.map.addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromBitmap(view.satelliteIcon))
                        .anchor(0.5f, 0.5f)
                        .position(mapPosition)
                        .title("ISS"));
                // Second marker shows the observer, using the degree coordinates stored in the
                // view's datedPosition.
                view.map.addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(com.sollazo.mobileobservatorypro.R.drawable.current_location_red))
                        .anchor(0.5f, 0.5f)
                        .position(new LatLng(view.datedPosition.getLatitudeDeg(), view.datedPosition.getLongitudeDeg())));
                final PolylineOptions visibleOrbit = new PolylineOptions();
                visibleOrbit.geodesic(true);
                final PolylineOptions outsideOrbit = new PolylineOptions();
                outsideOrbit.geodesic(true);
                final int colorVisible = Color.argb(150, 255, 255, 255);
                final int colorOutside = Color.argb(150, 0, 0, 0);
                // Each consecutive pair of samples forms a segment, 39 in all; the flag of sample
                // i decides which polyline receives both endpoints.
                for (int i = 0; i < mapData.latitudes.size() - 1; ++i) {
                    if ((boolean) mapData.visibilities.get(i)) {
                        visibleOrbit.add(new LatLng(
                                180.0f / (float) Math.PI * (float) mapData.latitudes.get(i),
                                180.0f / (float) Math.PI * (float) mapData.longitudes.get(i))).color(colorVisible);
                        visibleOrbit.add(new LatLng(
                                180.0f / (float) Math.PI * (float) mapData.latitudes.get(i + 1),
                                180.0f / (float) Math.PI * (float) mapData.longitudes.get(i + 1))).color(colorVisible);
                    } else {
                        outsideOrbit.add(new LatLng(
                                180.0f / (float) Math.PI * (float) mapData.latitudes.get(i),
                                180.0f / (float) Math.PI * (float) mapData.longitudes.get(i))).color(colorOutside);
                        outsideOrbit.add(new LatLng(
                                180.0f / (float) Math.PI * (float) mapData.latitudes.get(i + 1),
                                180.0f / (float) Math.PI * (float) mapData.longitudes.get(i + 1))).color(colorOutside);
                    }
                }
                // A polyline is added only if it has at least two points, so a track that is
                // entirely visible or entirely outside yields only one line.
                if (visibleOrbit.getPoints().size() > 1) {
                    view.map.addPolyline(visibleOrbit);
                }
                if (outsideOrbit.getPoints().size() > 1) {
                    view.map.addPolyline(outsideOrbit);
                }
                // Centres the camera on the satellite at zoom level 5 without animation.
                CameraPosition cameraPosition = new CameraPosition.Builder().target(mapPosition).zoom(5f).build();
                view.map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            }
        }
    }
}

/*
 * Draws a flat world map showing the sun, the moon, the day–night boundary, an observer marker and
 * a satellite's ground track, and lets the user pan and zoom it. When a new date and position
 * arrive, onDatePositionChanged stores a copy and starts UpdateContentTask. That task computes
 * every position off the UI thread as map fractions in 0..1, and onPostExecute stores the result
 * in mapData on the UI thread. onDraw multiplies those fractions by drawWidth and drawHeight,
 * which onSizeChanged sets, under a zoom-and-pan canvas transform. onTouchEvent changes zoom and
 * pan and passes them through clampZoomAndPan before each redraw.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Path.FillType;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.JDPosition;
import com.sollazo.mobileobservatorypro.R;
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatelliteObject;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris;
import com.sollazo.mobileobservatorypro.astronomy.MoonObject;
import com.sollazo.mobileobservatorypro.astronomy.SunObject;
import com.sollazo.mobileobservatorypro.interfaces.DatePositionObserver;
import com.sollazo.mobileobservatorypro.tools.BitmapLoader;
import com.sollazo.mobileobservatorypro.tools.EarthTextureLayer;
import com.sollazo.mobileobservatorypro.tools.EarthTextureLoader;
import com.sollazo.mobileobservatorypro.tools.TimeCounter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

import org.joda.time.DurationFieldType;

import unnamed.CommonHelpers;

public class EarthMapSatelliteView extends LinearLayout implements DatePositionObserver {

    /**
     * Vertical offset: halfHeight includes it, and the pan limits and the tap-to-focus step
     * subtract it back out, so those formulas do not depend on its value.
     */
    public static final int origin = 0;
    /**
     * One computed frame: positions as fractions of the map size, a trajectory of count samples
     * with one visibility flag each, and the day–night boundary as pathX/pathY points.
     */
    public static class EarthMapData {
        public float moonX, moonY, observerX, observerY, sunX, sunY, satelliteX, satelliteY; //moon, observer, satellite
        public int count = 0;
        public final ArrayList<Float> satScreenX = new ArrayList<>();
        public final ArrayList<Float> satScreenY = new ArrayList<>();
        public final ArrayList<Float> pathX = new ArrayList<>();
        public final ArrayList<Float> pathY = new ArrayList<>();
        public final ArrayList<Boolean> satVisible = new ArrayList<>();

        public EarthMapData() {
        }

        /**
         * Copies only the first count satellite samples and exactly 240 boundary points, so the
         * source lists must hold at least that many or get() throws IndexOutOfBoundsException.
         */
        public EarthMapData(float moonX, float moonY, float observerX, float observerY, float satelliteX, float satelliteY,
                            int count, float sunX, float sunY, ArrayList<Float> satScreenX, ArrayList<Float> satScreenY, ArrayList<Boolean> satVisible, ArrayList<Float> pathX, ArrayList<Float> pathY) {
            this.count = count;
            this.moonX = moonX;
            this.moonY = moonY;
            this.observerX = observerX;
            this.observerY = observerY;
            this.satelliteX = satelliteX;
            this.satelliteY = satelliteY;
            this.sunX = sunX;
            this.sunY = sunY;
            for (int i = 0; i < count; i++) {
                this.satScreenX.add(satScreenX.get(i));
                this.satScreenY.add(satScreenY.get(i));
                this.satVisible.add(satVisible.get(i));
            }
            for (int k = 0; k < 240; k++) {
                this.pathX.add(pathX.get(k));
                this.pathY.add(pathY.get(k));
            }
        }
    }
    /**
     * Stays null until the first background update is delivered; until then onDraw draws only the
     * day texture.
     */
    public EarthMapData mapData;

    public ArtificialSatelliteObject satellite = null;

    public float density = 1, halfWidth, halfHeight;
    public int viewWidth, viewHeight, drawWidth, drawHeight;

    public float mapWidth;
    public Paint basePaint, titlePaint, overlayPaint, gridPaint, haloPaint, linePaint, clipPaint, outlinePaint, glowPaint, iconPaint,
            markerPaint;
    public final Bitmap dayBitmap, nightBitmap, satelliteBitmap;
    public final Context context;
    public final SunObject sun = new SunObject();
    public final MoonObject moon = new MoonObject();
    public final Rect bounds = new Rect();
    /**
     * Either +1 or -1, set by setSatellite from the orbit inclination; onDraw multiplies x values
     * by it to decide which direction of travel counts as a forward track segment.
     */
    public short satelliteDirection = 1;
    public DatePosition datePosition;

    // map coordinates in the range 0..1 from longitude and latitude in radians
    public static float longitudeToU(float longitude) {
        // Example: a longitude of π/2 gives 0.25 + 0.5 = 0.75, and 3π/2 gives 1.25, which wraps to
        // 0.25. A single wrap brings any longitude strictly between −3π and 3π into 0..1.
        float u = longitude / (2f * (float) Math.PI) + 0.5f;
        if (u > 1f) u -= 1f;
        else if (u < 0f) u += 1f;
        return u;
    }

    public static float latitudeToV(float latitude) {
        // North is up: +π/2 gives 0 (top edge), 0 gives 0.5, and −π/2 gives 1 (bottom edge). There
        // is no wrapping, so inputs outside ±π/2 fall off the map.
        float v = -latitude / (float) (Math.PI) + 0.5f;
        return v;
    }

    public float zoom = 1f;
    public float prevTouchX, prevTouchY;
    public float touchX, touchY;
    /**
     * Set to 1 on the first finger down, 2 when a second finger lands, and 0 after a tap or when a
     * finger lifts; only mode 1 pans on move.
     */
    public int touchMode = 0;
    public float startPinchDistance;
    public final PointF pinchCenter = new PointF();
    public float panX = 0f;
    public float panY = 0f;

    /**
     * Limits zoom to 1..4 and keeps the pan inside the scaled map. Example: with a view of
     * 1000×500 at zoom 2, panX stays within ±1000 and panY within −125..125.
     */
    public final void clampZoomAndPan() {
        if (zoom < 1f) zoom = 1f;
        else if (zoom > 4f) zoom = 4f;
        float maxPanX = +viewWidth * zoom / 2f;
        if (panX < -maxPanX) panX = -maxPanX;
        else if (panX > +maxPanX) panX = +maxPanX;
        // At zoom 1 both vertical bounds are 0, so vertical panning is locked until the user zooms
        // in.
        float maxPanY = (1f / zoom - 1f) * (halfHeight - origin);
        if (panY <= maxPanY) panY = maxPanY;
        else {
            float minPanY = (1f / zoom - 1f) * (halfHeight - origin - viewHeight);
            if (panY >= minPanY) panY = minPanY;
        }
    }

    /**
     * Callers treat small results as no pinch: moves need more than 4 px, and the pinch centre is
     * recorded only above 10 px.
     */
    public static float pointerDistance(MotionEvent event) {
        if (event.getPointerCount() < 2) return 0f;
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Pixel width of the moon-phase bitmap; onDraw divides moonRadius by it to get the moon icon's
     * scale factor.
     */
    public final float elongationWidth; //moon phase

    /**
     * Decides between a tap and a drag: onTouchEvent queries it through getLongPressFired, isStill
     * and isLongPress.
     */
    public final TimeCounter gestureCounter;

    public EarthMapSatelliteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new JDPosition();

        this.context = context;
        // A LinearLayout is a ViewGroup, and Android skips onDraw for ViewGroups unless this flag
        // is cleared.
        setWillNotDraw(false);
        initPaints();
        dayBitmap = EarthTextureLoader.INSTANCE.loadForScreenWidth(context, EarthTextureLayer.DAY);
        nightBitmap = EarthTextureLoader.INSTANCE.loadForScreenWidth(context, EarthTextureLayer.NIGHT);
        Bitmap temp = BitmapLoader.decodeResource(getResources(), R.drawable.artificial_satellite);
        // Scaled to 20×20 so that the −10 offsets in onDraw centre the icon on the satellite
        // position.
        satelliteBitmap = Bitmap.createScaledBitmap(temp, 20, 20, true);
        temp = BitmapLoader.decodeResource(context.getResources(), R.drawable.elongation_000);
        elongationWidth = temp.getWidth();

        gestureCounter = new TimeCounter(800L, 50L, 40f);
        gestureCounter.movementThreshold = 50f;
    }

    /**
     * Reads the screen density and builds every paint the view uses. setWidth calls this again, so
     * the paints can be rebuilt after construction.
     */
    public final void initPaints() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        density = dm.density;

        basePaint = new Paint();
        basePaint.setColor(Color.argb(255, 200, 200, 200));
        basePaint.setStyle(Style.FILL);
        basePaint.setStrokeWidth(1);
        basePaint.setAntiAlias(true);
        basePaint.setTextAlign(Align.CENTER);

        titlePaint = CommonHelpers.setTextSizeAndCreatePaint(density, 13f, basePaint);
        titlePaint.setColor(Color.argb(200, 255, 255, 255));
        titlePaint.setStyle(Style.FILL);
        titlePaint.setStrokeWidth(1);
        titlePaint.setAntiAlias(true);
        titlePaint.setTextAlign(Align.LEFT);

        overlayPaint = CommonHelpers.setTextSizeAndCreatePaint(density, 11f, titlePaint);
        // DST_OVER paints the night texture behind what is already on the canvas, so it shows
        // through only where clipPaint has erased the night side.
        overlayPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));

        gridPaint = new Paint();
        gridPaint.setColor(Color.argb(200, 200, 200, 200));
        gridPaint.setStyle(Style.FILL);
        gridPaint.setStrokeWidth(1);
        gridPaint.setAntiAlias(true);
        gridPaint.setTextAlign(Align.CENTER);

        haloPaint = CommonHelpers.setTextSizeAndCreatePaint(density, 12f, gridPaint);
        haloPaint.setColor(Color.argb(100, 200, 200, 200));
        haloPaint.setStyle(Style.FILL);
        haloPaint.setStrokeWidth(1);

        linePaint = CommonHelpers.setAntiAliasAndCreatePaint(haloPaint, true);
        linePaint.setColor(Color.argb(255, 255, 255, 255));
        linePaint.setStyle(Style.FILL);
        linePaint.setStrokeWidth(2);
        clipPaint = CommonHelpers.setAntiAliasAndCreatePaint(linePaint, true);
        clipPaint.setColor(Color.argb(255, 0, 0, 0));
        clipPaint.setStyle(Style.FILL);
        clipPaint.setStrokeWidth(1);
        clipPaint.setAntiAlias(true);
        // DST_OUT removes the existing pixels wherever the path is filled, cutting the night
        // region out of the day texture.
        clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        outlinePaint = new Paint();
        outlinePaint.setColor(Color.argb(150, 100, 100, 200));
        outlinePaint.setStyle(Style.STROKE);
        outlinePaint.setStrokeWidth(2);
        glowPaint = CommonHelpers.setAntiAliasAndCreatePaint(outlinePaint, true);
        glowPaint.setStyle(Style.FILL);
        glowPaint.setStrokeWidth(1);
        iconPaint = CommonHelpers.setAntiAliasAndCreatePaint(glowPaint, true);
        iconPaint.setColor(Color.argb(255, 255, 255, 255));
        iconPaint.setStyle(Style.FILL);
        iconPaint.setStrokeWidth(1);

        markerPaint = CommonHelpers.setAntiAliasAndCreatePaint(iconPaint, true);
        markerPaint.setColor(Color.argb(200, 200, 0, 0));
        markerPaint.setStyle(Style.FILL);
        markerPaint.setStrokeWidth(1);
        markerPaint.setAntiAlias(true);
        markerPaint.setTextAlign(Align.CENTER);
    }

    @Override
    public final void onDatePositionChanged(DatePosition datePosition, JDPosition julianDay, boolean isAnimated) {
        // Equal positions cause no recomputation. The assignment must come before execute, because
        // the task reads view.datePosition in its constructor.
        if (datePosition.equals(this.datePosition))
            return;
        this.datePosition = datePosition.copy();
        new UpdateContentTask(this).execute();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Scales about the view centre, then shifts by the pan, so a map point p lands at centre +
        // zoom·(p − pan − centre).
        canvas.scale(zoom, zoom, halfWidth, halfHeight);
        canvas.translate(-panX, -panY);

        // Stretches the day texture to the full bounds rectangle set in onSizeChanged.
        canvas.drawBitmap(dayBitmap, null, bounds, titlePaint);

        if (mapData == null) {
            canvas.restore();
            return;
        }

        // draw the sun
        final float sunRadius = mapWidth / 14;
        final int[] sunGradientColors = new int[]{
                Color.argb(255, 255, 255, 135),
                Color.argb(255, 255, 255, 135),
                Color.argb(255, 242, 242, 128),
                Color.argb(255, 216, 216, 114)
        };
        final float[] sunGradientStops = new float[]{0, 0.5f, 0.75f, 1f};
        // The gradient is centred on the sun's own position, so its colour stops run outward from
        // the sun's centre to its edge.
        RadialGradient gradient = new RadialGradient(mapData.sunX * drawWidth, mapData.sunY * drawHeight, sunRadius, sunGradientColors, sunGradientStops, Shader.TileMode.CLAMP);
        glowPaint.setShader(gradient);
        canvas.drawCircle(mapData.sunX * drawWidth, mapData.sunY * drawHeight, sunRadius, glowPaint);

        // draw the terminator and the night side
        if (mapData != null) {
            // path1 runs along the boundary and closes down to the bottom edge, enclosing
            // everything below it; path2 is the bare curve, stroked as the outline. The first and
            // last points are extended horizontally to x = 0 and x = drawWidth, which relies on
            // the points being sorted by x.
            Path path1 = new Path();
            Path path2 = new Path();
            for (int i = 0; i < 240; i++) {
                float x = mapData.pathX.get(i) * drawWidth;
                float y = mapData.pathY.get(i) * drawHeight;
                if (i == 0) {
                    path1.moveTo(0, drawHeight);
                    path1.lineTo(0, y);
                    path1.lineTo(x, y);
                    path2.moveTo(0, y);
                    path2.lineTo(x, y);
                } else if (i == mapData.pathX.size() - 1) {
                    path1.lineTo(x, y);
                    path1.lineTo(drawWidth, y);
                    path1.lineTo(drawWidth, drawHeight);
                    path2.lineTo(x, y);
                    path2.lineTo(drawWidth, y);
                } else {
                    path1.lineTo(x, y);
                    path2.lineTo(x, y);
                }
            }
            path1.close();

            canvas.drawPath(path2, outlinePaint);

            // sunY ≥ 0.5 means the sun is over the equator or south of it, so the night lies above
            // the curve and the inverse fill selects it; otherwise the night lies below, inside
            // path1.
            if (mapData.sunY >= 0.5) {
                path1.setFillType(FillType.INVERSE_WINDING);
            } else {
                path1.setFillType(FillType.WINDING);
            }
            // This erases the night region, including any part of the sun drawn there; the night
            // texture fills that region in at the end.
            canvas.drawPath(path1, clipPaint);
        }

        // draw the moon
        final float moonRadius = mapWidth / 7f;
        final float moonX = mapData.moonX * drawWidth;
        final float moonY = mapData.moonY * drawHeight;
        final Bitmap moonBitmap = BitmapLoader.decodeResource(context.getResources(), moon.getIconResId(context));
        final float w2 = elongationWidth / 2f;
        // Example: a moonRadius of 40 with an elongationWidth of 80 gives sc = 0.5.
        final float sc = moonRadius / elongationWidth;
        DrawingTools.drawMirroredBitmap(canvas, moonBitmap, moonX, moonY, w2, w2, sc, sc, iconPaint);

        // draw the observer
        if (datePosition != null) {
            float observerX = mapData.observerX * drawWidth;
            float observerY = mapData.observerY * drawHeight;

            // The 5 px radius is not multiplied by density, but it does grow with the canvas zoom.
            canvas.drawCircle(observerX, observerY, 5, markerPaint);
        }

        // draw the satellite
        if (mapData != null && satellite != null) {
            float satelliteX = mapData.satelliteX * drawWidth;
            float satelliteY = mapData.satelliteY * drawHeight;
            canvas.drawBitmap(satelliteBitmap, satelliteX - 10, satelliteY - 10, titlePaint);
        }

        // draw the satellite trajectory
        if (mapData != null && satellite != null) {
            // Draws count − 1 segments between consecutive one-minute samples, each coloured by
            // the flag of its starting sample.
            for (int i = 0; i < mapData.count - 1; i++) {
                float x1 = mapData.satScreenX.get(i) * drawWidth;
                float y1 = mapData.satScreenY.get(i) * drawHeight;
                float x2 = mapData.satScreenX.get(i + 1) * drawWidth;
                float y2 = mapData.satScreenY.get(i + 1) * drawHeight;
                boolean visible = mapData.satVisible.get(i);
                if (visible) {
                    linePaint.setARGB(255, 255, 255, 255);
                } else {
                    linePaint.setARGB(255, 150, 50, 100);
                }
                // skip segments that wrap around the map edge
                if (satelliteDirection * x2 > satelliteDirection * x1) {
                    canvas.drawLine(x1, y1, x2, y2, linePaint);
                }
            }
        }
        // Drawn last so that, with DST_OVER, it fills only the areas cleared earlier.
        canvas.drawBitmap(nightBitmap, null, bounds, overlayPaint);
        canvas.restore();
    }

    @Override
    public final void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        halfWidth = w / 2f;
        // halfHeight is the pivot for the zoom scaling in onDraw.
        halfHeight = origin + h / 2f;
        drawWidth = w;
        drawHeight = h;

        bounds.set(0, 0, w, h);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        int numPointers = ev.getPointerCount();
        int action = ev.getAction();

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                gestureCounter.onPress(ev.getX(), ev.getY());
                touchX = ev.getX();
                touchY = ev.getY();
                touchMode = 1;
                prevTouchX = touchX;
                prevTouchY = touchY;
                clampZoomAndPan();
                break;
            case MotionEvent.ACTION_UP:
                // A release after a tap or a second finger lifting, both of which reset touchMode
                // to 0, does nothing.
                if (touchMode == 0) {
                    break;
                }
                // A tap is a press that neither fired a long press nor moved, as judged by
                // gestureCounter.
                if (!gestureCounter.getLongPressFired() && gestureCounter.isStill()) {
                    super.performClick();
                    // focus to the touch point
                    panX += (touchX - halfWidth) / zoom;
                    // With the origin terms cancelling, this equals panY + (touchY −
                    // halfHeight)/zoom; at zoom 1 clampZoomAndPan then resets panY to 0.
                    panY = panY + halfHeight - origin - (halfHeight - touchY) / zoom - halfHeight + origin;
                    zoom = (zoom > 2) ? 1 : 4;

                    touchMode = 0;
                    gestureCounter.onRelease();
                    prevTouchX = touchX;
                    prevTouchY = touchY;
                    touchMode = 0;
                    clampZoomAndPan();
                    invalidate();
                    return true;
                }
                // fall through
            case MotionEvent.ACTION_MOVE:
                // Movement is handled only once gestureCounter reports a long press; before that
                // the event is consumed without effect.
                if (gestureCounter.isLongPress()) {
                    if (touchMode == 2) {
                        // pinch
                        float distance = pointerDistance(ev);
                        if (distance > 4f) {
                            // The tenth root damps the pinch: fingers twice as far apart as at the
                            // start give 2^0.1 ≈ 1.072 per event. startPinchDistance is fixed for
                            // the whole gesture, so each move event multiplies zoom by this factor
                            // again until the clamp caps it at 4.
                            double relativeDistance = Math.pow(distance / startPinchDistance, 0.1);
                            zoom = (float) (zoom * relativeDistance);
                            gestureCounter.updateMovement(ev.getX() - prevTouchX, ev.getY() - prevTouchY);
                            prevTouchX = touchX;
                            prevTouchY = touchY;
                            clampZoomAndPan();
                            invalidate();
                            return true;
                        }
                    }
                    touchX = ev.getX();
                    touchY = ev.getY();
                    float dx = touchX - prevTouchX;
                    float dy = touchY - prevTouchY;
                    gestureCounter.updateMovement(dx, dy);
                    // pan
                    if (touchMode == 1 && !gestureCounter.isStill()) {
                        // Dividing by zoom turns screen pixels into map units: at zoom 4, a 40 px
                        // drag pans by 10.
                        panX -= dx / zoom;
                        panY -= dy / zoom;
                    }
                    prevTouchX = touchX;
                    prevTouchY = touchY;
                    clampZoomAndPan();
                    invalidate();
                    return true;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // pinch start
                startPinchDistance = pointerDistance(ev);
                touchMode = 2;
                if (startPinchDistance > 10f && ev.getPointerCount() >= 2) {
                    pinchCenter.set((ev.getX(0) + ev.getX(1)) / 2, (ev.getY(0) + ev.getY(1)) / 2);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // After one finger of a pinch lifts, the remaining finger does not pan until a new
                // first-finger press sets mode 1.
                touchMode = 0;
                invalidate();
                clampZoomAndPan();
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
            default:
                break;
        }
        return true;
    }

    public void setCelestialObjectCollection(CelestialObjectCollection celestialObjectCollection) {
    }

    public void setSatellite(ArtificialSatelliteObject satellite) {
        // A null satellite is ignored, and the previous satellite stays in place.
        if (satellite == null) return;
        this.satellite = satellite;
        // An inclination above π/2 means a retrograde orbit, whose ground track is treated as
        // running toward smaller x.
        if (satellite.getInclination() > 0.5 * Math.PI) {
            satelliteDirection = -1;
        } else {
            satelliteDirection = 1;
        }
    }

    /**
     * Sets a 2:1 size, as an equirectangular map needs. Example: width 900 gives height 450 and
     * mapWidth 150, so the sun radius is about 10.7 and the moon radius about 21.4. The layout
     * params must already exist and be LinearLayout.LayoutParams, or the cast fails.
     */
    public void setWidth(float width) {
        LayoutParams p = (LayoutParams) getLayoutParams();
        float height = width / 2f;
        mapWidth = height / 6f * 2f;
        p.width = (int) width;
        p.height = (int) height;
        p.gravity = Gravity.CENTER;
        setLayoutParams(p);
        initPaints();
    }

    /**
     * Holds the view through a weak reference so that a pending task does not keep it alive. The
     * date and position are captured when the task is built, so later changes to the view do not
     * alter a running computation.
     */
    public static class UpdateContentTask extends AsyncTask<Void, Void, EarthMapData> {
        public final WeakReference<EarthMapSatelliteView> viewRef;
        public final DatePosition datePosition;

        public UpdateContentTask(EarthMapSatelliteView view) {
            viewRef = new WeakReference<>(view);
            datePosition = view.datePosition;
        }

        @Override
        public final EarthMapData doInBackground(Void... dummy) {

            EarthMapSatelliteView view = viewRef.get();
            // A collected view yields null, which onPostExecute also tolerates.
            if (view == null) return null;

            EarthMapData data = new EarthMapData();
            // observer
            data.observerX = longitudeToU(datePosition.getLongitudeDeg() * 0.017453292f);
            data.observerY = latitudeToV(datePosition.getLatitudeDeg() * 0.017453292f);

            // satellite
            if (view.satellite != null) {
                // Samples the next 100 minutes, one per minute from the current time. x is passed
                // through 2π − x before mapping, so x increasing moves the point toward smaller u.
                // The visibility flag is read right after each getCoordinates call.
                data.count = 100;
                Coordinates3D satelliteAEPos = view.satellite.getCoordinates(datePosition);
                data.satelliteX = longitudeToU((float) (2.0 * Math.PI - satelliteAEPos.x));
                data.satelliteY = latitudeToV((float) satelliteAEPos.y);
                // A separate copy is advanced by one minute per step, leaving the task's
                // datePosition unchanged for the sun and moon steps that follow.
                DatePosition tempDatePos = datePosition.copy();
                for (int i = 0; i < data.count; i++) {
                    satelliteAEPos = view.satellite.getCoordinates(tempDatePos);
                    data.satScreenX.add(longitudeToU((float) (2.0 * Math.PI - satelliteAEPos.x)));
                    data.satScreenY.add(latitudeToV((float) satelliteAEPos.y));
                    data.satVisible.add(view.satellite.hasValidOrbit());
                    tempDatePos.add(DurationFieldType.minutes(), 1);
                }
            }

            Coordinates3D sunEqPos = view.sun.getCoordinates(datePosition);

            // The sub-solar longitude is the observer's longitude minus the sun's hour angle. An
            // hour angle of 0 puts the sun on the observer's meridian, so sunX equals observerX.
            double hStar = Ephemeris.getHourAngle(datePosition, sunEqPos.x);
            Coordinates3D moonEqPos = view.moon.getCoordinates(datePosition);
            double hStarMoon = Ephemeris.getHourAngle(datePosition, moonEqPos.x);

            // Sun and Moon
            data.sunX = longitudeToU((float) (datePosition.getLongitudeDeg() * 0.017453292f - hStar));
            data.sunY = latitudeToV((float) sunEqPos.y);

            data.moonX = longitudeToU((float) ((datePosition.getLongitudeDeg() * 0.017453292f) - hStarMoon));
            data.moonY = latitudeToV((float) moonEqPos.y);

            // Create the terminator path
            Coordinates3D eqPos = new Coordinates3D();
            Coordinates3D result = new Coordinates3D();

            // Sweeps x from 0 to 2π at y = 0, using the sun's longitude and declination. At i =
            // 239 the sweep reaches exactly 2π, repeating the first direction.
            for (int i = 0; i < 240; i++) {
                eqPos.x = (i * 2.0 * Math.PI) / 239.0;
                eqPos.y = 0.0;
                Ephemeris.setEquatorialFromHorizontal(eqPos, (datePosition.getLongitudeDeg() * 0.017453292f) - hStar, sunEqPos.y, result);
                data.pathX.add(longitudeToU((float) result.x));
                data.pathY.add(latitudeToV((float) result.y));
            }

            // Sort paths (cocktail shaker sort by x)
            int left = 1;
            int right = data.pathX.size() - 1;
            int lastSwap = right;
            do {
                for (int i = right; i >= left; i--) {
                    if (data.pathX.get(i - 1) * 1 > data.pathX.get(i) * 1) {
                        Collections.swap(data.pathX, i - 1, i);
                        Collections.swap(data.pathY, i - 1, i);
                        lastSwap = i;
                    }
                }
                left = lastSwap + 1;
                for (int i = left; i <= right; i++) {
                    if (data.pathX.get(i - 1) * 1 > data.pathX.get(i) * 1) {
                        Collections.swap(data.pathX, i - 1, i);
                        Collections.swap(data.pathY, i - 1, i);
                        lastSwap = i;
                    }
                }
                right = lastSwap - 1;
            } while (left <= right);

            return data;
        }

        @Override
        public final void onCancelled() {

        }

        @Override
        public final void onPostExecute(EarthMapData data) {
            EarthMapSatelliteView view = viewRef.get();
            if (view == null) return;

            // The constructor copy needs at least count samples and 240 boundary points. Because
            // this runs on the UI thread, mapData is only ever replaced there.
            if (data != null)
                view.mapData = new EarthMapData(data.moonX, data.moonY, data.observerX, data.observerY, data.satelliteX, data.satelliteY,
                        data.count, data.sunX, data.sunY, data.satScreenX, data.satScreenY, data.satVisible, data.pathX, data.pathY);
            // Redraws even when no data arrived, which leaves any earlier mapData on screen.
            view.invalidate();
        }
    }
}

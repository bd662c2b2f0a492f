/*
 * Draws one frame of the earth map from the fields of an EarthMapCanvasDrawState. If the state has
 * no map image, it makes a single call with the fallback colour and stops. Otherwise it fits the
 * image to the canvas, centred, and passes the state's scale and offset to the canvas. It then
 * draws, in order: night shading (a mask bitmap or a terminator polygon), the observer crosshair,
 * the subsolar disc, the moon, the satellite track and icon, and a final night overlay bitmap.
 * Each later layer covers the ones drawn before it.
 */
package com.sollazo.mobileobservatorypro.feature.earthmap.presentation.components;

import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.BlendMode;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;

import com.sollazo.mobileobservatorypro.feature.earthmap.domain.model.EarthMapData;
import com.sollazo.mobileobservatorypro.feature.earthmap.domain.model.MapPosition;
import com.sollazo.mobileobservatorypro.feature.earthmap.domain.model.SatelliteTrackPoint;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

/**
 * Kotlin one-argument function whose argument is a DrawScope, so it can be handed to Compose
 * wherever a drawing lambda is expected. All the data it draws comes from the state object given
 * to the constructor.
 */
public final class EarthMapCanvasDrawer implements Function1 {
    /**
     * Source of every colour, bitmap, map datum, scale and offset used in drawing. Fields are read
     * during each invoke, so replacing their contents changes the next frame.
     */
    public final EarthMapCanvasDrawState drawState;

    public EarthMapCanvasDrawer(EarthMapCanvasDrawState earthMapCanvasDrawState) {
        this.drawState = earthMapCanvasDrawState;
    }

    /**
     * The casted DrawScope gives the canvas size and receives all draw calls. The Kotlin Unit
     * result carries no information.
     */
    @Override
    public final Object invoke(Object obj) {
        DrawScope drawBehind = (DrawScope) obj;
        final EarthMapCanvasDrawState earthMapCanvasDrawState = this.drawState;
        ImageBitmap image = earthMapCanvasDrawState.image;
        long nightColor = earthMapCanvasDrawState.nightColor;
        EarthMapData mapData = earthMapCanvasDrawState.mapData;
        boolean showNightOverlay = earthMapCanvasDrawState.showNightOverlay;
        long offset = earthMapCanvasDrawState.offset;
        float scale = earthMapCanvasDrawState.scale;
        // With no base image, nothing else is drawn, not even mapData markers. This is because
        // every position depends on the fitted image size.
        if (image == null) {
            DrawScope.E0(drawBehind, earthMapCanvasDrawState.fallbackColor, 0L, 0L, 0.0f, null, null, 0, 126);
        } else {
            // Packed offsets and sizes hold x in the high 32 bits and y in the low 32 bits
            float canvasWidth = Float.intBitsToFloat((int) (drawBehind.m() >> 32));
            float canvasHeight = Float.intBitsToFloat((int) (drawBehind.m() & 4294967295L));
            // Fit the whole map image into the canvas, keeping its aspect ratio
            float fitScale;
            // Example: a 2000x1000 image (ratio 2) on a 1000x800 canvas (ratio 1.25). The image is
            // wider, so fitScale = 1000/2000 = 0.5. That gives width 1000 and height 500, which
            // later centre at left 0 and top 150.
            if ((float) image.getWidth() / image.getHeight() > canvasWidth / canvasHeight) {
                fitScale = canvasWidth / image.getWidth();
            } else {
                fitScale = canvasHeight / image.getHeight();
            }
            float width = image.getWidth() * fitScale;
            float height = image.getHeight() * fitScale;
            drawBehind.W1().a().r();
            drawBehind.W1().a().a(scale, scale);
            // The offset is divided by scale before it is passed in, so an offset x of 100 at
            // scale 2 is passed as 50.
            drawBehind.W1().a().i(Float.intBitsToFloat((int) (offset >> 32)) / scale, Float.intBitsToFloat((int) (offset & 4294967295L)) / scale);
            float left = (canvasWidth - width) / 2.0f;
            float top = (canvasHeight - height) / 2.0f;
            // The centred bounds are rounded to whole pixels and packed in the same high/low
            // layout. The same packed rectangle is reused for the night mask and the final
            // overlay, so the layers line up.
            DrawScope.b0(drawBehind, image, 0L, 0L, ((long) MathKt.roundToInt(left) << 32) | (MathKt.roundToInt(top) & 4294967295L), ((long) MathKt.roundToInt(width) << 32) | (MathKt.roundToInt(height) & 4294967295L), 0.0f, null, null, 0, 0, 998);
            if (showNightOverlay && mapData != null) {
                // A precomputed mask is preferred unless forceTerminatorPath is set. When the mask
                // is absent, the polygon built from terminatorLine takes its place.
                ImageBitmap nightMask = (earthMapCanvasDrawState.forceTerminatorPath || mapData.nightMask == null) ? null : mapData.nightMask;
                if (nightMask != null) {
                    DrawScope.b0(drawBehind, nightMask, 0L, 0L, ((long) MathKt.roundToInt(left) << 32) | (MathKt.roundToInt(top) & 4294967295L), ((long) MathKt.roundToInt(width) << 32) | (MathKt.roundToInt(height) & 4294967295L), 0.0f, null, null, BlendMode.i, 0, 742);
                } else {
                    List<MapPosition> terminatorLine = mapData.terminatorLine;
                    float subsolarLatitude = mapData.subsolarPoint.latitude;
                    long nightScrimColor = earthMapCanvasDrawState.nightScrimColor;
                    // The guard is needed because first and last would fail on an empty list. With
                    // no terminator points, no shading is drawn.
                    if (!terminatorLine.isEmpty()) {
                        float right = left + width;
                        float bottom = height + top;
                        AndroidPath path = AndroidPath_androidKt.a();
                        // Night area between the terminator line and the top or bottom map edge
                        if (subsolarLatitude >= 0.5f) {
                            path.n(left, top);
                            // EarthMapCanvasKt helpers map longitude and latitude to x and y from
                            // both the canvas size and the fitted map size, because the map sits
                            // centred inside the canvas.
                            path.n(left, EarthMapCanvasKt.latitudeToY(canvasHeight, height, CollectionsKt.first(terminatorLine).latitude));
                            path.w(EarthMapCanvasKt.longitudeToX(canvasWidth, width, CollectionsKt.first(terminatorLine).longitude), EarthMapCanvasKt.latitudeToY(canvasHeight, height, CollectionsKt.first(terminatorLine).latitude));
                            for (MapPosition mapPosition : terminatorLine) {
                                path.w(EarthMapCanvasKt.longitudeToX(canvasWidth, width, mapPosition.longitude), EarthMapCanvasKt.latitudeToY(canvasHeight, height, mapPosition.latitude));
                            }
                            MapPosition lastPosition = CollectionsKt.last(terminatorLine);
                            float lastLongitude = lastPosition.longitude;
                            float lastLatitude = lastPosition.latitude;
                            path.w(EarthMapCanvasKt.longitudeToX(canvasWidth, width, lastLongitude), EarthMapCanvasKt.latitudeToY(canvasHeight, height, lastLatitude));
                            path.w(right, EarthMapCanvasKt.latitudeToY(canvasHeight, height, lastLatitude));
                            path.w(right, top);
                            path.w(left, top);
                        } else {
                            path.n(left, bottom);
                            path.n(left, EarthMapCanvasKt.latitudeToY(canvasHeight, height, CollectionsKt.first(terminatorLine).latitude));
                            path.w(EarthMapCanvasKt.longitudeToX(canvasWidth, width, CollectionsKt.first(terminatorLine).longitude), EarthMapCanvasKt.latitudeToY(canvasHeight, height, CollectionsKt.first(terminatorLine).latitude));
                            for (MapPosition mapPosition : terminatorLine) {
                                path.w(EarthMapCanvasKt.longitudeToX(canvasWidth, width, mapPosition.longitude), EarthMapCanvasKt.latitudeToY(canvasHeight, height, mapPosition.latitude));
                            }
                            MapPosition lastPosition = CollectionsKt.last(terminatorLine);
                            float lastLongitude = lastPosition.longitude;
                            float lastLatitude = lastPosition.latitude;
                            path.w(EarthMapCanvasKt.longitudeToX(canvasWidth, width, lastLongitude), EarthMapCanvasKt.latitudeToY(canvasHeight, height, lastLatitude));
                            path.w(right, EarthMapCanvasKt.latitudeToY(canvasHeight, height, lastLatitude));
                            path.w(right, bottom);
                            path.w(left, bottom);
                        }
                        path.close();
                        // The closed polygon is passed with nightScrimColor as its colour.
                        DrawScope.i0(drawBehind, path, nightScrimColor, 0.0f, null, 60);
                    }
                }
            }
            if (mapData != null) {
                List<SatelliteTrackPoint> satelliteTrack = mapData.satelliteTrack;
                // Positions come back packed in the same high/low float layout as the canvas
                // offsets.
                long observerOffset = EarthMapCanvasKt.toCanvasOffset(mapData.observerLocation, canvasWidth, canvasHeight, width, height);
                // Sizes are divided by scale. At scale 2, for example, the marker radius is 3 and
                // the stroke is 0.75 map units.
                float markerRadius = 6.0f / scale;
                float strokeWidth = 1.5f / scale;
                DrawScope.I0(drawBehind, earthMapCanvasDrawState.accentColor, markerRadius, observerOffset, new Stroke(strokeWidth, 0.0f, 0, 0, null, 30, null), 0, 104);
                // Crosshair arms around the observer marker
                float observerX = Float.intBitsToFloat((int) (observerOffset >> 32));
                float observerY = Float.intBitsToFloat((int) (observerOffset & 4294967295L));
                // Each arm runs from three radii out to the marker's edge. At scale 1 it spans 18
                // to 6 units from the centre, leaving the inside of the circle clear.
                float armLength = 3.0f * markerRadius;
                DrawScope.A1(drawBehind, earthMapCanvasDrawState.accentColor, ((long) Float.floatToRawIntBits(observerX - armLength) << 32) | (Float.floatToRawIntBits(observerY) & 4294967295L), ((long) Float.floatToRawIntBits(observerX - markerRadius) << 32) | (Float.floatToRawIntBits(observerY) & 4294967295L), strokeWidth, 0, null, 0, 496);
                DrawScope.A1(drawBehind, earthMapCanvasDrawState.accentColor, ((long) Float.floatToRawIntBits(observerX + armLength) << 32) | (Float.floatToRawIntBits(observerY) & 4294967295L), ((long) Float.floatToRawIntBits(observerX + markerRadius) << 32) | (Float.floatToRawIntBits(observerY) & 4294967295L), strokeWidth, 0, null, 0, 496);
                DrawScope.A1(drawBehind, earthMapCanvasDrawState.accentColor, ((long) Float.floatToRawIntBits(observerX) << 32) | (Float.floatToRawIntBits(observerY - armLength) & 4294967295L), ((long) Float.floatToRawIntBits(observerX) << 32) | (Float.floatToRawIntBits(observerY - markerRadius) & 4294967295L), strokeWidth, 0, null, 0, 496);
                DrawScope.A1(drawBehind, earthMapCanvasDrawState.accentColor, ((long) Float.floatToRawIntBits(observerX) << 32) | (Float.floatToRawIntBits(observerY + armLength) & 4294967295L), ((long) Float.floatToRawIntBits(observerX) << 32) | (Float.floatToRawIntBits(observerY + markerRadius) & 4294967295L), strokeWidth, 0, null, 0, 496);
                // Example: width 1000 at scale 1 gives (1000/6)/11.2 ≈ 14.9. The moon below reuses
                // this radius, so both bodies share one size.
                float sunRadius = (width / 6.0f) / (11.2f * scale);
                long subsolarOffset = EarthMapCanvasKt.toCanvasOffset(mapData.subsolarPoint, canvasWidth, canvasHeight, width, height);
                // The brush lists nightColor twice, then nightRayColor and nightFringeColor. It is
                // centred on the subsolar point with the same radius as the disc, so the colours
                // fill the disc from the centre out.
                DrawScope.n2(drawBehind, Brush.Companion.f(Brush.Companion, CollectionsKt.listOf(new Color(nightColor), new Color(nightColor), new Color(earthMapCanvasDrawState.nightRayColor), new Color(earthMapCanvasDrawState.nightFringeColor)), subsolarOffset, sunRadius, 8), sunRadius, subsolarOffset);
                long sublunarOffset = EarthMapCanvasKt.toCanvasOffset(mapData.sublunarPoint, canvasWidth, canvasHeight, width, height);
                ImageBitmap moonPhaseMask = earthMapCanvasDrawState.moonPhaseMask;
                if (moonPhaseMask != null) {
                    // The mask's top-left is the sublunar point minus the radius, and its side is
                    // twice the radius. These values are truncated with an int cast, not rounded:
                    // a centre x of 300.7 with radius 14.9 gives 285, and the side gives 29.
                    DrawScope.b0(drawBehind, moonPhaseMask, 0L, 0L, ((long) ((int) (Float.intBitsToFloat((int) (sublunarOffset >> 32)) - sunRadius)) << 32) | (((int) (Float.intBitsToFloat((int) (sublunarOffset & 4294967295L)) - sunRadius)) & 4294967295L), ((long) ((int) (2.0f * sunRadius)) << 32) | (((int) (2.0f * sunRadius)) & 4294967295L), 0.0f, null, null, 0, 0, 998);
                } else {
                    // Without a phase mask, the moon falls back to a filled circle and a rim
                    // stroke that is one screen unit wide at the current scale.
                    DrawScope.I0(drawBehind, earthMapCanvasDrawState.moonColor, sunRadius, sublunarOffset, null, 0, 120);
                    DrawScope.I0(drawBehind, earthMapCanvasDrawState.moonRimColor, sunRadius, sublunarOffset, new Stroke(1.0f / scale, 0.0f, 0, 0, null, 30, null), 0, 104);
                }
                if (!satelliteTrack.isEmpty()) {
                    // Segments join each point to the next one. A track of one point therefore
                    // draws nothing, and n points give at most n-1 segments.
                    int lastIndex = satelliteTrack.size() - 1;
                    int index = 0;
                    while (index < lastIndex) {
                        SatelliteTrackPoint satelliteTrackPoint = satelliteTrack.get(index);
                        index++;
                        SatelliteTrackPoint nextTrackPoint = satelliteTrack.get(index);
                        long startOffset = EarthMapCanvasKt.toCanvasOffset(satelliteTrackPoint.position, canvasWidth, canvasHeight, width, height);
                        long endOffset = EarthMapCanvasKt.toCanvasOffset(nextTrackPoint.position, canvasWidth, canvasHeight, width, height);
                        // Skip segments that wrap around the date line
                        if (Math.abs(Float.intBitsToFloat((int) (endOffset >> 32)) - Float.intBitsToFloat((int) (startOffset >> 32))) < width / 2.0f) {
                            // The colour comes from the starting point's sunlit flag, so a segment
                            // that crosses into shadow keeps its start colour.
                            DrawScope.A1(drawBehind, satelliteTrackPoint.sunlit ? earthMapCanvasDrawState.sunlitTrackColor : earthMapCanvasDrawState.shadowTrackColor, startOffset, endOffset, 2.0f / scale, 0, null, 0, 496);
                        }
                    }
                }
                MapPosition satellitePosition = mapData.satellitePosition;
                if (satellitePosition != null) {
                    long satelliteOffset = EarthMapCanvasKt.toCanvasOffset(satellitePosition, canvasWidth, canvasHeight, width, height);
                    // The icon side is rounded after dividing by scale: scale 2 gives 12. Halving
                    // uses integer division, so a side of 15 shifts the icon by 7.
                    int iconSize = MathKt.roundToInt(24.0f / scale);
                    ImageBitmap isTransparent = earthMapCanvasDrawState.isTransparent;
                    if (isTransparent != null) {
                        // The icon's top-left is the satellite position minus half the side. Its
                        // side is packed unsigned into both halves of the size.
                        DrawScope.b0(drawBehind, isTransparent, 0L, 0L, ((long) MathKt.roundToInt(Float.intBitsToFloat((int) (satelliteOffset >> 32)) - (iconSize / 2)) << 32) | (MathKt.roundToInt(Float.intBitsToFloat((int) (satelliteOffset & 4294967295L)) - (iconSize / 2)) & 4294967295L), (Integer.toUnsignedLong(iconSize) << 32) | Integer.toUnsignedLong(iconSize), 0.0f, null, null, 0, 0, 998);
                    } else {
                        // Without an icon bitmap, a filled circle of diameter 20/scale with a
                        // 2/scale stroke marks the satellite.
                        DrawScope.I0(drawBehind, earthMapCanvasDrawState.satelliteFill, (20.0f / scale) / 2.0f, satelliteOffset, null, 0, 120);
                        DrawScope.I0(drawBehind, earthMapCanvasDrawState.satelliteStroke, (20.0f / scale) / 2.0f, satelliteOffset, new Stroke(2.0f / scale, 0.0f, 0, 0, null, 30, null), 0, 104);
                    }
                }
            }
            // This runs even when mapData is null. Because it comes after the markers and the
            // track, the overlay is drawn over them, across the same map rectangle.
            if (showNightOverlay) {
                ImageBitmap nightOverlay = earthMapCanvasDrawState.nightOverlay;
                if (nightOverlay != null) {
                    DrawScope.b0(drawBehind, nightOverlay, 0L, 0L, ((long) MathKt.roundToInt(left) << 32) | (MathKt.roundToInt(top) & 4294967295L), ((long) MathKt.roundToInt(width) << 32) | (MathKt.roundToInt(height) & 4294967295L), 0.0f, null, null, BlendMode.e, 0, 742);
                }
            }
            drawBehind.W1().a().j();
        }
        return Unit.INSTANCE;
    }
}

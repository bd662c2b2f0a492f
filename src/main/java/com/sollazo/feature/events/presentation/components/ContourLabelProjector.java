/*
 * Turns one contour segment into a candidate label placement on the solar globe. It projects the
 * segment's first two geographic points to the screen using the stored view latitude, view
 * longitude and layout. It returns null when either point is missing or fails to project, when
 * either point sits near the globe's limb, or when the pair is too far apart on screen or on the
 * sphere. Otherwise it places the label 12 px outward from the pair's screen midpoint and returns
 * a Triple of that offset, the stored level and a score.
 */
package com.sollazo.feature.events.presentation.components;

import androidx.compose.ui.geometry.Offset;

import java.util.List;

import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

import unnamed.CommonHelpers;

public final class ContourLabelProjector implements Function1 {

    public final int level;

    public final float viewLatitude;

    public final float viewLongitude;

    public final SolarGlobeScreenLayout layout;

    /**
     * Packed canvas size: the high 32 bits and the low 32 bits are each read as an int in the edge
     * test.
     */
    public final long canvasSize;

    /**
     * The constructor takes its arguments in a different order from the fields, with the level
     * last.
     */
    public ContourLabelProjector(float f, float f2, SolarGlobeScreenLayout solarGlobeScreenLayout, long j, int i) {
        this.viewLatitude = f;
        this.viewLongitude = f2;
        this.layout = solarGlobeScreenLayout;
        this.canvasSize = j;
        this.level = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SolarGlobeContourGeoSegment solarGlobeContourGeoSegment = (SolarGlobeContourGeoSegment) obj;
        float f = SolarEclipseGlobeKt.thumbnailIconSize;
        List list = solarGlobeContourGeoSegment.points;
        SolarGlobeGeoPoint firstPoint = (SolarGlobeGeoPoint) CollectionsKt.firstOrNull(list);
        if (firstPoint == null) {
            return null;
        }
        // Only the first two points are used, so a segment with fewer than two points yields no
        // label.
        SolarGlobeGeoPoint secondPoint = (SolarGlobeGeoPoint) CollectionsKt.getOrNull(list, 1);
        if (secondPoint == null) {
            return null;
        }
        long center = this.layout.center;
        float radius = this.layout.radius;
        GlobeProjectedPoint projectedFirst = SolarEclipseGlobeKt.projectGeoToScreen(firstPoint.latitude, firstPoint.longitude, this.viewLatitude, this.viewLongitude, center, radius);
        if (projectedFirst == null) {
            return null;
        }
        long firstOffset = projectedFirst.offset;
        GlobeProjectedPoint projectedSecond = SolarEclipseGlobeKt.projectGeoToScreen(secondPoint.latitude, secondPoint.longitude, this.viewLatitude, this.viewLongitude, this.layout.center, this.layout.radius);
        if (projectedSecond == null) {
            return null;
        }
        long secondOffset = projectedSecond.offset;
        // Skip segments close to the globe's edge or spanning too much of the screen
        if (projectedFirst.depth <= 0.08f || projectedSecond.depth <= 0.08f || SolarEclipseGlobeKt.offsetDistance(firstOffset, secondOffset) > this.layout.radius * 0.32f) {
            // Example: with radius 200, a pair more than 64 px apart on screen is rejected here.
            return null;
        }
        // Great-circle distance between the two projected points, in degrees
        double lat1 = projectedFirst.latitude * 0.017453292519943295d;
        double lat2 = projectedSecond.latitude * 0.017453292519943295d;
        double sinProduct = Math.sin(lat2) * Math.sin(lat1);
        double cosProduct = Math.cos(lat2) * Math.cos(lat1);
        // The cosine argument is clamped to [-1, 1] so that rounding just outside that range
        // cannot make acos return NaN; the longitude difference goes through wrapDegreesDelta
        // before it is converted to radians.
        double acos = Math.acos(RangesKt.coerceIn(CommonHelpers.scaledCosine(SolarEclipseGlobeKt.wrapDegreesDelta(projectedSecond.longitude - projectedFirst.longitude) * 0.017453292519943295d, cosProduct, sinProduct), -1.0d, 1.0d));
        // The angle is converted to degrees, and a pair more than 10 degrees apart on the sphere
        // gives no label.
        if (acos * 57.29577951308232d > 10.0d) {
            return null;
        }
        // Offsets pack x as float bits in the high 32 bits and y in the low 32 bits; the midpoint
        // is unpacked, averaged per axis and repacked the same way.
        float midX = (Float.intBitsToFloat((int) (secondOffset >> 32)) + Float.intBitsToFloat((int) (firstOffset >> 32))) / 2.0f;
        float midY = (Float.intBitsToFloat((int) (secondOffset & 4294967295L)) + Float.intBitsToFloat((int) (firstOffset & 4294967295L))) / 2.0f;
        long midpoint = ((long) Float.floatToRawIntBits(midX) << 32) | (Float.floatToRawIntBits(midY) & 4294967295L);
        Offset.Companion companion = Offset.Companion;
        float directionX = midX - Float.intBitsToFloat((int) (center >> 32));
        float directionY = midY - Float.intBitsToFloat((int) (center & 4294967295L));
        float offsetDistance = SolarEclipseGlobeKt.offsetDistance(midpoint, center);
        // The 1 px floor avoids dividing by zero when the midpoint lies on the globe center; there
        // the direction is (0, 0), so the label stays at the midpoint.
        if (offsetDistance < 1.0f) {
            offsetDistance = 1.0f;
        }
        // Push the label 12px outward from the globe center
        float labelX = directionX / offsetDistance * 12.0f + midX;
        // Example: midpoint (150, 100) with center (100, 100) gives direction (50, 0), distance 50
        // and label (162, 100).
        float labelY = directionY / offsetDistance * 12.0f + midY;
        long labelPosition = ((long) Float.floatToRawIntBits(labelX) << 32) | (Float.floatToRawIntBits(labelY) & 4294967295L);
        float edgePenalty;
        // A label closer than 24 px to any canvas side gets a 10000 penalty, which pushes its
        // score far below the scores of labels inside that margin.
        if (labelX < 24.0f || labelY < 24.0f || labelX > ((int) (this.canvasSize >> 32)) - 24.0f || labelY > ((int) (this.canvasSize & 4294967295L)) - 24.0f) {
            edgePenalty = 10000.0f;
        } else {
            edgePenalty = 0.0f;
        }
        float segmentLength = SolarEclipseGlobeKt.offsetDistance(firstOffset, secondOffset);
        float centerDistance = SolarEclipseGlobeKt.offsetDistance(labelPosition, center);
        // The score is segment length − 0.08 × label-to-center distance − penalty; for example,
        // length 40 and distance 150 with no penalty give 40 − 12 = 28.
        return new Triple(new Offset(labelPosition), Integer.valueOf(this.level), Float.valueOf(segmentLength - centerDistance * 0.08f - edgePenalty));
    }
}

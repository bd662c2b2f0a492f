/*
 * Renders the altitude chart and the azimuth chart side by side from one AltitudeAzimuthData
 * snapshot, handing geometry to DrawScope calls and to helpers in AltitudeAzimuthCardKt. Every
 * size comes from one value, chartRadius, read from drawScope.m(). The left chart is built around
 * leftChartCenter and the right chart around rightChartCenter. Every point is a long holding the x
 * float's bits in the high 32 bits and the y float's bits in the low 32 bits. invoke issues its
 * calls in one fixed order, backgrounds first and then track, markers and labels; the only state
 * it uses is the constructor's final fields.
 */
package com.sollazo.designsystem.component;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope$drawContext$1;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextPainterKt;
import androidx.compose.ui.text.TextStyle;

import java.util.List;

import kotlin.Unit;
import kotlin.internal.ProgressionUtilKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

import unnamed.CommonHelpers;
import unnamed.ComposeUtils;

/**
 * Accepts a DrawScope receiver and draws the altitude chart and the azimuth chart.
 */
public final class AltitudeAzimuthCardDrawer implements Function1<DrawScope, Unit> {
    /**
     * Stores each argument as given and measures nothing, so all layout work happens in invoke,
     * and the same instance can be invoked again with another DrawScope.
     */
    public AltitudeAzimuthCardDrawer(String objectName,
                              AltitudeAzimuthData data,
                              String labelAz,
                              TextMeasurer textMeasurer,
                              TextStyle textStyle1,
                              TextStyle textStyle2,
                              float scaleFactor,
                              AltitudeAzimuthPalette localPalette,
                              CardinalDirections cardinalDirections,
                              TextStyle textStyle3,
                              TextStyle textStyle4) {
        this.objectName = objectName;
        this.data = data;
        this.labelAz = labelAz;
        this.textMeasurer = textMeasurer;
        this.textStyle1 = textStyle1;
        this.textStyle2 = textStyle2;
        this.scaleFactor = scaleFactor;
        this.localPalette = localPalette;
        this.cardinalDirections = cardinalDirections;
        this.textStyle3 = textStyle3;
        this.textStyle4 = textStyle4;
    }

    public final String objectName;
    public final String labelAz;
    /**
     * invoke reads sun, current, track and hourMarks from data without a null check; only moon is
     * tested for null.
     */
    public final AltitudeAzimuthData data;
    public final TextMeasurer textMeasurer;
    /**
     * Style roles: textStyle1 for the two top labels, textStyle2 for the degree labels, textStyle3
     * for the cardinal letters and textStyle4 for the hour labels.
     */
    public final TextStyle textStyle1;
    public final TextStyle textStyle2;
    /**
     * Multiplier for fixed spacings and widths: 2 for the degree-label gap, 8 for the track band,
     * 5 for the hour-mark tick and 3 for the position dot.
     */
    public final float scaleFactor;
    public final AltitudeAzimuthPalette localPalette;
    public final CardinalDirections cardinalDirections;
    public final TextStyle textStyle3;
    public final TextStyle textStyle4;

    @Override
    public Unit invoke(DrawScope drawScope) {
        final int spacing = AltitudeAzimuthCardKt.zeroValue;
        // chartRadius is the float in the low 32 bits of m()'s long, divided by 6, and radius
        // doubles it; a value of 600 there gives chartRadius 100 and radius 200, the numbers used
        // in the examples below.
        float chartRadius = Float.intBitsToFloat((int) (drawScope.m() & 0xFFFFFFFFL)) / 6f;
        final float radius = chartRadius * 2f;
        // Both centers share y = 3·chartRadius, while x is 2.4 and 5 times chartRadius; with
        // chartRadius 100 the left center is (240, 300) and the right one (500, 300).
        long leftChartCenter = ((long)Float.floatToRawIntBits(2.4f * chartRadius)) << 32 | (Float.floatToRawIntBits(chartRadius * 3f) & 0xFFFFFFFFL);
        long rightChartCenter = ((long)Float.floatToRawIntBits(5f * chartRadius)) << 32 | (Float.floatToRawIntBits(chartRadius * 3f) & 0xFFFFFFFFL);

        // Unpacked copies for arithmetic; the packed longs are still what the helpers receive as
        // centers.
        final float leftCenterX = Float.intBitsToFloat((int) (leftChartCenter >> 32));
        final float leftCenterY = Float.intBitsToFloat((int) (leftChartCenter & 0xFFFFFFFFL));
        final float rightCenterX = Float.intBitsToFloat((int) (rightChartCenter >> 32));
        final float rightCenterY = Float.intBitsToFloat((int) (rightChartCenter & 0xFFFFFFFFL));

        final String altitudeText = data.altitudeText;
        // moon may be null and is checked before each use; sun and current are dereferenced
        // directly.
        final AzAltPoint moon = data.moon;
        final AzAltPoint sun = data.sun;
        final double sunAltitude = sun.altitude;
        final AzAltPoint current = data.current;
        final List track = data.track;

        String labelText = CommonHelpers.concat3(objectName, ": ", altitudeText);
        String azimuthLabelText = CommonHelpers.concat3(labelAz, ": ", data.azimuthText);

        TextLayoutResult labelLayout = TextMeasurer.a(textMeasurer, labelText, textStyle1);
        TextLayoutResult azimuthLabelLayout = TextMeasurer.a(textMeasurer, azimuthLabelText, textStyle1);

        // Centers the label on leftCenterX − radius/2, halfway between the left chart's left edge
        // and its center (140 in the example), by subtracting half the int in the high 32 bits of
        // the layout's c.
        float textLeft = leftCenterX - radius / 2f - (int) (labelLayout.c >> 32) / 2f;
        // Both top labels share this top, 0.3·chartRadius (30 in the example), which is above the
        // charts, whose top edge is 3·chartRadius − radius = chartRadius.
        float textTop = chartRadius * 0.3f;
        TextPainterKt.a(
                drawScope,
                labelLayout,
                ((long) Float.floatToRawIntBits(textLeft) << 32) |
                        (Float.floatToRawIntBits(textTop) & 0xFFFFFFFFL)
        );

        // Same centering as the altitude label, but on the right chart's center x.
        float azTextLeft = rightCenterX - (int) (azimuthLabelLayout.c >> 32) / 2f;
        TextPainterKt.a(
                drawScope,
                azimuthLabelLayout,
                ((long) Float.floatToRawIntBits(azTextLeft) << 32) |
                        (Float.floatToRawIntBits(textTop) & 0xFFFFFFFFL)
        );

        // topLeftSky and skySize give the square bounding a circle of radius around the left
        // center: (40, 100) with side 400 in the example. Every V1 call for the left chart reuses
        // this square.
        final float skyExtent = radius * 2f;
        final long skySize = ((long)Float.floatToRawIntBits(skyExtent)) << 32 | (Float.floatToRawIntBits(skyExtent) & 0xFFFFFFFFL);
        final long topLeftSky = ((long)Float.floatToRawIntBits(leftCenterX - radius)) << 32 | (Float.floatToRawIntBits(leftCenterY - radius) & 0xFFFFFFFFL);

        // The two calls differ only in color and first angle: 90 for groundColor and 180 for
        // skyColor.
        DrawScope.V1(
                drawScope,
                AltitudeAzimuthPalette.resolve(localPalette,AltitudeAzimuthCardKt.groundColor),
                90f,
                90f,
                true,
                topLeftSky,
                skySize,
                0f,
                null,
                960
        );

        DrawScope.V1(
                drawScope,
                AltitudeAzimuthPalette.resolve(localPalette,AltitudeAzimuthCardKt.skyColor),
                180f,
                90f,
                true,
                topLeftSky,
                skySize,
                0f,
                null,
                960
        );

        // Shading passes: each one hands V1 a start arc2 and a second angle of 270 − arc2, so the
        // two always add up to 270 (190 gives 80, 260 gives 10). An angle θ lies between arc2 and
        // 270 for every start at or below θ, so more passes include angles nearer 270.
        final IntProgression arcSteps = RangesKt.o(RangesKt.p(190, 360 - 90),10);
        int i2=arcSteps.n;
        int j2=arcSteps.o;
        int k2=arcSteps.p;
        // Loop pattern used for every IntProgression here: the guard skips the loop when the sign
        // of p points away from o; otherwise it starts at n, adds p each pass and stops right
        // after handling o.
        if(k2>0&&i2<=j2||k2<0&&j2<=i2) for(;;){
            int arc2=i2;
            DrawScope.V1(
                    drawScope,
                    AltitudeAzimuthPalette.resolve(localPalette,AltitudeAzimuthCardKt.skyShadeColor),
                    arc2,
                    360 - 90 - arc2,
                    true,
                    topLeftSky,
                    skySize,
                    0f,
                    null,
                    960
            );

            if (i2 == j2) break;
            i2 += k2;
        }

        // Runs from the circle's left edge to its center at center height: x 40 to 240 at y 300 in
        // the example.
        final long horizonLineStart = ((long)Float.floatToRawIntBits(leftCenterX - radius)) << 32 | (Float.floatToRawIntBits(leftCenterY) & 0xFFFFFFFFL);
        final long horizonLineEnd = ((long)Float.floatToRawIntBits(leftCenterX)) << 32 | (Float.floatToRawIntBits(leftCenterY) & 0xFFFFFFFFL);

        DrawScope.A1(
                drawScope,
                AltitudeAzimuthPalette.resolve(localPalette,AltitudeAzimuthCardKt.axisColor),
                horizonLineStart,
                horizonLineEnd,
                1f,
                0,
                null,
                0,
                496
        );

        // Major ticks use radius/10 (20 for radius 200), minor ticks half of that.
        final float tickLen = radius / 10f;
        final float minorTickLen = tickLen / 2f;

        // Full-length ticks with false go at 180, 270 and 0. The next loop passes half-length
        // ticks with true from 190 by 10 and skips 270, so that angle gets only the major tick.
        AltitudeAzimuthCardKt.drawTick(drawScope, leftChartCenter, radius, 180f, tickLen, false, localPalette);
        AltitudeAzimuthCardKt.drawTick(drawScope, leftChartCenter, radius, 270f, tickLen, false, localPalette);
        AltitudeAzimuthCardKt.drawTick(drawScope, leftChartCenter, radius, 0f, tickLen, false, localPalette);

        final IntProgression tickSteps = RangesKt.o(RangesKt.p(190, 360),10);
        int i3=tickSteps.n;
        int j3=tickSteps.o;
        int k3=tickSteps.p;
        if(k3>0&&i3<=j3||k3<0&&j3<=i3) for(;;){
            int deg3=i3;
            if (deg3!=270) {
                AltitudeAzimuthCardKt.drawTick(
                        drawScope,
                        leftChartCenter,
                        radius,
                        deg3,
                        minorTickLen,
                        true,
                        localPalette
                );
            }

            if (i3 == j3) break;
            i3 += k3;
        }

        // Altitude degree labels, each rotated to its angle
        final float vrOverHr = radius / 1.1f;
        int deg4 = -80;
        // deg4 starts at −80 and adds 20 until it equals lastDeg4, which ProgressionUtilKt.a
        // derives from −80, 80 and 20. Labels sit at radius/1.1 (about 181.8 for radius 200), the
        // same radius the track uses.
        final int lastDeg4 = ProgressionUtilKt.a(-80, 80, 20);
        if (-80 <= lastDeg4) for(;;){
            // altitudeToOffset is given radians here, so deg4 is converted first; the track passes
            // its stored altitudes in directly.
            long valueSky = AltitudeAzimuthCardKt.altitudeToOffset(Math.toRadians(deg4), leftChartCenter, vrOverHr);
            TextLayoutResult degreeLayout = TextMeasurer.a(textMeasurer, deg4 + "\u00b0", textStyle2);
            long degreeSize = degreeLayout.c;
            CanvasDrawScope$drawContext$1 drawContext = drawScope.W1();
            // previousSize is taken before r() and handed to restoreTransform in finally, so
            // whatever d changes for this label is undone before the next label, even if measuring
            // or painting throws.
            long previousSize = drawContext.d();
            drawContext.a().r();
            try {
                drawContext.a.d(valueSky, deg4);

                // Right-aligns the text so that its right end is 2·scaleFactor left of valueSky,
                // using the high 32 bits of c as width, and centers it vertically using half of
                // the low 32 bits.
                float degreeLeft = Float.intBitsToFloat((int) (valueSky >> 32)) - (int) (degreeSize >> 32) - scaleFactor * 2f;
                float degreeTop = Float.intBitsToFloat((int) (valueSky & 0xFFFFFFFFL)) - (int) (degreeSize & 0xFFFFFFFFL) / 2f;

                TextPainterKt.a(
                        drawScope,
                        degreeLayout,
                        ((long) Float.floatToRawIntBits(degreeLeft) << 32) |
                                (Float.floatToRawIntBits(degreeTop) & 0xFFFFFFFFL)
                );
            } finally {
                ComposeUtils.restoreTransform(drawContext, previousSize);
            }
            if (deg4 == lastDeg4) break;
            deg4 += 20;
        }

        //Draw the track
        final int lastSegment = track.size() - 1;
        // Joins each point to the next, so n points give n − 1 A1 calls; i5 is incremented between
        // the two lookups, so each segment's end point becomes the next segment's start. With zero
        // or one point, lastSegment is −1 or 0 and nothing runs.
        int i5 = 0;
        while (i5 < lastSegment) {
            long segmentStart = AltitudeAzimuthCardKt.altitudeToOffset(((TrackSegment)track.get(i5)).point.altitude, leftChartCenter, vrOverHr);
            i5++;
            long segmentEnd = AltitudeAzimuthCardKt.altitudeToOffset(((TrackSegment)track.get(i5)).point.altitude, leftChartCenter, vrOverHr);
            DrawScope.A1(drawScope, AltitudeAzimuthPalette.resolve(localPalette,AltitudeAzimuthCardKt.trackColor), segmentStart, segmentEnd, 2f, StrokeCap.c, null, 0, 480);
        }

        //Current Pos
        final float pointerLength = -radius;
        final double currentAltitude = current.altitude;
        // pointerLength is −radius, so the end point is center + (−radius·cos a, −radius·sin a).
        // Altitude 0 ends at the left edge (40, 300), π/2 ends straight up at (240, 100), and a
        // negative altitude gives a positive dy, below the horizon line.
        final float pointerDx = (float) (Math.cos(currentAltitude) * pointerLength);
        final float pointerDy = (float) (Math.sin(currentAltitude) * pointerLength);
        DrawScope.A1(
                drawScope,
                AltitudeAzimuthPalette.resolve(localPalette,AltitudeAzimuthCardKt.pointerColor),
                leftChartCenter,
                ((long) Float.floatToRawIntBits(leftCenterX + pointerDx) << 32) |
                        (Float.floatToRawIntBits(leftCenterY + pointerDy) & 0xFFFFFFFFL),
                2f,
                0,
                null,
                0,
                496
        );

        //Draw sun
        final float sunRadius=radius/14f;
        // On the left chart the sun is always placed, at the full radius rather than radius/1.1;
        // the moon needs only to be non-null. The marker sizes are radius/14 for the sun and
        // radius/16 for the moon.
        final long sunPos=AltitudeAzimuthCardKt.altitudeToOffset(sunAltitude, leftChartCenter, radius);
        AltitudeAzimuthCardKt.drawSun(drawScope,sunPos,sunRadius, localPalette);

        //Draw moon
        final float moonRadius=radius/16f;
        if(moon!=null){
            final long moonPos= AltitudeAzimuthCardKt.altitudeToOffset(moon.altitude, leftChartCenter, radius);
            AltitudeAzimuthCardKt.drawMoon(drawScope,moonPos,moonRadius, localPalette);
        }

        //Azimuth chart
        DrawScope.I0(drawScope, AltitudeAzimuthPalette.resolve(localPalette,AltitudeAzimuthCardKt.skyColor), radius, rightChartCenter, null, 0, 120);

        // Rings step by 10 from 0 toward 90 with radius (1 − i7/90)·radius: 0 gives the full 200
        // and 45 gives 100. Each ring gets a skyShadeColor call and then a gridColor call with a
        // Stroke of width 1, largest ring first.
        final IntProgression ringSteps = RangesKt.o(RangesKt.p(0, 90),10);
        int i7=ringSteps.n;
        int j7=ringSteps.o;
        int k7=ringSteps.p;
        if(k7>0&&i7<=j7||k7<0&&j7<=i7) for(;;){
            float ringRadius = (1f - i7 / 90f) * radius;
            DrawScope.I0(drawScope, AltitudeAzimuthPalette.resolve(localPalette,AltitudeAzimuthCardKt.skyShadeColor), ringRadius, rightChartCenter, null, 0, 120);
            DrawScope.I0(drawScope, AltitudeAzimuthPalette.resolve(localPalette,AltitudeAzimuthCardKt.gridColor), ringRadius, rightChartCenter,
                    new Stroke(1f, 0f, 0, 0, null, 30, null), 0, 104);

            if (i7 == j7) break;
            i7 += k7;
        }

        // Two full-diameter axes cross the right center: x from 300 to 700 at y 300, then y from
        // 100 to 500 at x 500.
        final long horizontalLineStart = ((long) Float.floatToRawIntBits(rightCenterX - radius))
                << 32 | (Float.floatToRawIntBits(rightCenterY) & 0xFFFFFFFFL);
        final long horizontalLineEnd = ((long) Float.floatToRawIntBits(rightCenterX + radius))
                << 32 | (Float.floatToRawIntBits(rightCenterY) & 0xFFFFFFFFL);
        DrawScope.A1(drawScope, AltitudeAzimuthPalette.resolve(localPalette,AltitudeAzimuthCardKt.axisColor), horizontalLineStart, horizontalLineEnd, 1f, 0, null, 0, 496);

        final long verticalLineStart = ((long) Float.floatToRawIntBits(rightCenterX))
                << 32 | (Float.floatToRawIntBits(rightCenterY - radius) & 0xFFFFFFFFL);
        final long verticalLineEnd = ((long) Float.floatToRawIntBits(rightCenterX))
                << 32 | (Float.floatToRawIntBits(rightCenterY + radius) & 0xFFFFFFFFL);
        DrawScope.A1(drawScope, AltitudeAzimuthPalette.resolve(localPalette,AltitudeAzimuthCardKt.axisColor), verticalLineStart, verticalLineEnd, 1f, 0, null, 0, 496);

        // Major ticks go at the four quarter angles; the loop below skips every multiple of 90 so
        // those angles do not also get a minor tick.
        AltitudeAzimuthCardKt.drawTick(drawScope, rightChartCenter, radius, 0f, tickLen, false, localPalette);
        AltitudeAzimuthCardKt.drawTick(drawScope, rightChartCenter, radius, 90f, tickLen, false, localPalette);
        AltitudeAzimuthCardKt.drawTick(drawScope, rightChartCenter, radius, 180f, tickLen, false, localPalette);
        AltitudeAzimuthCardKt.drawTick(drawScope, rightChartCenter, radius, 270f, tickLen, false, localPalette);

        final IntProgression azimuthTickSteps=RangesKt.o(RangesKt.p(10, 360),10);
        int i6=azimuthTickSteps.n;
        int j6=azimuthTickSteps.o;
        int k6=azimuthTickSteps.p;
        if(k6>0&&i6<=j6||k6<0&&j6<=i6) for(;;){
            int deg6=i6;
            if (deg6 % 90 != 0) {
                AltitudeAzimuthCardKt.drawTick(
                        drawScope,
                        rightChartCenter,
                        radius,
                        deg6,
                        minorTickLen,
                        true,
                        localPalette
                );
            }

            if (i6 == j6) break;
            i6 += k6;
        }

        // servicesRadius is negative (−radius/7, about −28.6 in the example). Adding it, or
        // subtracting it on the far sides, places each letter's outer edge radius/7 beyond the
        // rim: north's top above it, south's bottom below it, east's left edge and west's right
        // edge outside it.
        final float servicesRadius=pointerLength/7f;
        final TextLayoutResult northLayout=TextMeasurer.a(textMeasurer, cardinalDirections.north, textStyle3);
        final TextLayoutResult southLayout=TextMeasurer.a(textMeasurer, cardinalDirections.south, textStyle3);
        final long southSize=southLayout.c;
        final TextLayoutResult eastLayout=TextMeasurer.a(textMeasurer, cardinalDirections.east, textStyle3);
        final TextLayoutResult westLayout=TextMeasurer.a(textMeasurer, cardinalDirections.west, textStyle3);
        final long westSize=westLayout.c;

        float cardinalLeft = rightCenterX - (int) (northLayout.c >> 32) / 2f;
        float cardinalTop = rightCenterY - radius + servicesRadius;
        final long northPosition = ((long) Float.floatToRawIntBits(cardinalLeft))
                << 32 | (Float.floatToRawIntBits(cardinalTop) & 0xFFFFFFFFL);

        cardinalLeft = rightCenterX - (int) (southSize >> 32) / 2f;
        cardinalTop = rightCenterY + radius - servicesRadius - (int) (southSize & 0xFFFFFFFFL);
        final long southPosition = ((long) Float.floatToRawIntBits(cardinalLeft))
                << 32 | (Float.floatToRawIntBits(cardinalTop) & 0xFFFFFFFFL);

        // North and south are centered on rightCenterX, east and west on rightCenterY. East goes
        // on the left and west on the right, which matches the azimuth pointer below, where
        // azimuth π/2 points left.
        cardinalLeft = rightCenterX - radius + servicesRadius;
        cardinalTop = rightCenterY - (int) (eastLayout.c & 0xFFFFFFFFL) / 2f;
        final long eastPosition = ((long) Float.floatToRawIntBits(cardinalLeft))
                << 32 | (Float.floatToRawIntBits(cardinalTop) & 0xFFFFFFFFL);

        cardinalLeft = rightCenterX + radius - servicesRadius - (int) (westSize >> 32);
        cardinalTop = rightCenterY - (int) (westSize & 0xFFFFFFFFL) / 2f;
        final long westPosition = ((long) Float.floatToRawIntBits(cardinalLeft))
                << 32 | (Float.floatToRawIntBits(cardinalTop) & 0xFFFFFFFFL);

        TextPainterKt.a(
                drawScope,
                northLayout,
                northPosition
        );

        TextPainterKt.a(
                drawScope,
                southLayout,
                southPosition
        );

        TextPainterKt.a(
                drawScope,
                eastLayout,
                eastPosition
        );

        TextPainterKt.a(
                drawScope,
                westLayout,
                westPosition
        );

        final float segmentStroke=scaleFactor*8f;
        final List hourMarks=data.hourMarks;
        final int lastIndex=track.size() - 1;
        // A pair is drawn only when both points have altitude ≥ 0, and its color depends on t, the
        // first point's sunAltitude.
        for(int h6=0;h6<lastIndex;h6++){
            final TrackSegment trackSegment=(TrackSegment)track.get(h6);
            final TrackSegment trackSegment2=(TrackSegment)track.get(h6+1);
            final double t = trackSegment.sunAltitude;
            if(trackSegment.point.altitude>=0.0&&trackSegment2.point.altitude>=0.0){
                final long rs2=AltitudeAzimuthCardKt.azAltToOffset(trackSegment.point, rightChartCenter, radius);
                final long rs3=AltitudeAzimuthCardKt.azAltToOffset(trackSegment2.point, rightChartCenter, radius);

                long segmentColor;
                // For t ≤ −18 the color is Color.c, and for t > 0 it is the full (120, 130, 230).
                // In between, each channel is scaled by (t + 18)/18, passed to d with bounds 0 and
                // 1; for example, t = −9 gives a ratio of 0.5.
                if (t <= -18.0) {
                    segmentColor = AltitudeAzimuthPalette.resolve(localPalette, Color.c);
                } else if (t <= 0.0) {
                    double brightness = RangesKt.d((t + 18.0) / 18.0, 0.0, 1.0);
                    segmentColor = AltitudeAzimuthPalette.resolve(localPalette,
                            ColorKt.c((int) (120.0 * brightness), (int) (130.0 * brightness), (int) (230.0 * brightness), 255));
                } else {
                    segmentColor = AltitudeAzimuthPalette.resolve(localPalette, ColorKt.c(120, 130, 230, 255));
                }

                final int roundCap = StrokeCap.c;
                DrawScope.A1(drawScope, segmentColor, rs2, rs3, segmentStroke, roundCap, null, 0, 480);

                // For t below −12 the overlay uses trackColor at width 4, otherwise
                // trackHighlightColor at width 2, drawn over the 8·scaleFactor band.
                final boolean isDark=t < -12.0;
                DrawScope.A1(
                        drawScope,
                        AltitudeAzimuthPalette.resolve(localPalette,isDark?AltitudeAzimuthCardKt.trackColor:AltitudeAzimuthCardKt.trackHighlightColor),
                        rs2,
                        rs3,
                        isDark?4f:2f,
                        roundCap,
                        null,
                        0,
                        480
                );
            }
        }
        // Each hour mark at altitude ≥ 0 gets a tick 5·scaleFactor long, pointing away from the
        // right center along the unit vector (dx, dy)/magnitude.
        final float extraLen=scaleFactor*5f;
        final int markCount=hourMarks.size();
        for(int index=0;index<markCount;++index){
            final HourMark hourMark=(HourMark)hourMarks.get(index);
            final AzAltPoint markPoint=hourMark.point;
            if(markPoint.altitude>=0.0){
                final long g9=AltitudeAzimuthCardKt.azAltToOffset(markPoint, rightChartCenter, radius);
                final float markX=Float.intBitsToFloat((int)(g9>>32));
                final float markY=Float.intBitsToFloat((int)(g9&0xFFFFFFFFL));
                final float dx=markX-rightCenterX;
                final float dy=markY-rightCenterY;
                final float magnitude=(float)Math.sqrt(dy*dy+dx*dx);
                // A mark exactly at the center has magnitude 0 and no outward direction, so it is
                // skipped instead of being divided by zero.
                if(magnitude>0f){
                    final float unitX=dx/magnitude;
                    final float unitY=dy/magnitude;
                    DrawScope.A1(
                            drawScope,
                            AltitudeAzimuthPalette.resolve(localPalette,AltitudeAzimuthCardKt.hourMarkColor),
                            g9,
                            ((long)Float.floatToRawIntBits(extraLen*unitX+markX)<<32)|
                                    (Float.floatToRawIntBits(extraLen*unitY+markY)&0xFFFFFFFFL),
                            2f,
                            0,
                            null,
                            0,
                            496
                    );

                    // Only even indexes get a label. In 24-hour mode the hour is printed as is;
                    // otherwise 0 becomes 12a, 5 becomes 5a, 12 becomes 12p and 13 becomes 1p.
                    if(index%2==0){
                        final int hour=hourMark.hour;
                        final String hourText=data.use24Hour?String.valueOf(hour):
                                ComposeUtils.concatIntString((hour!=0&&hour!=12)?hour%12:12, hour<12?"a":"p");
                        final TextLayoutResult layoutResult=TextMeasurer.a(textMeasurer,hourText, textStyle4);
                        final long textSize=layoutResult.c;
                        final float textDistance=extraLen*3f;
                        // The label is centered 3·extraLen outward along the same unit vector,
                        // shifted back by half of its width and height.
                        final float textXOffset=unitX*textDistance+markX-(int)(textSize>>32)/2f;
                        final float textYOffset=textDistance*unitY+markY-(int)(textSize&0xFFFFFFFFL)/2f;
                        TextPainterKt.a(
                                drawScope,
                                layoutResult,
                                ((long)Float.floatToRawIntBits(textXOffset)<<32)|(Float.floatToRawIntBits(textYOffset)&0xFFFFFFFFL)
                        );
                    }
                }
            }
        }

        //Sun
        if(sunAltitude>Math.toRadians(-10.0)){
            // On the right chart, the sun and the moon are placed only above −10° (compared in
            // radians), so bodies slightly below the horizon still show.
            final long sunChartPos = AltitudeAzimuthCardKt.azAltToOffset(sun, rightChartCenter, radius);
            AltitudeAzimuthCardKt.drawSun(drawScope,sunChartPos,sunRadius, localPalette);
        }

        //Moon
        if(moon!=null&&moon.altitude>Math.toRadians(-10.0)){
            final long moonChartPos=AltitudeAzimuthCardKt.azAltToOffset(moon, rightChartCenter, radius);
            AltitudeAzimuthCardKt.drawMoon(drawScope,moonChartPos,moonRadius, localPalette);
        }

        //Current Position
        final double currentAzimuth=current.azimuth;
        // The position dot (radius 3·scaleFactor) needs altitude ≥ 0, but the azimuth pointer
        // after it is drawn for any altitude.
        if(currentAltitude>=0.0){
            final long positionPos=AltitudeAzimuthCardKt.azAltToOffset(current, rightChartCenter, radius);
            DrawScope.I0(
                    drawScope,
                    AltitudeAzimuthPalette.resolve(localPalette,AltitudeAzimuthCardKt.positionColor),
                    scaleFactor*3f,
                    positionPos,
                    null,
                    0,
                    120
            );
        }

        // dx = −radius·sin az and dy = −radius·cos az: azimuth 0 ends straight up at (500, 100),
        // π/2 ends at the left (300, 300) and π at the bottom (500, 500).
        final float azimuthDx=(float)(Math.sin(currentAzimuth)*pointerLength);
        final float azimuthDy=(float)(Math.cos(currentAzimuth)*pointerLength);
        DrawScope.A1(
                drawScope,
                AltitudeAzimuthPalette.resolve(localPalette,AltitudeAzimuthCardKt.pointerColor),
                rightChartCenter,
                ((long)Float.floatToRawIntBits(rightCenterX+azimuthDx)<<32)|
                        (Float.floatToRawIntBits(rightCenterY+azimuthDy)&0xFFFFFFFFL),
                2f,
                0,
                null,
                0,
                496
        );
        return Unit.a;
    }
}

/*
 * Draws one frame of a rotating spotted star: the star disc, a dashed equator ellipse
 * foreshortened by the inclination, a dashed rotation axis, two surface spots placed by phase, and
 * two text labels. Axis angle and inclination come from params in degrees, and phase is measured
 * in whole turns. Spots are projected the same way as the equator, as center + ringRadius * (axis
 * * along + perpendicular * across), so a spot at latitude zero lands on the equator ellipse.
 */
package com.sollazo.designsystem.component.variablestar;

import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.PathEffect;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextMeasurer;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import unnamed.ComposeJvmBridge;
import unnamed.DrawJvmBridge;

public final class RotatingSpottedStarRenderer implements Function1<DrawScope, Unit> {
    public final double phase;
    public final RotatingSpottedStarParams params;
    public final TextMeasurer textMeasurer;
    // Color.White and Color.Black as Color packs them
    private static final long WHITE = ColorKt.Color(0xFFFFFFFFL);
    private static final long BLACK = ColorKt.Color(0xFF000000L);

    public RotatingSpottedStarRenderer(double phase, RotatingSpottedStarParams rotatingSpottedStarParams, TextMeasurer textMeasurer) {
        this.phase = phase;
        this.params = rotatingSpottedStarParams;
        this.textMeasurer = textMeasurer;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(DrawScope drawScope) {
        drawScope.getClass();
        float phase = (float) this.phase;
        float width = Float.intBitsToFloat((int) (ComposeJvmBridge.size(drawScope) >> 32));
        float height = Float.intBitsToFloat((int) (ComposeJvmBridge.size(drawScope) & 4294967295L));
        float centerX = width / 2.0f;
        // The disc is sized from the height less 16 px, and its center sits 8 px above the middle.
        // For example, 300 by 200 gives 0.58 * min(120, 82.8), a radius of about 48.0.
        float radius = 0.58f * Math.min(width * 0.4f, (height - 16.0f) * 0.45f);
        // Offsets are packed as (x bits << 32) | (y bits)
        long center = (Float.floatToRawIntBits((height / 2.0f) - 8.0f) & 4294967295L) | (((long) Float.floatToRawIntBits(centerX)) << 32);
        float axisAngle = (float) ((this.params.getAxisAngleDeg() * 3.141592653589793d) / 180.0d);
        float inclination = (float) ((this.params.getInclinationDeg() * 3.141592653589793d) / 180.0d);
        DrawJvmBridge.drawStar(drawScope, center, radius, DrawJvmBridge.starHotColor(), 1.0f);
        float cosAxis = (float) Math.cos(axisAngle);
        float sinAxis = (float) Math.sin(axisAngle);
        long cosAxisBits = Float.floatToRawIntBits(cosAxis);
        // axis is the unit vector (cos a, sin a); perpendicular below is that vector turned by 90
        // degrees, (-sin a, cos a).
        long axis = (Float.floatToRawIntBits(sinAxis) & 4294967295L) | (cosAxisBits << 32);
        long perpendicular = (((long) Float.floatToRawIntBits(-Float.intBitsToFloat((int) (axis & 4294967295L)))) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (axis >> 32))) & 4294967295L);
        float cosInclination = (float) Math.cos(inclination);
        Path equatorPath = AndroidPath_androidKt.Path();
        float ringRadius = radius * 0.8f;
        // Equator ring, foreshortened by the inclination
        for (int i = 0; i < 73; i++) {
            // Indices 0 to 72 step the angle through a full turn in 72 parts, so point 72 lands
            // back on point 0 and closes the ring without close().
            double angle = (float) ((i * 6.283185307179586d) / 72.0d);
            float cosAngle = (float) Math.cos(angle);
            // Only the component along the axis is scaled by cos(inclination): at 0 degrees the
            // ring is a circle of ringRadius, and at 90 degrees it flattens to a line along the
            // perpendicular.
            float sinAngle = ((float) Math.sin(angle)) * cosInclination;
            float pointX = ((Float.intBitsToFloat((int) (axis >> 32)) * sinAngle) + (Float.intBitsToFloat((int) (perpendicular >> 32)) * cosAngle)) * ringRadius + Float.intBitsToFloat((int) (center >> 32));
            float pointY = ((Float.intBitsToFloat((int) (axis & 4294967295L)) * sinAngle) + (Float.intBitsToFloat((int) (perpendicular & 4294967295L)) * cosAngle)) * ringRadius + Float.intBitsToFloat((int) (center & 4294967295L));
            long point = (((long) Float.floatToRawIntBits(pointX)) << 32) | (Float.floatToRawIntBits(pointY) & 4294967295L);
            if (i == 0) {
                equatorPath.moveTo(Float.intBitsToFloat((int) (point >> 32)), Float.intBitsToFloat((int) (point & 4294967295L)));
            } else {
                equatorPath.lineTo(Float.intBitsToFloat((int) (point >> 32)), Float.intBitsToFloat((int) (point & 4294967295L)));
            }
        }
        // Stroked 1 px wide, dashed 5 on and 4 off.
        DrawJvmBridge.drawPath(drawScope, equatorPath, ComposeJvmBridge.copyColor(WHITE, 0.1f, 0.0f, 0.0f, 0.0f, 14), 0.0f, DrawJvmBridge.stroke(1.0f, PathEffect.Companion.dashPathEffect(new float[]{5.0f, 4.0f}, 0.0f)), 52);
        // Dashed rotation axis through the star center
        float cosAxis2 = (float) Math.cos(axisAngle);
        float sinAxis2 = (float) Math.sin(axisAngle);
        long cosAxis2Bits = Float.floatToRawIntBits(cosAxis2);
        long axisDirection = (Float.floatToRawIntBits(sinAxis2) & 4294967295L) | (cosAxis2Bits << 32);
        long axisLineColor = ComposeJvmBridge.copyColor(WHITE, 0.18f, 0.0f, 0.0f, 0.0f, 14);
        float centerXValue = Float.intBitsToFloat((int) (center >> 32));
        float centerYValue = Float.intBitsToFloat((int) (center & 4294967295L));
        // The line runs from 0.96 radius behind the center to 0.96 radius ahead of it along
        // axisDirection, which equals axis.
        float axisStartX = centerXValue - Float.intBitsToFloat((int) (axisDirection >> 32)) * radius * 0.96f;
        float axisStartY = centerYValue - Float.intBitsToFloat((int) (axisDirection & 4294967295L)) * radius * 0.96f;
        float axisEndX = Float.intBitsToFloat((int) (axisDirection >> 32)) * radius * 0.96f + centerXValue;
        float axisEndY = Float.intBitsToFloat((int) (axisDirection & 4294967295L)) * radius * 0.96f + centerYValue;
        ComposeJvmBridge.drawLine(drawScope, axisLineColor, (((long) Float.floatToRawIntBits(axisStartX)) << 32) | (Float.floatToRawIntBits(axisStartY) & 4294967295L), (Float.floatToRawIntBits(axisEndY) & 4294967295L) | (((long) Float.floatToRawIntBits(axisEndX)) << 32), 1.0f, 0, PathEffect.Companion.dashPathEffect(new float[]{4.0f, 4.0f}, 0.0f), 0, 464);
        float cosAxis3 = (float) Math.cos(axisAngle);
        float sinAxis3 = (float) Math.sin(axisAngle);
        long cosAxis3Bits = Float.floatToRawIntBits(cosAxis3);
        long spotAxis = (Float.floatToRawIntBits(sinAxis3) & 4294967295L) | (cosAxis3Bits << 32);
        long spotPerpendicular = (((long) Float.floatToRawIntBits(-Float.intBitsToFloat((int) (spotAxis & 4294967295L)))) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (spotAxis >> 32))) & 4294967295L);
        float cosInclination2 = (float) Math.cos(inclination);
        float sinInclination = (float) Math.sin(inclination);
        // phase counts turns, so 0.25 moves every spot's longitude by a quarter turn (pi/2).
        float rotation = (float) (phase * 6.283185307179586d);
        // Each spot is read through its longitude offset, latitude and radius fraction, and the
        // list is rebuilt on every frame.
        for (SpotDefinition spotDefinition : CollectionsKt.listOf(new SpotDefinition[]{new SpotDefinition(0.0f, 0.31415927f, 0.13f), new SpotDefinition(2.7646017f, -0.20943952f, 0.1f)})) {
            float longitudeOffset = spotDefinition.getLongitudeOffsetRad();
            double latitude = spotDefinition.getLatitudeRad();
            float cosLatitude = (float) Math.cos(latitude);
            float sinLatitude = (float) Math.sin(latitude);
            double longitude = longitudeOffset + rotation;
            // across runs along the perpendicular and along runs along the axis, with latitude
            // lifting a spot along the axis by 0.65 sin(latitude). depth is the rotation's sine
            // scaled by sin(inclination) and cos(latitude), and it says how far the spot faces the
            // viewer.
            float across = ((float) Math.cos(longitude)) * cosLatitude;
            float along = sinLatitude * 0.65f + ((float) Math.sin(longitude)) * cosInclination2 * cosLatitude;
            float depth = ((float) Math.sin(longitude)) * sinInclination * cosLatitude;
            // Spots too far on the far side are hidden
            if (!(depth < -0.08f)) {
                float spotX = ((Float.intBitsToFloat((int) (spotAxis >> 32)) * along) + (Float.intBitsToFloat((int) (spotPerpendicular >> 32)) * across)) * ringRadius + Float.intBitsToFloat((int) (center >> 32));
                float spotY = ((Float.intBitsToFloat((int) (spotAxis & 4294967295L)) * along) + (Float.intBitsToFloat((int) (spotPerpendicular & 4294967295L)) * across)) * ringRadius + Float.intBitsToFloat((int) (center & 4294967295L));
                long spotCenter = (((long) Float.floatToRawIntBits(spotX)) << 32) | (Float.floatToRawIntBits(spotY) & 4294967295L);
                float baseRadius = radius * spotDefinition.getRadiusFraction();
                // Size grows from 0.4 to 1.0 of the base as depth goes from 0 to 1, with negative
                // depth counted as 0, and is then held between 3.2 px and 0.18 radius. Example:
                // radius 48.0 and fraction 0.13 give base 6.24. Depth 0 gives 2.50, which is
                // raised to 3.2, and depth 1 keeps 6.24, under the 8.64 cap.
                float spotRadius = RangesKt.coerceIn(((RangesKt.coerceIn(depth, 0.0f, 1.0f) * 0.6f) + 0.4f) * baseRadius, 3.2f, radius * 0.18f);
                // A circle 1.18 times larger, based on BLACK, is drawn first and the colored core
                // over it, leaving a dark rim of 0.18 spotRadius.
                ComposeJvmBridge.drawCircle(drawScope, ComposeJvmBridge.copyColor(BLACK, 0.38f, 0.0f, 0.0f, 0.0f, 14), spotRadius * 1.18f, spotCenter, null, 0, 120);
                ComposeJvmBridge.drawCircle(drawScope, ComposeJvmBridge.copyColor(ColorKt.Color(4281278231L), 0.76f, 0.0f, 0.0f, 0.0f, 14), spotRadius, spotCenter, null, 0, 120);
            }
        }
        TextMeasurer textMeasurer = this.textMeasurer;
        TextLayoutResult captionLayout = DrawJvmBridge.measureCentered(textMeasurer, "rotational modulation (spotted surface)", ComposeJvmBridge.copyColor(WHITE, 0.35f, 0.0f, 0.0f, 0.0f, 14), 8);
        // Caption centered below the star
        long captionPosition = (Float.floatToRawIntBits(Float.intBitsToFloat((int) (center & 4294967295L)) + radius + 7.0f) & 4294967295L) | (((long) Float.floatToRawIntBits(centerX - ((int) (DrawJvmBridge.layoutSize(captionLayout) >> 32)) / 2.0f)) << 32);
        DrawJvmBridge.drawText(drawScope, captionLayout, captionPosition);
        TextLayoutResult observerLayout = DrawJvmBridge.measureCentered(textMeasurer, "Observer ↓", ComposeJvmBridge.copyColor(WHITE, 0.35f, 0.0f, 0.0f, 0.0f, 14), 9);
        long observerSize = DrawJvmBridge.layoutSize(observerLayout);
        // Observer label at the bottom edge
        DrawJvmBridge.drawText(drawScope, observerLayout, (((long) Float.floatToRawIntBits(centerX - ((int) (observerSize >> 32)) / 2.0f)) << 32) | (Float.floatToRawIntBits(height - ((int) (observerSize & 4294967295L)) - 2.0f) & 4294967295L));
        return Unit.INSTANCE;
    }
}

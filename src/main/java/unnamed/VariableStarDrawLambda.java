/*
 * Draws one frame of a star with a non-radial pulsation pattern: a base star, a ring of sectors
 * tinted by the sign and strength of the pulsation, the pattern's node lines, an axis, an inclined
 * orbit with two markers, and two text labels. Every position comes from a centre and radius
 * worked out from the canvas width and height. The captured time becomes a phase of 2π per unit;
 * the phase rotates the pattern and, scaled by the params' rotation ratio, moves the markers.
 * Nothing is kept between calls: each draw reads the params again.
 */
package unnamed;

import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPathEffect;
import androidx.compose.ui.graphics.AndroidPathEffect_androidKt;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextPainterKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;

import com.sollazo.designsystem.component.variablestar.NonRadialPulsationParams;
import com.sollazo.designsystem.component.variablestar.StarRenderingKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class VariableStarDrawLambda implements Function1 {
    /**
     * One unit of time advances the phase by one full turn of 2π radians.
     */
    public final double $time;
    /**
     * Supplies modeM, which divides the phase, multiplies sector angles and sets the node-line
     * count; modeL, used only in the label; and rotationToPulsationRatio, which sets the marker
     * speed.
     */
    public final NonRadialPulsationParams $pulsationParams;
    public final TextMeasurer $textMeasurer;

    public VariableStarDrawLambda(double time, NonRadialPulsationParams pulsationParams, TextMeasurer textMeasurer) {
        this.$time = time;
        this.$pulsationParams = pulsationParams;
        this.$textMeasurer = textMeasurer;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        // getClass here only makes a null scope fail with NullPointerException.
        drawScope.getClass();
        // Offsets and sizes are packed as two float bit patterns in one long (x high, y low).
        float time = (float) this.$time;
        float width = Float.intBitsToFloat((int) (drawScope.m() >> 32));
        float height = Float.intBitsToFloat((int) (drawScope.m() & 4294967295L));
        float centerX = width / 2.0f;
        // The star must fit within 40% of the width and 45% of the height minus 16, and is then
        // scaled to 55%. Example: width 200 and height 216 give min(80, 90) = 80, so the radius is
        // 44 and the centre is (100, 100).
        float radius = 0.55f * Math.min(width * 0.4f, (height - 16.0f) * 0.45f);
        float centerY = height / 2.0f - 8.0f;
        long center = ((long) Float.floatToRawIntBits(centerX)) << 32 | (Float.floatToRawIntBits(centerY) & 4294967295L);
        StarRenderingKt.drawStar(drawScope, center, radius, ColorKt.d(4294963424L), 1.0f);
        // Unit vector of the tilt angle; it is the direction each sector's angle is measured
        // against.
        float tiltCos = (float) Math.cos(-0.593411922454834d);
        float tiltSin = (float) Math.sin(-0.593411922454834d);
        long tiltAxis = ((long) Float.floatToRawIntBits(tiltCos)) << 32 | (Float.floatToRawIntBits(tiltSin) & 4294967295L);
        long positiveColor = ColorKt.d(4290234623L);
        long negativeColor = ColorKt.d(4294945118L);
        // The phase is in radians, so a time of 0.25 gives π/2.
        double phase = time * 6.283185307179586d;
        NonRadialPulsationParams params = this.$pulsationParams;
        int modeM = params.modeM;
        // Dividing by m makes the pattern turn by 2π/m per unit of time. Example: m = 2 and time
        // 0.25 give a patternAngle of π/4.
        float patternAngle = (float) (phase / modeM);
        int centerXBits = (int) (center >> 32);
        float left = Float.intBitsToFloat(centerXBits) - radius;
        int centerYBits = (int) (center & 4294967295L);
        float top = Float.intBitsToFloat(centerYBits) - radius;
        // Top-left corner (centre minus radius) and square side (twice the radius) of the star's
        // box; the example above gives (56, 56) and 88 × 88.
        long topLeft = ((long) Float.floatToRawIntBits(left)) << 32 | (Float.floatToRawIntBits(top) & 4294967295L);
        float diameter = radius * 2.0f;
        long arcSize = ((long) Float.floatToRawIntBits(diameter)) << 32 | (Float.floatToRawIntBits(diameter) & 4294967295L);

        // Surface pattern: sectors tinted by sign and strength of the pulsation amplitude.
        for (int sector = 0; sector < 96; sector++) {
            // Sector k starts at −180 + 3.75k degrees, so the 96 sectors span one full turn. The
            // mid angle adds half a step and converts to radians; for example, k = 48 starts at 0°
            // and has its mid at 1.875°.
            float startAngle = sector * 3.75f + -180.0f;
            float midAngle = (float) ((startAngle + 1.875f) * 3.141592653589793d / 180.0d);
            float cosMid = (float) Math.cos(midAngle);
            float sinMid = (float) Math.sin(midAngle);
            float axisProduct = Float.intBitsToFloat((int) (tiltAxis >> 32)) * cosMid;
            // Dot product of the tilt vector and the sector direction, which equals the cosine of
            // the angle between them.
            float projection = Float.intBitsToFloat((int) (tiltAxis & 4294967295L)) * sinMid + axisProduct;
            // 1 − projection² is the squared sine of that angle, clamped to [0, 1], so sectors
            // along the tilt get no weight and sectors across it get full weight. The factor
            // cos(m·(mid − patternAngle)) then flips sign between neighbouring lobes.
            float amplitude = RangesKt.coerceIn(1.0f - projection * projection, 0.0f, 1.0f) * (float) Math.cos((midAngle - patternAngle) * modeM);
            // Alpha peaks at 0.34, and the 0.85 power lifts weak amplitudes: |amplitude| 0.5 gives
            // about 0.555 × 0.34 ≈ 0.19.
            float alpha = (float) Math.pow(Math.abs(amplitude), 0.85f) * 0.34f;
            // Sectors with alpha under 0.01 are skipped, which means |amplitude| below about
            // 0.016.
            if (!(alpha < 0.01f)) {
                long sectorColor;
                // An amplitude of exactly zero takes the positive colour.
                if (amplitude >= 0.0f) {
                    sectorColor = Color.c(positiveColor, alpha, 0.0f, 0.0f, 0.0f, 14);
                } else {
                    sectorColor = Color.c(negativeColor, alpha, 0.0f, 0.0f, 0.0f, 14);
                }
                DrawScope.V1(drawScope, sectorColor, startAngle, 4.65f, true, topLeft, arcSize, 0.0f, null, 960);
            }
        }

        // Nodal lines of the pattern.
        long nodeLineColor = Color.c(Color.f, 0.16f, 0.0f, 0.0f, 0.0f, 14);
        int doubledM = modeM * 2;
        // At least two lines are drawn even when modeM is 0 or negative; otherwise there are 2m
        // lines, for example 4 when m = 2.
        int nodeLineCount = doubledM < 2 ? 2 : doubledM;
        for (int line = 0; line < nodeLineCount; line++) {
            // The angles (k·π + π/2)/m + patternAngle are where cos(m·(θ − patternAngle)) is zero,
            // which is where the sector tint changes sign. For m = 2 they lie π/4, 3π/4, 5π/4 and
            // 7π/4 past patternAngle.
            double lineAngle = (line * 3.1415927f + 1.5707964f) / modeM + patternAngle;
            float cosLine = (float) Math.cos(lineAngle);
            float sinLine = (float) Math.sin(lineAngle);
            long direction = ((long) Float.floatToRawIntBits(cosLine)) << 32 | (Float.floatToRawIntBits(sinLine) & 4294967295L);
            int directionXBits = (int) (direction >> 32);
            // Each line runs from centre − 0.98r·direction to centre + 0.98r·direction, a chord
            // through the centre that stops just inside the radius.
            float startX = Float.intBitsToFloat(centerXBits) - Float.intBitsToFloat(directionXBits) * radius * 0.98f;
            int directionYBits = (int) (direction & 4294967295L);
            float startY = Float.intBitsToFloat(centerYBits) - Float.intBitsToFloat(directionYBits) * radius * 0.98f;
            long start = ((long) Float.floatToRawIntBits(startX)) << 32 | (Float.floatToRawIntBits(startY) & 4294967295L);
            float endX = Float.intBitsToFloat(directionXBits) * radius * 0.98f + Float.intBitsToFloat(centerXBits);
            float endY = Float.intBitsToFloat(directionYBits) * radius * 0.98f + Float.intBitsToFloat(centerYBits);
            DrawScope.A1(drawScope, nodeLineColor, start, ((long) Float.floatToRawIntBits(endX)) << 32 | (Float.floatToRawIntBits(endY) & 4294967295L), 1.0f, 0, null, 0, 496);
        }

        // Dashed pulsation axis.
        float axisCos = (float) Math.cos(-0.593411922454834d);
        float axisSin = (float) Math.sin(-0.593411922454834d);
        long axis = ((long) Float.floatToRawIntBits(axisCos)) << 32 | (Float.floatToRawIntBits(axisSin) & 4294967295L);
        long axisColor = Color.c(Color.f, 0.16f, 0.0f, 0.0f, 0.0f, 14);
        int axisXBits = (int) (axis >> 32);
        // The endpoints sit 0.92r on either side of the centre along the same tilt angle used for
        // sector weighting, so the axis crosses the sectors whose weight is zero.
        float axisStartX = Float.intBitsToFloat(centerXBits) - Float.intBitsToFloat(axisXBits) * radius * 0.92f;
        int axisYBits = (int) (axis & 4294967295L);
        float axisStartY = Float.intBitsToFloat(centerYBits) - Float.intBitsToFloat(axisYBits) * radius * 0.92f;
        long axisStart = ((long) Float.floatToRawIntBits(axisStartX)) << 32 | (Float.floatToRawIntBits(axisStartY) & 4294967295L);
        float axisEndX = Float.intBitsToFloat(axisXBits) * radius * 0.92f + Float.intBitsToFloat(centerXBits);
        float axisEndY = Float.intBitsToFloat(axisYBits) * radius * 0.92f + Float.intBitsToFloat(centerYBits);
        DrawScope.A1(drawScope, axisColor, axisStart, ((long) Float.floatToRawIntBits(axisEndX)) << 32 | (Float.floatToRawIntBits(axisEndY) & 4294967295L), 1.0f, 0, AndroidPathEffect_androidKt.a(new float[]{4.0f, 4.0f}), 0, 464);

        // Inclined rotation orbit, drawn as a 64-segment ellipse.
        float equatorCos = (float) Math.cos(-0.593411922454834d);
        float equatorSin = (float) Math.sin(-0.593411922454834d);
        long equatorAxis = ((long) Float.floatToRawIntBits(equatorCos)) << 32 | (Float.floatToRawIntBits(equatorSin) & 4294967295L);
        int axisSinBits = (int) (equatorAxis & 4294967295L);
        // Rotating the axis vector by 90° gives (−sin, cos), the direction across the axis.
        float perpendicularX = -Float.intBitsToFloat(axisSinBits);
        int axisCosBits = (int) (equatorAxis >> 32);
        float perpendicularY = Float.intBitsToFloat(axisCosBits);
        long perpendicular = ((long) Float.floatToRawIntBits(perpendicularX)) << 32 | (Float.floatToRawIntBits(perpendicularY) & 4294967295L);
        // The cosine of the inclination shortens the orbit along the axis, and the sine later
        // gives each marker's depth.
        float inclinationCos = (float) Math.cos(1.0821040868759155d);
        float inclinationSin = (float) Math.sin(1.0821040868759155d);
        float orbitRadius = radius * 0.78f;
        AndroidPath path = AndroidPath_androidKt.a();
        // These two variables are declared outside the loop because the marker loop reads them
        // after this loop ends.
        int step = 0;
        int perpendicularXBits;
        int perpendicularYBits;
        while (true) {
            double stepAngle = (float) (step * 6.283185307179586d / 64.0d);
            float cosStep = (float) Math.cos(stepAngle);
            float sinStepScaled = (float) Math.sin(stepAngle) * inclinationCos;
            perpendicularXBits = (int) (perpendicular >> 32);
            float offsetX = Float.intBitsToFloat(perpendicularXBits) * cosStep;
            // Each point is centre + orbitRadius·(perpendicular·cos t + axis·sin t·cos
            // inclination): the orbit has its full width across the axis and is shortened along
            // it.
            float pointX = (Float.intBitsToFloat(axisCosBits) * sinStepScaled + offsetX) * orbitRadius + Float.intBitsToFloat(centerXBits);
            perpendicularYBits = (int) (perpendicular & 4294967295L);
            float offsetY = Float.intBitsToFloat(perpendicularYBits) * cosStep;
            float pointY = (Float.intBitsToFloat(axisSinBits) * sinStepScaled + offsetY) * orbitRadius + Float.intBitsToFloat(centerYBits);
            long point = ((long) Float.floatToRawIntBits(pointX)) << 32 | (Float.floatToRawIntBits(pointY) & 4294967295L);
            // Step 0 goes through n and every later step through w, so only the first point is
            // handled differently.
            if (step == 0) {
                path.n(Float.intBitsToFloat((int) (point >> 32)), Float.intBitsToFloat((int) (point & 4294967295L)));
            } else {
                path.w(Float.intBitsToFloat((int) (point >> 32)), Float.intBitsToFloat((int) (point & 4294967295L)));
            }
            // Steps run from 0 to 64 inclusive, giving 65 points; step 64 lands on angle 2π, back
            // on the first point, which closes the outline.
            if (step == 64) {
                break;
            }
            step++;
        }
        long orbitColor = Color.c(Color.f, 0.08f, 0.0f, 0.0f, 0.0f, 14);
        AndroidPathEffect dashEffect = AndroidPathEffect_androidKt.a(new float[]{5.0f, 4.0f});
        DrawScope.i0(drawScope, path, orbitColor, 0.0f, new Stroke(1.0f, 0.0f, 0, 0, dashEffect, 14, null), 52);

        // Two opposite rotation markers; hidden when on the far side of the orbit.
        float rotationAngle = (float) (params.rotationToPulsationRatio * phase);
        for (int marker = 0; marker < 2; marker++) {
            // Marker angles are rotationToPulsationRatio times the phase, with the second marker π
            // further on. They use the same point formula as the orbit, so both markers sit on the
            // drawn outline.
            double markerAngle = marker * 3.1415927f + rotationAngle;
            float cosMarker = (float) Math.cos(markerAngle);
            float sinMarkerScaled = (float) Math.sin(markerAngle) * inclinationCos;
            float depth = (float) Math.sin(markerAngle) * inclinationSin;
            // Depth is sin(angle)·sin(inclination). A marker is skipped only when its depth is
            // below −0.08, so one just past the midline is still drawn.
            if (!(depth < -0.08f)) {
                float markerOffsetX = Float.intBitsToFloat(perpendicularXBits) * cosMarker;
                float markerX = (Float.intBitsToFloat(axisCosBits) * sinMarkerScaled + markerOffsetX) * orbitRadius + Float.intBitsToFloat(centerXBits);
                float markerOffsetY = Float.intBitsToFloat(perpendicularYBits) * cosMarker;
                float markerY = (Float.intBitsToFloat(axisSinBits) * sinMarkerScaled + markerOffsetY) * orbitRadius + Float.intBitsToFloat(centerYBits);
                long markerCenter = ((long) Float.floatToRawIntBits(markerX)) << 32 | (Float.floatToRawIntBits(markerY) & 4294967295L);
                // Alpha runs from 0.18 at depth 0 or below up to 0.18 + 0.25·sin(inclination). The
                // size value is 6% of the radius clamped to [2.2, 4.6], for example 2.64 for a
                // radius of 44.
                DrawScope.I0(drawScope, Color.c(Color.f, RangesKt.coerceIn(depth, 0.0f, 1.0f) * 0.25f + 0.18f, 0.0f, 0.0f, 0.0f, 14), RangesKt.coerceIn(0.06f * radius, 2.2f, 4.6f), markerCenter, null, 0, 120);
            }
        }

        long white = Color.f;
        long modeLabelColor = Color.c(white, 0.35f, 0.0f, 0.0f, 0.0f, 14);
        long modeLabelSize = TextUnitKt.d(8);
        int textAlign = TextAlign.e;
        TextStyle modeLabelStyle = new TextStyle(modeLabelColor, modeLabelSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, textAlign, 0, 0L, null, null, null, 0, 0, null, 16744444, null);
        // modeL and modeM are placed into the label text, in that order.
        String modeLabel = LocaleTextUtils.concat("sectoral running mode (l=", ", m=", ")", params.modeL, modeM);
        TextMeasurer textMeasurer = this.$textMeasurer;
        TextLayoutResult modeLabelLayout = TextMeasurer.a(textMeasurer, modeLabel, modeLabelStyle);
        // x is centerX minus half the high int of c, and y is 7 below the star's lowest point. In
        // the example, a high int of 120 gives x = 40 and y = 100 + 44 + 7 = 151.
        TextPainterKt.a(drawScope, modeLabelLayout, ((long) Float.floatToRawIntBits(centerX - ((int) (modeLabelLayout.c >> 32)) / 2.0f)) << 32 | (Float.floatToRawIntBits(centerY + radius + 7.0f) & 4294967295L));
        long observerLabelColor = Color.c(white, 0.35f, 0.0f, 0.0f, 0.0f, 14);
        long observerLabelSize = TextUnitKt.d(9);
        TextLayoutResult observerLabelLayout = TextMeasurer.a(textMeasurer, "Observer ↓", new TextStyle(observerLabelColor, observerLabelSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, textAlign, 0, 0L, null, null, null, 0, 0, null, 16744444, null));
        long observerLabelSizePacked = observerLabelLayout.c;
        // This label is centred the same way; its y is the height minus the low int of c minus 2,
        // which places it against the bottom edge.
        TextPainterKt.a(drawScope, observerLabelLayout, ((long) Float.floatToRawIntBits(centerX - ((int) (observerLabelSizePacked >> 32)) / 2.0f)) << 32 | (Float.floatToRawIntBits(height - ((int) (observerLabelSizePacked & 4294967295L)) - 2.0f) & 4294967295L));
        return Unit.INSTANCE;
    }
}

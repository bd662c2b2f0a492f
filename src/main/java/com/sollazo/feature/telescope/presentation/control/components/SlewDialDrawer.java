/*
 * Paints the telescope slew dial onto a DrawScope each time invoke runs, with every size a
 * fraction of one radius taken from the scope. Drawing goes from back to front: background, one
 * annular segment per rate ring and direction, ring boundary strokes, diagonal separators, the
 * outline of the selected rate, the hub, then direction labels, rate names and HALT.
 * activeQuadrantState is read during drawing, so the highlight follows its current value. Colours,
 * labels and selectedRate are fixed for the instance.
 */
package com.sollazo.feature.telescope.presentation.control.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Fill;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextPainterKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.sollazo.core.telescope.model.Direction;
import com.sollazo.core.telescope.model.SlewRate;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import unnamed.ThrowHelper;

/**
 * Draws the slew dial: concentric rate rings split into four direction quadrants,
 * the active quadrant highlighted, the selected rate outlined, the direction labels
 * and the central HALT button.
 */
public final class SlewDialDrawer implements Function1 {
    public final long textColor;
    public final TextMeasurer textMeasurer;
    public final String topLabel;
    /**
     * Holds an ActiveQuadrant or null; only a segment whose direction and rate both equal the
     * current value is filled with activeColor.
     */
    public final MutableState activeQuadrantState;
    public final long backgroundColor;
    public final long findRingColor;
    public final long activeColor;
    public final long crosshairColor;
    public final String bottomLabel;
    public final String rightLabel;
    public final String leftLabel;
    /**
     * The ring for this rate gets the selectedColor outline; a rate that is not among the four
     * rings, or null, gets no outline.
     */
    public final SlewRate selectedRate;
    public final long maxRingColor;
    public final long centerRingColor;
    public final long guideRingColor;
    public final long strokeColor;
    public final long selectedColor;
    public final long innerCircleColor;
    public final long labelColor;

    public SlewDialDrawer(long backgroundColor, long maxRingColor, long findRingColor, long centerRingColor, long guideRingColor, long activeColor, long strokeColor, long selectedColor, long crosshairColor, long innerCircleColor, long textColor, TextMeasurer textMeasurer, String topLabel, String bottomLabel, String rightLabel, String leftLabel, long labelColor, MutableState activeQuadrantState, SlewRate selectedRate) {
        this.backgroundColor = backgroundColor;
        this.maxRingColor = maxRingColor;
        this.findRingColor = findRingColor;
        this.centerRingColor = centerRingColor;
        this.guideRingColor = guideRingColor;
        this.activeColor = activeColor;
        this.strokeColor = strokeColor;
        this.selectedColor = selectedColor;
        this.crosshairColor = crosshairColor;
        this.innerCircleColor = innerCircleColor;
        this.textColor = textColor;
        this.textMeasurer = textMeasurer;
        this.topLabel = topLabel;
        this.bottomLabel = bottomLabel;
        this.rightLabel = rightLabel;
        this.leftLabel = leftLabel;
        this.labelColor = labelColor;
        this.activeQuadrantState = activeQuadrantState;
        this.selectedRate = selectedRate;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope scope = (DrawScope) obj;
        // Signs for the four diagonal separators drawn further down.
        Float plusOne = 1.0f;
        Float minusOne = -1.0f;
        // centerX is half of the float stored in the upper 32 bits of scope.m(), and centerY is
        // half of the one in the lower 32 bits; center packs the two back into one long the same
        // way.
        float centerX = Float.intBitsToFloat((int) (scope.m() >> 32)) / 2.0f;
        float centerY = Float.intBitsToFloat((int) (scope.m() & 0xffffffffL)) / 2.0f;
        long center = (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL;
        Offset.Companion companion = Offset.Companion;
        // radius reuses the upper-bits value, so it always equals centerX; for example, 600 in the
        // upper bits gives centerX 300 and radius 300, whatever the lower bits hold.
        float radius = Float.intBitsToFloat((int) (scope.m() >> 32)) / 2.0f;
        // backgroundColor goes first, with the full radius and center, so every later call paints
        // over it.
        DrawScope.I0(scope, this.backgroundColor, radius, center, null, 0, 120);

        // Each ring spans the two fractions of radius given here, and neighbouring rings share an
        // edge. With radius 300, MAX covers 234–300, FIND 174–234, CENTER 114–174 and GUIDE
        // 54–114, leaving the inner 54 for the hub.
        RingDef[] ringDefs = new RingDef[4];
        ringDefs[0] = new RingDef(SlewRate.MAX, 0.78f, 1.0f, this.maxRingColor, null);
        ringDefs[1] = new RingDef(SlewRate.FIND, 0.58f, 0.78f, this.findRingColor, null);
        ringDefs[2] = new RingDef(SlewRate.CENTER, 0.38f, 0.58f, this.centerRingColor, null);
        ringDefs[3] = new RingDef(SlewRate.GUIDE, 0.18f, 0.38f, this.guideRingColor, null);
        List ringList = CollectionsKt.listOf(ringDefs);

        // One quarter-ring segment per rate and direction
        Iterator ringIterator = ringList.iterator();
        while (ringIterator.hasNext()) {
            RingDef ringDef = (RingDef) ringIterator.next();
            for (Direction direction : (Iterable<Direction>) Direction.ENTRIES) {
                State quadrantState = this.activeQuadrantState;
                ActiveQuadrant activeQuadrant = (ActiveQuadrant) quadrantState.getValue();
                long fillColor;
                // A segment is highlighted only when the state is non-null and both its direction
                // and its rate match this loop's direction and ring; otherwise the ring's own
                // colour is used.
                if ((activeQuadrant != null ? activeQuadrant.direction : null) == direction) {
                    ActiveQuadrant currentQuadrant = (ActiveQuadrant) quadrantState.getValue();
                    if ((currentQuadrant != null ? currentQuadrant.rate : null) == ringDef.rate) {
                        fillColor = this.activeColor;
                    } else {
                        fillColor = ringDef.color;
                    }
                } else {
                    fillColor = ringDef.color;
                }
                float startAngle;
                // Angles are in degrees with y pointing down. Ordinal 0 covers -135 to -45 (top),
                // 1 covers 45 to 135 (bottom), 2 covers -45 to 45 (right) and 3 covers 135 to 225
                // (left), so each quadrant is centred on an axis.
                switch (direction.ordinal()) {
                    case 0:
                        startAngle = -135.0f;
                        break;
                    case 1:
                        startAngle = 45.0f;
                        break;
                    case 2:
                        startAngle = -45.0f;
                        break;
                    case 3:
                        startAngle = 135.0f;
                        break;
                    default:
                        // An ordinal above 3 goes to ThrowHelper.throwNoWhenBranch instead of
                        // drawing.
                        ThrowHelper.throwNoWhenBranch();
                        return null;
                }
                float outerRadius = ringDef.outerFraction * radius;
                float innerRadius = ringDef.innerFraction * radius;
                // The segment outline is given as three pieces, then closed: the outer square with
                // startAngle and a +90 sweep, the point on the inner circle at endAngle, and the
                // inner square with endAngle and a -90 sweep.
                AndroidPath path = AndroidPath_androidKt.a();
                path.x(new Rect(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius), startAngle, 90.0f, true);
                float endAngle = startAngle + 90.0f;
                double endRadians = Math.toRadians(endAngle);
                // For ordinal 0 of MAX with radius 300, endAngle is -45 and innerRadius is 234,
                // which gives about (centerX + 165.5, centerY - 165.5): the inner end of the
                // segment's -45 degree edge.
                path.w((float) Math.cos(endRadians) * innerRadius + centerX, (float) Math.sin(endRadians) * innerRadius + centerY);
                path.x(new Rect(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius), endAngle, -90.0f, false);
                path.close();
                DrawScope.i0(scope, path, fillColor, 0.0f, Fill.a, 52);
            }
        }

        long strokeColor = this.strokeColor;
        // Boundary strokes of width 2 are drawn at the four inner edges 0.18, 0.38, 0.58 and 0.78;
        // the outer edge at 1.0 gets none.
        Iterator radiusIterator = CollectionsKt.listOf(new Float[]{Float.valueOf(0.18f), Float.valueOf(0.38f), Float.valueOf(0.58f), Float.valueOf(0.78f)}).iterator();
        while (radiusIterator.hasNext()) {
            DrawScope.I0(scope, strokeColor, ((Number) radiusIterator.next()).floatValue() * radius, center, new Stroke(2.0f, 0.0f, 0, 0, null, 30, null), 0, 104);
        }

        // Diagonal separators between the quadrants
        for (Pair pair : CollectionsKt.listOf(new Pair[]{new Pair(minusOne, minusOne), new Pair(plusOne, minusOne), new Pair(minusOne, plusOne), new Pair(plusOne, plusOne)})) {
            Number dx = (Number) pair.n;
            Number dy = (Number) pair.o;
            // 0.707 approximates cos 45°, so each separator runs along a diagonal from the hub
            // edge to the rim. With radius 300 and signs (-1, -1), it goes from about (centerX -
            // 38.2, centerY - 38.2) to (centerX - 212.1, centerY - 212.1).
            float startX = dx.floatValue() * radius * 0.18f * 0.707f + centerX;
            float startY = dy.floatValue() * radius * 0.18f * 0.707f + centerY;
            float endX = dx.floatValue() * radius * 0.707f + centerX;
            float endY = dy.floatValue() * radius * 0.707f + centerY;
            DrawScope.A1(scope, strokeColor, (long) Float.floatToRawIntBits(startX) << 32 | Float.floatToRawIntBits(startY) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(endX) << 32 | Float.floatToRawIntBits(endY) & 0xffffffffL, 2.0f, 0, null, 0, 496);
        }

        // The first ring whose rate equals selectedRate wins. The four rates differ, so at most
        // one matches, and none does when selectedRate is outside the list or null.
        RingDef selectedDef = null;
        Iterator selectedIterator = ringList.iterator();
        while (selectedIterator.hasNext()) {
            RingDef candidate = (RingDef) selectedIterator.next();
            if (candidate.rate == this.selectedRate) {
                selectedDef = candidate;
                break;
            }
        }
        if (selectedDef != null) {
            long selectedColor = this.selectedColor;
            // Both edges of the selected ring are stroked at width 2.5, wider than the 2.0
            // boundary lines drawn beneath them.
            DrawScope.I0(scope, selectedColor, radius * selectedDef.outerFraction, center, new Stroke(2.5f, 0.0f, 0, 0, null, 30, null), 0, 104);
            DrawScope.I0(scope, selectedColor, selectedDef.innerFraction * radius, center, new Stroke(2.5f, 0.0f, 0, 0, null, 30, null), 0, 104);
        }

        // hubRadius equals the GUIDE ring's inner edge, and the inner colour at 85% of it leaves a
        // band of crosshairColor; for example, radius 300 gives 54 and 45.9, a band 8.1 wide.
        float hubRadius = radius * 0.18f;
        DrawScope.I0(scope, this.crosshairColor, hubRadius, center, null, 0, 120);
        DrawScope.I0(scope, this.innerCircleColor, hubRadius * 0.85f, center, null, 0, 120);

        Object textStyleCompanion = TextStyle.d;
        long textColor = this.textColor;
        TextStyle textStyle = new TextStyle(textColor, TextUnitKt.d(14), FontWeight.x, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777208, null);
        // 0.89 is halfway between 0.78 and 1.0, so the direction labels sit centred in the MAX
        // ring.
        float labelOffset = radius * 0.89f;
        TextMeasurer textMeasurer = this.textMeasurer;

        // Each label is centred on its anchor by subtracting half of the int in the upper 32 bits
        // of its layout's c from x, and half of the int in the lower 32 bits from y. The anchors
        // lie on the axes, labelOffset away from the centre.
        TextLayoutResult topResult = TextMeasurer.a(textMeasurer, this.topLabel, textStyle);
        long topSize = topResult.c;
        float topX = centerX - (int) (topSize >> 32) / 2.0f;
        float topY = centerY - labelOffset - (int) (topSize & 0xffffffffL) / 2.0f;
        TextPainterKt.a(scope, topResult, (long) Float.floatToRawIntBits(topX) << 32 | Float.floatToRawIntBits(topY) & 0xffffffffL);

        TextLayoutResult bottomResult = TextMeasurer.a(textMeasurer, this.bottomLabel, textStyle);
        long bottomSize = bottomResult.c;
        float bottomX = centerX - (int) (bottomSize >> 32) / 2.0f;
        float bottomY = centerY + labelOffset - (int) (bottomSize & 0xffffffffL) / 2.0f;
        TextPainterKt.a(scope, bottomResult, (long) Float.floatToRawIntBits(bottomX) << 32 | Float.floatToRawIntBits(bottomY) & 0xffffffffL);

        TextLayoutResult rightResult = TextMeasurer.a(textMeasurer, this.rightLabel, textStyle);
        long rightSize = rightResult.c;
        float rightX = centerX + labelOffset - (int) (rightSize >> 32) / 2.0f;
        float rightY = centerY - (int) (rightSize & 0xffffffffL) / 2.0f;
        TextPainterKt.a(scope, rightResult, (long) Float.floatToRawIntBits(rightX) << 32 | Float.floatToRawIntBits(rightY) & 0xffffffffL);

        TextLayoutResult leftResult = TextMeasurer.a(textMeasurer, this.leftLabel, textStyle);
        long leftSize = leftResult.c;
        float leftX = centerX - labelOffset - (int) (leftSize >> 32) / 2.0f;
        float leftY = centerY - (int) (leftSize & 0xffffffffL) / 2.0f;
        TextPainterKt.a(scope, leftResult, (long) Float.floatToRawIntBits(leftX) << 32 | Float.floatToRawIntBits(leftY) & 0xffffffffL);

        TextStyle textStyle2 = new TextStyle(this.labelColor, TextUnitKt.d(8), FontWeight.u, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777208, null);
        // Each fraction is the midpoint of its ring: GUIDE 0.18–0.38 gives 0.28, CENTER gives 0.48
        // and FIND gives 0.68. The anchors lie below the centre, in the bottom quadrant, and MAX
        // gets no rate name.
        Pair[] rateLabels = new Pair[3];
        rateLabels[0] = new Pair<>("Guide", Float.valueOf(0.28f));
        rateLabels[1] = new Pair<>("Center", Float.valueOf(0.48f));
        rateLabels[2] = new Pair<>("Find", Float.valueOf(0.67999995f));
        // Rate names below the hub, only where they fit into their ring
        for (Pair pair : CollectionsKt.listOf(rateLabels)) {
            String rateLabel = (String) pair.n;
            float labelY = ((Number) pair.o).floatValue() * radius + centerY;
            TextLayoutResult labelResult = TextMeasurer.a(textMeasurer, rateLabel, textStyle2);
            long labelSize = labelResult.c;
            float labelHeight = (int) (labelSize & 0xffffffffL);
            // A rate name is drawn only if its height, the lower-32-bit int of c, is under 0.2 of
            // radius, which is the ring's thickness. With radius 300 the limit is 60, and with
            // radius 40 it is 8, so the names drop out on a small dial.
            if (labelHeight < 0.19999999f * radius) {
                TextPainterKt.a(scope, labelResult,
                        (long) Float.floatToRawIntBits(centerX - (int) (labelSize >> 32) / 2.0f) << 32
                        | Float.floatToRawIntBits(labelY - labelHeight / 2.0f) & 0xffffffffL);
            }
        }

        // HALT uses the same centring arithmetic on the dial centre and is drawn last, so it sits
        // above both hub circles.
        TextLayoutResult haltResult = TextMeasurer.a(textMeasurer, "HALT", new TextStyle(textColor, TextUnitKt.d(12), FontWeight.x, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777208, null));
        long haltSize = haltResult.c;
        float haltX = centerX - (int) (haltSize >> 32) / 2.0f;
        float haltY = centerY - (int) (haltSize & 0xffffffffL) / 2.0f;
        TextPainterKt.a(scope, haltResult, (long) Float.floatToRawIntBits(haltX) << 32 | Float.floatToRawIntBits(haltY) & 0xffffffffL);
        return Unit.INSTANCE;
    }
}

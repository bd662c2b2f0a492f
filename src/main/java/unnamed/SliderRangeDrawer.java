/*
 * Draws a slider track on a DrawScope: a full-length inactive line, an active segment over it,
 * then tick points colored by whether they fall inside the active range. Each Offset is a long
 * holding the x float's bits in the high 32 bits and the y float's bits in the low 32 bits. The
 * end points swap for right-to-left layouts, so fractions always measure from the start side.
 */
package unnamed;

import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderPositions;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.PointMode;
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SliderRangeDrawer implements Function1 {

    public final long inactiveTrackColor;

    public final SliderPositions sliderPositions;

    public final long activeTrackColor;

    public final long inactiveTickColor;

    public final long activeTickColor;

    public SliderRangeDrawer(long inactiveTrackColor, SliderPositions sliderPositions, long activeTrackColor, long inactiveTickColor, long activeTickColor) {
        this.inactiveTrackColor = inactiveTrackColor;
        this.sliderPositions = sliderPositions;
        this.activeTrackColor = activeTrackColor;
        this.inactiveTickColor = inactiveTickColor;
        this.activeTickColor = activeTickColor;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        SliderDefaults sliderDefaults = SliderDefaults.INSTANCE;
        boolean isRtl = drawScope.getLayoutDirection() == LayoutDirection.Rtl;
        // The low 32 bits of h2() read as a float give the y used for every point, so track and
        // ticks share one horizontal line.
        float centerY = Float.intBitsToFloat((int) (drawScope.h2() & 4294967295L));
        long centerYBits = Float.floatToRawIntBits(centerY) & 4294967295L;
        Offset.Companion companion = Offset.Companion;
        // Left edge of the track at the vertical center.
        long lineEnd = centerYBits | (((long) Float.floatToRawIntBits(0.0f)) << 32);
        float width = Float.intBitsToFloat((int) (ComposeJvmBridge.size(drawScope) >> 32));
        float centerY2 = Float.intBitsToFloat((int) (drawScope.h2() & 4294967295L));
        long rightEdge = (((long) Float.floatToRawIntBits(width)) << 32) | (Float.floatToRawIntBits(centerY2) & 4294967295L);
        // Left-to-right runs from x 0 to the width; right-to-left runs from the width back to 0,
        // e.g. width 200 gives start 200 and end 0.
        long lineStart = isRtl ? rightEdge : lineEnd;
        if (!isRtl) {
            lineEnd = rightEdge;
        }
        float tickStrokeWidth = drawScope.S1(SliderDefaults.c);
        float trackStrokeWidth = drawScope.S1(SliderKt.a);
        StrokeCap.Companion.getClass();
        int strokeCap = StrokeCap.c;
        // The inactive line covers the whole track and is drawn first, so the active segment drawn
        // afterwards paints over part of it.
        ComposeJvmBridge.drawLine(drawScope, this.inactiveTrackColor, lineStart, lineEnd, trackStrokeWidth, strokeCap, null, 0, 480);
        float startX = Float.intBitsToFloat((int) (lineStart >> 32));
        // The value from a().f() scales the start-to-end distance: width 200 and f 0.75 give 150
        // left-to-right, and 200 + 0.75 × (−200) = 50 right-to-left.
        float activeEndX = Float.intBitsToFloat((int) (lineStart >> 32)) + ((Number) this.sliderPositions.a().f()).floatValue() * (Float.intBitsToFloat((int) (lineEnd >> 32)) - Float.intBitsToFloat((int) (lineStart >> 32)));
        long activeEnd = (((long) Float.floatToRawIntBits(activeEndX)) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.h2() & 4294967295L))) & 4294967295L);
        // Same scaling with a().e(): e 0.25 gives 50 left-to-right, so the active color spans 50
        // to 150.
        float activeStartX = startX + ((Number) this.sliderPositions.a().e()).floatValue() * (Float.intBitsToFloat((int) (lineEnd >> 32)) - startX);
        long activeStart = (((long) Float.floatToRawIntBits(activeStartX)) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.h2() & 4294967295L))) & 4294967295L);
        ComposeJvmBridge.drawLine(drawScope, this.activeTrackColor, activeStart, activeEnd, trackStrokeWidth, strokeCap, null, 0, 480);
        SliderPositions positions = this.sliderPositions;
        float[] tickFractions = (float[]) ((SnapshotMutableStateImpl) positions.b).getValue();
        // Ticks grouped by whether they lie outside the active range.
        Map linkedHashMap = new LinkedHashMap();
        for (float fraction : tickFractions) {
            // Strict comparisons keep ticks exactly on either bound in the inside group; ticks 0,
            // 0.5 and 1 with bounds 0.25 and 0.75 map 0 and 1 to true and 0.5 to false.
            Boolean outsideActiveRange = fraction > ((Number) positions.a().f()).floatValue() || fraction < ((Number) positions.a().e()).floatValue();
            Object group = (List) linkedHashMap.get(outsideActiveRange);
            if (group == null) {
                group = new ArrayList();
                linkedHashMap.put(outsideActiveRange, group);
            }
            ((List) group).add(Float.valueOf(fraction));
        }
        // LinkedHashMap keeps first-appearance order, so the first tick's group is drawn first; an
        // empty tick array leaves the map empty and draws no points.
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            boolean outside = ((Boolean) entry.getKey()).booleanValue();
            List fractions = (List) entry.getValue();
            ArrayList points = new ArrayList(fractions.size());
            int size = fractions.size();
            for (int i = 0; i < size; i++) {
                // Only the x of the OffsetKt.b result is kept; y is set again from h2().
                float x = Float.intBitsToFloat((int) (OffsetKt.b(lineStart, lineEnd, ((Number) fractions.get(i)).floatValue()) >> 32));
                float y = Float.intBitsToFloat((int) (drawScope.h2() & 4294967295L));
                points.add(new Offset((((long) Float.floatToRawIntBits(x)) << 32) | (Float.floatToRawIntBits(y) & 4294967295L)));
            }
            PointMode.Companion.getClass();
            // True keys take the inactive tick color, false keys the active one; each group is
            // drawn in one call with the tick stroke width.
            long tickColor = outside ? this.inactiveTickColor : this.activeTickColor;
            StrokeCap.Companion.getClass();
            int tickCap = StrokeCap.c;
            DrawScope.Companion.getClass();
            drawScope.L(points, tickColor, tickStrokeWidth, tickCap, DrawScope.Companion.b);
        }
        return Unit.INSTANCE;
    }
}

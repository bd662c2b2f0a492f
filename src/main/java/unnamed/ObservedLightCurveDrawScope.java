/*
 * Paints a light-curve chart onto a Compose DrawScope in one pass: dashed grid lines at fixed
 * values, a zero line, signed minute labels on the left, month labels along the bottom, then the
 * data curve with tinted areas above and below zero, time-formatted labels at the global and two
 * windowed extremes, and a marker on the selected day. The constructor fixes the plot edges,
 * colours, data and selection, and every invoke recomputes all geometry from the current draw
 * size. Each (day, value) pair maps to x by scaling day-1 over dayCount-1 with
 * LocaleTextUtils.scaleToAxis, and to y linearly from a value range of -18 to +18. All x/y pairs
 * are packed into one long, x in the high 32 bits and y in the low 32.
 */
package unnamed;

import android.graphics.Paint;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPathEffect;
import androidx.compose.ui.graphics.AndroidPathEffect_androidKt;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ObservedLightCurveDrawScope implements Function1 {
    public final long $axisColor;
    /**
     * Each pair holds an integer day and a double value; the value is read as minutes, and list
     * order is the order in which the curve joins the points, with no sorting.
     */
    public final List<Pair<Integer, Double>> $dataPoints;
    public final int $dayCount;
    public final long $gridColor;
    public final long $highlightColor;
    public final long $primaryColor;
    /**
     * Besides marking the lower plot edge for the height calculation, this is added below the plot
     * to place the month labels.
     */
    public final float $plotBottom;
    public final float $plotLeft;
    public final float $plotRight;
    /**
     * A 1-based day; the marker is drawn only when it lies in 1..dayCount and a point with exactly
     * that day exists.
     */
    public final int $selectedDay;
    /**
     * Tints the area above zero and colours the labels of both maxima; seriesColorB plays the same
     * role for the area below zero and the minima.
     */
    public final long $seriesColorA;
    public final long $seriesColorB;
    public final long $textColor;
    public final float $plotTop;

    public ObservedLightCurveDrawScope(float plotLeft, float plotRight, float plotTop, float plotBottom, long gridColor, long axisColor, long textColor, List<Pair<Integer, Double>> dataPoints, int dayCount, long primaryColor, long seriesColorA, long seriesColorB, int selectedDay, long highlightColor) {
        this.$plotLeft = plotLeft;
        this.$plotRight = plotRight;
        this.$plotTop = plotTop;
        this.$plotBottom = plotBottom;
        this.$gridColor = gridColor;
        this.$axisColor = axisColor;
        this.$textColor = textColor;
        this.$dataPoints = dataPoints;
        this.$dayCount = dayCount;
        this.$primaryColor = primaryColor;
        this.$seriesColorA = seriesColorA;
        this.$seriesColorB = seriesColorB;
        this.$selectedDay = selectedDay;
        this.$highlightColor = highlightColor;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a DrawScope, or the cast throws.
        DrawScope Canvas = (DrawScope) obj;
        // The draw size is packed as two float bit patterns: width in the high half, height in the low half
        float plotWidth = CanvasStateHelper.innerSpan(this.$plotLeft, this.$plotRight, (int) (Canvas.m() >> 32));
        float plotHeight = CanvasStateHelper.innerSpan(this.$plotTop, this.$plotBottom, (int) (Canvas.m() & 4294967295L));
        // The {5, 5} array builds the effect shared by every grid line in the loop below.
        AndroidPathEffect gridEffect = AndroidPathEffect_androidKt.a(new float[]{5.0f, 5.0f});
        // The value axis runs from +18 (top) to -18 (bottom)
        for (Object gridValue : CollectionsKt.listOf((Object[]) new Integer[]{-15, -10, -5, 5, 10, 15})) {
            // Example: value 10 gives 1 - (10 + 18) / 36 = 0.222, so the line sits 22.2% of
            // plotHeight below plotTop; value 0 is not in this list because the zero line is drawn
            // on its own just after.
            float lineY = ((float) (1.0d - ((((Number) gridValue).intValue() - -18.0d) / 36.0d))) * plotHeight + this.$plotTop;
            DrawScope.A1(Canvas, this.$gridColor, ((long) Float.floatToRawIntBits(this.$plotLeft) << 32) | (Float.floatToRawIntBits(lineY) & 4294967295L), ((long) Float.floatToRawIntBits(this.$plotLeft + plotWidth) << 32) | (Float.floatToRawIntBits(lineY) & 4294967295L), 1.0f, 0, gridEffect, 0, 464);
        }
        // Equals the general mapping for value 0, since 1 - 18/36 = 0.5.
        float zeroY = (0.5f * plotHeight) + this.$plotTop;
        // The zero line is passed width 2.0 with no path effect, against 1.0 and the grid effect
        // for the other lines.
        DrawScope.A1(Canvas, Color.c(this.$axisColor, 0.8f, 0.0f, 0.0f, 0.0f, 14), ((long) Float.floatToRawIntBits(this.$plotLeft) << 32) | (Float.floatToRawIntBits(zeroY) & 4294967295L), ((long) Float.floatToRawIntBits(this.$plotLeft + plotWidth) << 32) | (Float.floatToRawIntBits(zeroY) & 4294967295L), 2.0f, 0, null, 0, 496);
        Paint paint = new Paint();
        paint.setColor(Long.hashCode(this.$textColor));
        paint.setTextSize(28.0f);
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setAntiAlias(true);
        // Unlike the grid list, this one includes 0, so the zero line also gets a label.
        for (Object labelValue : CollectionsKt.listOf((Object[]) new Integer[]{15, 10, 5, 0, -5, -10, -15})) {
            int minutes = ((Number) labelValue).intValue();
            float labelY = ((float) (1.0d - ((minutes - -18.0d) / 36.0d))) * plotHeight + this.$plotTop;
            // Zero takes the non-negative branch, so it receives the "+" argument like the
            // positive values.
            String label = minutes >= 0 ? CanvasStateHelper.concatIntAndStrings(minutes, "+", "m") : CanvasStateHelper.concatIntString(minutes, "m");
            // With right alignment, the text ends 8 px left of plotLeft, and its baseline sits 8
            // px below the value's y.
            CanvasProvider.toAndroidCanvas(Canvas).drawText(label, this.$plotLeft - 8.0f, labelY + 8.0f, paint);
        }
        Paint paint2 = new Paint();
        paint2.setColor(Long.hashCode(this.$textColor));
        paint2.setTextSize(24.0f);
        paint2.setTextAlign(Paint.Align.CENTER);
        paint2.setAntiAlias(true);
        // Only the language code is checked; "de", "es", "fr" and "it" pick their own
        // abbreviations, and every other language falls back to the English list.
        String language = Locale.getDefault().getLanguage();
        List monthNames;
        if ("de".equals(language)) {
            monthNames = CollectionsKt.listOf((Object[]) new String[]{"Jan", "Feb", "M\u00e4r", "Apr", "Mai", "Jun", "Jul", "Aug", "Sep", "Okt", "Nov", "Dez"});
        } else if ("es".equals(language)) {
            monthNames = CollectionsKt.listOf((Object[]) new String[]{"Ene", "Feb", "Mar", "Abr", "May", "Jun", "Jul", "Ago", "Sep", "Oct", "Nov", "Dic"});
        } else if ("fr".equals(language)) {
            monthNames = CollectionsKt.listOf((Object[]) new String[]{"Jan", "F\u00e9v", "Mar", "Avr", "Mai", "Jun", "Jul", "Ao\u00fb", "Sep", "Oct", "Nov", "D\u00e9c"});
        } else if ("it".equals(language)) {
            monthNames = CollectionsKt.listOf((Object[]) new String[]{"Gen", "Feb", "Mar", "Apr", "Mag", "Giu", "Lug", "Ago", "Set", "Ott", "Nov", "Dic"});
        } else {
            monthNames = CollectionsKt.listOf((Object[]) new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"});
        }
        // Day of the year at which each month label is centred
        List monthDays = CollectionsKt.listOf((Object[]) new Integer[]{15, 46, 74, 105, 135, 166, 196, 227, 258, 288, 319, 349});
        int monthIndex = 0;
        for (Object monthName : monthNames) {
            // Month labels are scaled over a fixed 365-day span, separately from the data points,
            // which use dayCount - 1.
            float labelX = LocaleTextUtils.scaleToAxis(((Number) monthDays.get(monthIndex)).intValue(), 365.0f, plotWidth, this.$plotLeft);
            // The baseline sits plotBottom - 6 px below the lower edge of the plot (plotTop +
            // plotHeight).
            CanvasProvider.toAndroidCanvas(Canvas).drawText((String) monthName, labelX, this.$plotTop + plotHeight + this.$plotBottom - 6.0f, paint2);
            monthIndex++;
        }
        List<Pair<Integer, Double>> dataPoints = this.$dataPoints;
        // With no data points, the curve, the extreme labels and the selection marker are all
        // skipped; only the grid and the axis labels are drawn.
        if (!dataPoints.isEmpty()) {
            if (!dataPoints.isEmpty()) {
                ArrayList points = new ArrayList(CollectionsKt.collectionSizeOrDefault(dataPoints, 10));
                for (Pair pair : dataPoints) {
                    int day = ((Number) pair.n).intValue();
                    double value = ((Number) pair.o).doubleValue();
                    // Days are shifted to zero-based before scaling, matching the selection marker
                    // and the extreme labels.
                    float pointX = LocaleTextUtils.scaleToAxis(day - 1, this.$dayCount - 1, plotWidth, this.$plotLeft);
                    // Example: value -3.75 gives 1 - 14.25/36 = 0.604, so the point lies 60.4% of
                    // plotHeight below plotTop, below the zero line at 50%.
                    float pointY = ((float) (1.0d - ((value - -18.0d) / 36.0d))) * plotHeight + this.$plotTop;
                    points.add(new Offset(((long) Float.floatToRawIntBits(pointX) << 32) | (Float.floatToRawIntBits(pointY) & 4294967295L)));
                }
                if (!points.isEmpty()) {
                    AndroidPath curvePath = AndroidPath_androidKt.a();
                    // The curve starts at the first point and joins the remaining points in list
                    // order, so out-of-order days would make the line double back.
                    long firstPoint = ((Offset) CollectionsKt.first((List) points)).a;
                    curvePath.n(Float.intBitsToFloat((int) (firstPoint >> 32)), Float.intBitsToFloat((int) (firstPoint & 4294967295L)));
                    for (Object point : CollectionsKt.drop(points, 1)) {
                        long packedPoint = ((Offset) point).a;
                        curvePath.w(Float.intBitsToFloat((int) (packedPoint >> 32)), Float.intBitsToFloat((int) (packedPoint & 4294967295L)));
                    }
                    // Area between the curve and the zero line, above it
                    AndroidPath upperFillPath = AndroidPath_androidKt.a();
                    // The shape starts on the zero line under the first point, so together with
                    // the closing step at the last x it forms a closed band against zero.
                    upperFillPath.n(Float.intBitsToFloat((int) (firstPoint >> 32)), zeroY);
                    for (Object point : points) {
                        long packedPoint = ((Offset) point).a;
                        // Screen y grows downward, so Math.min keeps points above zero and
                        // flattens points below zero onto the zero line; a point at y 250 with
                        // zeroY 200 becomes 200.
                        upperFillPath.w(Float.intBitsToFloat((int) (packedPoint >> 32)), Math.min(Float.intBitsToFloat((int) (packedPoint & 4294967295L)), zeroY));
                    }
                    long lastPoint = ((Offset) CollectionsKt.last((List) points)).a;
                    // Drops back to the zero line under the last point before close(), so the
                    // band's bottom edge is the zero line.
                    upperFillPath.w(Float.intBitsToFloat((int) (lastPoint >> 32)), zeroY);
                    upperFillPath.close();
                    // Area between the curve and the zero line, below it
                    AndroidPath lowerFillPath = AndroidPath_androidKt.a();
                    lowerFillPath.n(Float.intBitsToFloat((int) (firstPoint >> 32)), zeroY);
                    for (Object point : points) {
                        long packedPoint = ((Offset) point).a;
                        // Math.max mirrors the upper path: points above zero are flattened onto
                        // the zero line, leaving only the area below it.
                        lowerFillPath.w(Float.intBitsToFloat((int) (packedPoint >> 32)), Math.max(Float.intBitsToFloat((int) (packedPoint & 4294967295L)), zeroY));
                    }
                    lowerFillPath.w(Float.intBitsToFloat((int) (lastPoint >> 32)), zeroY);
                    lowerFillPath.close();
                    Brush.Companion brushCompanion = Brush.Companion;
                    List upperColors = CollectionsKt.listOf((Object[]) new Color[]{new Color(Color.c(this.$seriesColorA, 0.25f, 0.0f, 0.0f, 0.0f, 14)), new Color(Color.c(this.$seriesColorA, 0.05f, 0.0f, 0.0f, 0.0f, 14))});
                    // The upper brush gets the 0.25 variant of seriesColorA at plotTop and the
                    // 0.05 variant at zeroY; the lower brush reverses that order with seriesColorB
                    // between zeroY and the plot bottom, so both fills are strongest away from
                    // zero.
                    DrawScope.W0(Canvas, upperFillPath, Brush.Companion.g(brushCompanion, upperColors, this.$plotTop, zeroY, 8), 0.0f, null, null, 0, 60);
                    DrawScope.W0(Canvas, lowerFillPath, Brush.Companion.g(brushCompanion, CollectionsKt.listOf((Object[]) new Color[]{new Color(Color.c(this.$seriesColorB, 0.05f, 0.0f, 0.0f, 0.0f, 14)), new Color(Color.c(this.$seriesColorB, 0.25f, 0.0f, 0.0f, 0.0f, 14))}), zeroY, this.$plotTop + plotHeight, 8), 0.0f, null, null, 0, 60);
                    // Stroked after both fills, so the line is painted over them.
                    DrawScope.i0(Canvas, curvePath, this.$primaryColor, 0.0f, new Stroke(2.5f, 0.0f, StrokeCap.c, 0, null, 26, null), 52);
                }
            }
            if (!dataPoints.isEmpty()) {
                Iterator maxIterator = dataPoints.iterator();
                Object maxEntry;
                if (!maxIterator.hasNext()) {
                    maxEntry = null;
                } else {
                    maxEntry = maxIterator.next();
                    if (maxIterator.hasNext()) {
                        double maxValue = ((Number) ((Pair) maxEntry).o).doubleValue();
                        do {
                            Object candidate = maxIterator.next();
                            double candidateValue = ((Number) ((Pair) candidate).o).doubleValue();
                            // A strict comparison keeps the first of several equal maxima;
                            // Double.compare ranks NaN above every number, so a NaN value would be
                            // taken as the maximum.
                            if (Double.compare(maxValue, candidateValue) < 0) {
                                maxEntry = candidate;
                                maxValue = candidateValue;
                            }
                        } while (maxIterator.hasNext());
                    }
                }
                Pair highest = (Pair) maxEntry;
                if (highest != null) {
                    Iterator minIterator = dataPoints.iterator();
                    Object minEntry;
                    if (!minIterator.hasNext()) {
                        minEntry = null;
                    } else {
                        minEntry = minIterator.next();
                        if (minIterator.hasNext()) {
                            double minValue = ((Number) ((Pair) minEntry).o).doubleValue();
                            do {
                                Object candidate = minIterator.next();
                                double candidateValue = ((Number) ((Pair) candidate).o).doubleValue();
                                // A strict comparison keeps the first of several equal minima.
                                if (Double.compare(minValue, candidateValue) > 0) {
                                    minEntry = candidate;
                                    minValue = candidateValue;
                                }
                            } while (minIterator.hasNext());
                        }
                    }
                    Pair lowest = (Pair) minEntry;
                    if (lowest != null) {
                        // Days 120..150 hold a secondary maximum, days 190..220 a secondary minimum
                        ArrayList localMaxCandidates = new ArrayList();
                        for (Object entry : dataPoints) {
                            int day = ((Number) ((Pair) entry).n).intValue();
                            // Covers days 120 through 150 inclusive; the minimum window below
                            // covers 190 through 220. An empty window leaves its entry null, and
                            // that label is skipped.
                            if (120 <= day && day < 151) {
                                localMaxCandidates.add(entry);
                            }
                        }
                        ArrayList localMinCandidates = new ArrayList();
                        for (Object entry : dataPoints) {
                            int day = ((Number) ((Pair) entry).n).intValue();
                            if (190 <= day && day < 221) {
                                localMinCandidates.add(entry);
                            }
                        }
                        Iterator localMaxIterator = localMaxCandidates.iterator();
                        Object localMaxEntry;
                        if (!localMaxIterator.hasNext()) {
                            localMaxEntry = null;
                        } else {
                            localMaxEntry = localMaxIterator.next();
                            if (localMaxIterator.hasNext()) {
                                double localMaxValue = ((Number) ((Pair) localMaxEntry).o).doubleValue();
                                do {
                                    Object candidate = localMaxIterator.next();
                                    double candidateValue = ((Number) ((Pair) candidate).o).doubleValue();
                                    if (Double.compare(localMaxValue, candidateValue) < 0) {
                                        localMaxValue = candidateValue;
                                        localMaxEntry = candidate;
                                    }
                                } while (localMaxIterator.hasNext());
                            }
                        }
                        Pair localMax = (Pair) localMaxEntry;
                        Iterator localMinIterator = localMinCandidates.iterator();
                        Object localMinEntry;
                        if (!localMinIterator.hasNext()) {
                            localMinEntry = null;
                        } else {
                            localMinEntry = localMinIterator.next();
                            if (localMinIterator.hasNext()) {
                                double localMinValue = ((Number) ((Pair) localMinEntry).o).doubleValue();
                                do {
                                    Object candidate = localMinIterator.next();
                                    double candidateValue = ((Number) ((Pair) candidate).o).doubleValue();
                                    if (Double.compare(localMinValue, candidateValue) > 0) {
                                        localMinEntry = candidate;
                                        localMinValue = candidateValue;
                                    }
                                } while (localMinIterator.hasNext());
                            }
                        }
                        Pair localMin = (Pair) localMinEntry;
                        // The four labels are the global maximum and the window maximum, above
                        // their points in seriesColorA, and the global minimum and the window
                        // minimum, below their points in seriesColorB; when a window extreme is
                        // also the global one, the same label is drawn twice at the same spot.
                        for (Object entry : CollectionsKt.listOf((Object[]) new Triple[]{new Triple(highest, new Color(this.$seriesColorA), Boolean.TRUE), new Triple(lowest, new Color(this.$seriesColorB), Boolean.FALSE), new Triple(localMax, new Color(this.$seriesColorA), Boolean.TRUE), new Triple(localMin, new Color(this.$seriesColorB), Boolean.FALSE)})) {
                            Triple triple = (Triple) entry;
                            Pair extremum = (Pair) triple.n;
                            long labelColor = ((Color) triple.o).a;
                            boolean labelAbove = (Boolean) triple.p;
                            if (extremum != null) {
                                Number extremumValue = (Number) extremum.o;
                                float labelX = LocaleTextUtils.scaleToAxis(((Number) extremum.n).intValue() - 1, this.$dayCount - 1, plotWidth, this.$plotLeft);
                                float pointY = ((float) (1.0d - ((extremumValue.doubleValue() - -18.0d) / 36.0d))) * plotHeight + this.$plotTop;
                                Paint paint3 = new Paint();
                                // Turns the Compose colour into an Android colour int by scaling
                                // each of its four float components by 255 and truncating.
                                paint3.setColor(android.graphics.Color.argb((int) (Color.d(labelColor) * 255.0f), (int) (Color.h(labelColor) * 255.0f), (int) (Color.g(labelColor) * 255.0f), (int) (Color.e(labelColor) * 255.0f)));
                                paint3.setTextSize(26.0f);
                                paint3.setTextAlign(Paint.Align.CENTER);
                                paint3.setAntiAlias(true);
                                double minutesValue = extremumValue.doubleValue();
                                // Example: -3.75 gives 225 seconds, so the text reads "-3ᵐ 45ˢ";
                                // the cast truncates, so 2.999 gives 179 seconds, "+2ᵐ 59ˢ", and
                                // -0.005 gives "-0ᵐ 00ˢ".
                                int totalSeconds = (int) (Math.abs(minutesValue) * 60.0d);
                                String sign = minutesValue >= 0.0d ? "+" : "-";
                                String text = sign + (totalSeconds / 60) + "\u1d50 " + String.format(Locale.US, "%02d", Integer.valueOf(totalSeconds % 60)) + "\u02e2";
                                // Labels above a point put their baseline 16 px higher; labels
                                // below put it 42 px lower, so 26 px text clears the point.
                                AndroidCanvas_androidKt.getNativeCanvas(Canvas.W1().a()).drawText(text, labelX, labelAbove ? pointY - 16.0f : pointY + 42.0f, paint3);
                            }
                        }
                    }
                }
            }
            int selectedDay = this.$selectedDay;
            int dayCount = this.$dayCount;
            if (1 <= selectedDay && selectedDay <= dayCount) {
                Iterator selectedIterator = dataPoints.iterator();
                Object selectedEntry;
                while (true) {
                    if (!selectedIterator.hasNext()) {
                        selectedEntry = null;
                        break;
                    }
                    selectedEntry = selectedIterator.next();
                    // The search stops at the first pair whose day matches, so with duplicate days
                    // only the earliest one is marked.
                    if (((Number) ((Pair) selectedEntry).n).intValue() == selectedDay) {
                        break;
                    }
                }
                Pair selectedPoint = (Pair) selectedEntry;
                if (selectedPoint != null) {
                    float selectedX = LocaleTextUtils.scaleToAxis(selectedDay - 1, dayCount - 1, plotWidth, this.$plotLeft);
                    float selectedY = ((float) (1.0d - ((((Number) selectedPoint.o).doubleValue() - -18.0d) / 36.0d))) * plotHeight + this.$plotTop;
                    // The guide runs from the selected point straight down to the lower plot edge,
                    // with a {4, 4} effect array and the 0.3 variant of highlightColor.
                    DrawScope.A1(Canvas, Color.c(this.$highlightColor, 0.3f, 0.0f, 0.0f, 0.0f, 14), ((long) Float.floatToRawIntBits(selectedX) << 32) | (Float.floatToRawIntBits(selectedY) & 4294967295L), ((long) Float.floatToRawIntBits(selectedX) << 32) | (Float.floatToRawIntBits(this.$plotTop + plotHeight) & 4294967295L), 1.0f, 0, AndroidPathEffect_androidKt.a(new float[]{4.0f, 4.0f}), 0, 464);
                    // Two calls at the same centre, 8.0 in primaryColor and then 4.0 in
                    // highlightColor; the second call paints over the first, so the highlight
                    // colour sits inside a primary-coloured ring.
                    DrawScope.I0(Canvas, this.$primaryColor, 8.0f, ((long) Float.floatToRawIntBits(selectedX) << 32) | (Float.floatToRawIntBits(selectedY) & 4294967295L), null, 0, 120);
                    DrawScope.I0(Canvas, this.$highlightColor, 4.0f, ((long) Float.floatToRawIntBits(selectedX) << 32) | (Float.floatToRawIntBits(selectedY) & 4294967295L), null, 0, 120);
                }
            }
        }
        return Unit.INSTANCE;
    }
}

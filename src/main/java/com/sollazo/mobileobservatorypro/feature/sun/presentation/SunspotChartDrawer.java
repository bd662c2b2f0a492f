/*
 * Draws a sunspot-history chart into a Compose DrawScope, as a one-argument function that can be
 * handed to a draw-with-content modifier. The constructor captures every layout value, color, data
 * list and marker in final fields, and invoke() uses them to paint the layers in a fixed order,
 * each over the one before. The order is: background gradient, horizontal value grid with labels,
 * January year dividers and thinned year labels, rotated y-axis title, filled area, highlight
 * line, main line, highlight dots, then start and end markers. Every layer that places samples in
 * time needs valueRange. When it is null, only the background, grid and title appear.
 */
package com.sollazo.mobileobservatorypro.feature.sun.presentation;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPathEffect;
import androidx.compose.ui.graphics.AndroidPathEffect_androidKt;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.LinearGradient;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import com.sollazo.mobileobservatorypro.feature.sun.data.SunspotHistoryChartData;
import com.sollazo.mobileobservatorypro.feature.sun.data.SunspotHistoryPoint;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.Pair;
import kotlin.ULong;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import unnamed.GraphicsHelpers;
import unnamed.CommonHelpers;
import unnamed.StringBuilderUtils;

/**
 * Holds no mutable state, so the same instance can be invoked for every redraw; each call rebuilds
 * its Paint objects and paths locally.
 */
public final class SunspotChartDrawer implements Function1 {
    public final float plotLeft;
    public final float plotRight;
    public final float plotTop;
    public final float plotBottom;
    /**
     * Top of the value axis, used both to space grid lines and to scale samples vertically; the
     * grid loop divides by it.
     */
    public final double maxValue;
    /**
     * Spacing between horizontal grid lines in value units; it must be positive, because the grid
     * loop only ends once repeated additions pass maxValue.
     */
    public final double gridStep;
    public final long gridColor;
    public final long accentColor;
    /**
     * Time range passed to mapTimeToX; when null, every time-based layer below is skipped.
     */
    public final Pair valueRange;
    public final SunspotHistoryChartData chartData;
    public final long secondaryColor;
    public final String yAxisTitle;
    /**
     * Samples as Pair(time, value), read through Number so either boxed integer or floating types
     * work.
     */
    public final List points;
    public final List highlightPoints;
    public final long highlightColor;
    public final long pointColor;
    public final SunspotHistoryPoint startMarker;
    public final String startMarkerLabel;
    public final long startMarkerColor;
    public final SunspotHistoryPoint endMarker;
    public final long endMarkerColor;

    public SunspotChartDrawer(float plotLeft, float plotRight, float plotTop, float plotBottom, double maxValue, double gridStep, long gridColor, long accentColor, Pair valueRange, SunspotHistoryChartData chartData, long secondaryColor, String yAxisTitle, List points, List highlightPoints, long highlightColor, long pointColor, SunspotHistoryPoint startMarker, String startMarkerLabel, long startMarkerColor, SunspotHistoryPoint endMarker, long endMarkerColor) {
        this.plotLeft = plotLeft;
        this.plotRight = plotRight;
        this.plotTop = plotTop;
        this.plotBottom = plotBottom;
        this.maxValue = maxValue;
        this.gridStep = gridStep;
        this.gridColor = gridColor;
        this.accentColor = accentColor;
        this.valueRange = valueRange;
        this.chartData = chartData;
        this.secondaryColor = secondaryColor;
        this.yAxisTitle = yAxisTitle;
        this.points = points;
        this.highlightPoints = highlightPoints;
        this.highlightColor = highlightColor;
        this.pointColor = pointColor;
        this.startMarker = startMarker;
        this.startMarkerLabel = startMarkerLabel;
        this.startMarkerColor = startMarkerColor;
        this.endMarker = endMarker;
        this.endMarkerColor = endMarkerColor;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawWithContent = (DrawScope) obj;
        // The high 32 bits of the packed value from m() are combined with plotLeft and plotRight
        // to give the drawable width; the next line does the same with the low 32 bits and the top
        // and bottom values.
        float plotWidth = StringBuilderUtils.intBitsAsFloatMinus(this.plotLeft, this.plotRight, (int) (drawWithContent.m() >> 32));
        float plotHeight = StringBuilderUtils.intBitsAsFloatMinus(this.plotTop, this.plotBottom, (int) (drawWithContent.m() & 4294967295L));
        // Y of the plot's bottom edge, the anchor for the baseline, the area fill, the year
        // dividers and the year labels.
        float plotBottomY = this.plotTop + plotHeight;
        Brush.Companion brushCompanion = Brush.Companion;
        LinearGradient background = Brush.Companion.g(brushCompanion, CollectionsKt.listOf(new Color(ColorKt.Color(452982173)), new Color(ColorKt.Color(251658240))), 0.0f, 0.0f, 14);
        // Offsets and sizes are two float bit patterns packed into one long
        long topLeft = ((long) Float.floatToRawIntBits(this.plotLeft) << 32) | (Float.floatToRawIntBits(this.plotTop) & 4294967295L);
        Offset.Companion offsetCompanion = Offset.Companion;
        long rectSize = ((long) Float.floatToRawIntBits(plotWidth) << 32) | (Float.floatToRawIntBits(plotHeight) & 4294967295L);
        Size.Companion sizeCompanion = Size.Companion;
        // Fills exactly the plot rectangle, so the margins keep the canvas underneath visible.
        DrawScope.O1(drawWithContent, background, topLeft, rectSize, 0.0f, null, null, 0, 120);
        // Dash pattern of 5 px drawn and 5 px skipped, shared by every grid line except the zero
        // baseline.
        AndroidPathEffect dashEffect = AndroidPathEffect_androidKt.a(new float[]{5.0f, 5.0f});
        Paint paint = new Paint();
        ULong.Companion uLongCompanion = ULong.Companion;
        // Long.hashCode XORs the two halves of the 64-bit color into an int; for a color whose low
        // 32 bits are zero, the result is just the high word.
        paint.setColor(Long.hashCode(this.accentColor));
        paint.setTextSize(28.0f);
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setAntiAlias(true);
        double value = 0.0d;
        // The 0.01 slack keeps the top line when repeated floating-point additions land slightly
        // above maxValue; for example, maxValue 300 with gridStep 50 draws seven lines at 0, 50,
        // …, 300.
        while (value <= this.maxValue + 0.01d) {
            float gridY = CommonHelpers.linearMapFloat(1.0f, (float) (value / this.maxValue), plotHeight, this.plotTop);
            // The zero line stands out: it passes 0.65 instead of 0.4 to Color.c, is 2 px wide
            // instead of 1 px, and has no dash effect.
            long lineColor = Color.c(this.gridColor, value == 0.0d ? 0.65f : 0.4f, 0.0f, 0.0f, 0.0f, 14);
            long lineStart = ((long) Float.floatToRawIntBits(this.plotLeft) << 32) | (Float.floatToRawIntBits(gridY) & 4294967295L);
            Offset.Companion gridOffsetCompanion = Offset.Companion;
            long lineEnd = ((long) Float.floatToRawIntBits(this.plotLeft + plotWidth) << 32) | (Float.floatToRawIntBits(gridY) & 4294967295L);
            DrawScope.A1(drawWithContent, lineColor, lineStart, lineEnd, value == 0.0d ? 2.0f : 1.0f, 0, value == 0.0d ? null : dashEffect, 0, 464);
            // Labels are right-aligned 10 px left of the plot, with the baseline shifted 8 px down
            // so the 28 px text sits roughly centred on its line.
            GraphicsHelpers.toAndroidCanvas(drawWithContent).drawText(SunspotHistoryChartKt.formatValue(value), this.plotLeft - 10.0f, gridY + 8.0f, paint);
            value += this.gridStep;
        }
        Pair valueRange = this.valueRange;
        int pointIndex = 0;
        // Year dividers and labels need both the time range and the chart data, plus a non-empty
        // sorted point list checked just below.
        if (valueRange != null) {
            SunspotHistoryChartData chartData = this.chartData;
            if (chartData != null) {
                Paint yearPaint = new Paint();
                long yearColor = Color.c(this.accentColor, 0.72f, 0.0f, 0.0f, 0.0f, 14);
                ULong.Companion yearULongCompanion = ULong.Companion;
                yearPaint.setColor(Long.hashCode(yearColor));
                yearPaint.setTextSize(28.0f);
                yearPaint.setAntiAlias(true);
                // firstYear sets the parity for the biennial labels further down.
                SunspotHistoryPoint firstPoint = (SunspotHistoryPoint) CollectionsKt.firstOrNull(chartData.getSortedPoints());
                if (firstPoint != null) {
                    int firstYear = firstPoint.getYear();
                    if (((SunspotHistoryPoint) CollectionsKt.lastOrNull(chartData.getSortedPoints())) != null) {
                        // Every January sample gets a faint full-height divider at its mid-month
                        // time, whatever its year; samples without a mid-month time are skipped.
                        ArrayList januaryPoints = new ArrayList<>();
                        for (Object item : chartData.getSortedPoints()) {
                            if (((SunspotHistoryPoint) item).getMonth() == 1) {
                                januaryPoints.add(item);
                            }
                        }
                        for (Object item : januaryPoints) {
                            Long midMonthEpochMillis = ((SunspotHistoryPoint) item).getMidMonthEpochMillis();
                            if (midMonthEpochMillis != null) {
                                float dividerX = SunspotHistoryChartKt.mapTimeToX(midMonthEpochMillis.longValue(), this.plotLeft, plotWidth, valueRange);
                                long dividerColor = Color.c(this.secondaryColor, 0.22f, 0.0f, 0.0f, 0.0f, 14);
                                long dividerTop = ((long) Float.floatToRawIntBits(dividerX) << 32) | (Float.floatToRawIntBits(this.plotTop) & 4294967295L);
                                Offset.Companion dividerOffsetCompanion = Offset.Companion;
                                DrawScope.A1(drawWithContent, dividerColor, dividerTop, ((long) Float.floatToRawIntBits(dividerX) << 32) | (Float.floatToRawIntBits(plotBottomY) & 4294967295L), 1.0f, 0, null, 0, 496);
                            }
                        }
                        // Candidate labels are collected in this order: first sample, biennial
                        // Januaries, last sample. The order matters because deduplication keeps
                        // the first tick seen for a year.
                        List tickBuilder = CollectionsKt.createListBuilder();
                        SunspotHistoryPoint startPoint = (SunspotHistoryPoint) CollectionsKt.firstOrNull(chartData.getSortedPoints());
                        if (startPoint != null) {
                            Long startMillis = startPoint.getMidMonthEpochMillis();
                            if (startMillis != null) {
                                tickBuilder.add(new YearLabelTick(startPoint.getYear(), SunspotHistoryChartKt.mapTimeToX(startMillis.longValue(), this.plotLeft, plotWidth, valueRange)));
                            }
                        }
                        // January points of every second year, counted from the first year
                        ArrayList biennialPoints = new ArrayList<>();
                        for (Object item : chartData.getSortedPoints()) {
                            SunspotHistoryPoint point = (SunspotHistoryPoint) item;
                            // With a first year of 2015, Januaries of 2015, 2017 and 2019 qualify,
                            // while 2016 and 2018 only get dividers.
                            if (point.getMonth() == 1 && (point.getYear() - firstYear) % 2 == 0) {
                                biennialPoints.add(item);
                            }
                        }
                        for (Object item : biennialPoints) {
                            SunspotHistoryPoint point = (SunspotHistoryPoint) item;
                            Long pointMillis = point.getMidMonthEpochMillis();
                            if (pointMillis != null) {
                                tickBuilder.add(new YearLabelTick(point.getYear(), SunspotHistoryChartKt.mapTimeToX(pointMillis.longValue(), this.plotLeft, plotWidth, valueRange)));
                            }
                        }
                        SunspotHistoryPoint endPoint = (SunspotHistoryPoint) CollectionsKt.lastOrNull(chartData.getSortedPoints());
                        if (endPoint != null) {
                            Long endMillis = endPoint.getMidMonthEpochMillis();
                            if (endMillis != null) {
                                tickBuilder.add(new YearLabelTick(endPoint.getYear(), SunspotHistoryChartKt.mapTimeToX(endMillis.longValue(), this.plotLeft, plotWidth, valueRange)));
                            }
                        }
                        List ticks = CollectionsKt.build(tickBuilder);
                        // When two ticks share a year, the earlier one survives. For example, if
                        // the last sample is June of a biennial year, that year's January tick
                        // already exists, so the label stays at January rather than at the final
                        // sample.
                        HashSet seenYears = new HashSet<>();
                        ArrayList distinctTicks = new ArrayList<>();
                        for (Object item : ticks) {
                            if (seenYears.add(((YearLabelTick) item).year)) {
                                distinctTicks.add(item);
                            }
                        }
                        // The remaining ticks are put in order with the comparator from sortedWith
                        // before spacing is applied.
                        List sortedTicks = CollectionsKt.sortedWith(distinctTicks, new SunspotHistoryChartKt$drawYearDividers_Samhc0A$$inlined$sortedBy$1<>());
                        if (!sortedTicks.isEmpty()) {
                            // Keep labels at least 56px apart and always show the last year
                            ArrayList shownTicks = new ArrayList<>();
                            for (YearLabelTick yearLabelTick : (List<YearLabelTick>) sortedTicks) {
                                // Ticks are kept greedily from the left: the first always, then
                                // each one at least 56 px past the last one kept. For example, x =
                                // 100, 140, 170, 200 keeps 100 and 170.
                                if (shownTicks.isEmpty() || yearLabelTick.xPosition - ((YearLabelTick) CollectionsKt.last(shownTicks)).xPosition >= 56.0f) {
                                    shownTicks.add(yearLabelTick);
                                }
                            }
                            YearLabelTick lastTick = (YearLabelTick) CollectionsKt.last(sortedTicks);
                            YearLabelTick lastShownTick = (YearLabelTick) CollectionsKt.lastOrNull(shownTicks);
                            // Continuing that example, the last year (x = 200) was dropped; 200 −
                            // 170 = 30 is under 56, so 170 is removed and 200 added, leaving
                            // labels at 100 and 200.
                            if (lastShownTick == null || lastShownTick.year != lastTick.year) {
                                if (!shownTicks.isEmpty() && lastTick.xPosition - ((YearLabelTick) CollectionsKt.last(shownTicks)).xPosition < 56.0f) {
                                    shownTicks.remove(CollectionsKt.getLastIndex(shownTicks));
                                }
                                shownTicks.add(lastTick);
                            }
                            int tickIndex = 0;
                            for (Object item : shownTicks) {
                                int nextTickIndex = tickIndex + 1;
                                if (tickIndex < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                }
                                YearLabelTick yearLabelTick = (YearLabelTick) item;
                                Paint tickPaint = new Paint(yearPaint);
                                // The first label is pinned 2 px inside the left edge and
                                // left-aligned, and the last is pinned 2 px inside the right edge
                                // and right-aligned, so neither is clipped; middle labels are
                                // centred on their tick. A single tick counts as first and is
                                // left-aligned.
                                float labelX = tickIndex == 0 ? this.plotLeft + 2.0f
                                        : tickIndex == CollectionsKt.getLastIndex(shownTicks) ? this.plotLeft + plotWidth - 2.0f : yearLabelTick.xPosition;
                                tickPaint.setTextAlign(tickIndex == 0 ? Paint.Align.LEFT : tickIndex == CollectionsKt.getLastIndex(shownTicks) ? Paint.Align.RIGHT : Paint.Align.CENTER);
                                // The baseline is plotBottomY plus plotBottom, less 6 px, so
                                // plotBottom acts as the height of the label band below the plot.
                                AndroidCanvas_androidKt.getNativeCanvas(drawWithContent.W1().a()).drawText(String.valueOf(yearLabelTick.year), labelX, (plotBottomY + this.plotBottom) - 6.0f, tickPaint);
                                tickIndex = nextTickIndex;
                            }
                        }
                    }
                }
            }
        }
        Paint titlePaint = new Paint();
        long titleColor = Color.c(this.accentColor, 0.6f, 0.0f, 0.0f, 0.0f, 14);
        ULong.Companion titleULongCompanion = ULong.Companion;
        titlePaint.setColor(Long.hashCode(titleColor));
        titlePaint.setTextSize(24.0f);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setAntiAlias(true);
        // Saving the canvas state lets the -90° rotation be undone by restore() before the curves
        // are drawn; without it, every later layer would be rotated.
        AndroidCanvas_androidKt.getNativeCanvas(drawWithContent.W1().a()).save();
        Canvas canvas = AndroidCanvas_androidKt.getNativeCanvas(drawWithContent.W1().a());
        float titleY = (plotHeight / 2.0f) + this.plotTop;
        // Rotating about (14, titleY) turns the title to read bottom to top, centred on the plot's
        // vertical midpoint, in the left margin.
        canvas.rotate(-90.0f, 14.0f, titleY);
        AndroidCanvas_androidKt.getNativeCanvas(drawWithContent.W1().a()).drawText(this.yAxisTitle, 14.0f, titleY, titlePaint);
        AndroidCanvas_androidKt.getNativeCanvas(drawWithContent.W1().a()).restore();
        List list = this.points;
        // The fill needs at least two samples to enclose an area, so one sample draws only the
        // lines and no fill.
        if (valueRange != null && !list.isEmpty() && list.size() >= 2) {
            // Area under the curve, closed along the bottom edge of the plot
            AndroidPath fillPath = AndroidPath_androidKt.a();
            for (Object item : list) {
                int nextPointIndex = pointIndex + 1;
                if (pointIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                Pair point = (Pair) item;
                long time = ((Number) point.first).longValue();
                double sampleValue = ((Number) point.second).doubleValue();
                float x = SunspotHistoryChartKt.mapTimeToX(time, this.plotLeft, plotWidth, valueRange);
                float y = SunspotHistoryChartKt.mapValueToY(sampleValue, this.maxValue, this.plotTop, plotHeight);
                // For the first sample, the path starts on the bottom edge directly under it and
                // rises to the sample; later samples extend the outline.
                if (pointIndex == 0) {
                    fillPath.n(x, plotBottomY);
                    fillPath.w(x, y);
                } else {
                    fillPath.w(x, y);
                }
                pointIndex = nextPointIndex;
            }
            // The path drops from the last sample's x back to the bottom edge, so close() runs
            // along the bottom and seals the area.
            fillPath.w(SunspotHistoryChartKt.mapTimeToX(((Number) ((Pair) CollectionsKt.last(list)).first).longValue(), this.plotLeft, plotWidth, valueRange), plotBottomY);
            fillPath.close();
            Brush.Companion fillBrushCompanion = Brush.Companion;
            // The fill gradient is given plotTop and plotBottomY, so it runs vertically over the
            // plot area.
            DrawScope.W0(drawWithContent, fillPath, Brush.Companion.g(fillBrushCompanion, CollectionsKt.listOf(new Color(ColorKt.Color(1157624182)), new Color(ColorKt.Color(100659574))), this.plotTop, plotBottomY, 8), 0.0f, null, null, 0, 60);
        }
        if (valueRange != null && !this.highlightPoints.isEmpty()) {
            // The highlight series is drawn first as a 3 px line, so the main line painted next
            // lies over it where they overlap.
            SunspotHistoryChartKt.drawSunspotLine(drawWithContent, this.highlightPoints, plotWidth, plotHeight, this.plotLeft, this.plotTop, this.maxValue, valueRange, Color.c(this.highlightColor, 0.7f, 0.0f, 0.0f, 0.0f, 14), 3.0f);
        }
        if (valueRange != null && !list.isEmpty()) {
            // The main series is drawn twice: a 7 px line with 0.25 passed to Color.c, then a 4 px
            // line in the full pointColor over it, giving a soft halo.
            SunspotHistoryChartKt.drawSunspotLine(drawWithContent, list, plotWidth, plotHeight, this.plotLeft, this.plotTop, this.maxValue, valueRange, Color.c(this.pointColor, 0.25f, 0.0f, 0.0f, 0.0f, 14), 7.0f);
            SunspotHistoryChartKt.drawSunspotLine(drawWithContent, list, plotWidth, plotHeight, this.plotLeft, this.plotTop, this.maxValue, valueRange, this.pointColor, 4.0f);
        }
        if (valueRange != null && !this.highlightPoints.isEmpty()) {
            long dotColor = Color.c(this.highlightColor, 0.92f, 0.0f, 0.0f, 0.0f, 14);
            for (Pair point : (List<Pair>) this.highlightPoints) {
                long time = ((Number) point.first).longValue();
                double sampleValue = ((Number) point.second).doubleValue();
                float x = SunspotHistoryChartKt.mapTimeToX(time, this.plotLeft, plotWidth, valueRange);
                float y = SunspotHistoryChartKt.mapValueToY(sampleValue, this.maxValue, this.plotTop, plotHeight);
                long center = ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
                Offset.Companion dotOffsetCompanion = Offset.Companion;
                // Dots of radius 2.7 are drawn after both lines so each highlighted sample stays
                // visible on top of them.
                DrawScope.I0(drawWithContent, dotColor, 2.7f, center, null, 0, 120);
            }
        }
        if (valueRange != null && this.startMarker != null) {
            // The start marker's label reads startMarkerLabel, a space, then the formatted monthly
            // mean, for example "label 123"; the last argument is true here.
            SunspotHistoryChartKt.drawSunspotPoint(drawWithContent, this.startMarker, this.startMarker.getMonthlyMean(), CommonHelpers.concat3(this.startMarkerLabel, " ", SunspotHistoryChartKt.formatValue(this.startMarker.getMonthlyMean())), plotWidth, plotHeight, this.plotLeft, this.plotTop, this.maxValue, valueRange, this.startMarkerColor, this.startMarkerColor, true);
        }
        if (valueRange != null && this.endMarker != null) {
            // The end marker is drawn last and without a label; it passes false where the start
            // marker passes true.
            SunspotHistoryChartKt.drawSunspotPoint(drawWithContent, this.endMarker, this.endMarker.getMonthlyMean(), null, plotWidth, plotHeight, this.plotLeft, this.plotTop, this.maxValue, valueRange, this.endMarkerColor, this.endMarkerColor, false);
        }
        return Unit.INSTANCE;
    }
}

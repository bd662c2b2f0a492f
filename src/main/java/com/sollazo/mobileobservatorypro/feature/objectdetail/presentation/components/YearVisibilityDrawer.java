/*
 * Renders a year-long visibility chart into the DrawScope passed to invoke, using the bar data and
 * the styling values fixed in the constructor. The drawing runs in layers in a fixed order: a
 * gradient background built from the bar colors and clipped to the plot, grid lines, month
 * separators and labels, a magnitude curve with its axis on the left, a diameter curve with its
 * axis on the right, and a marker at the highlighted day. The dark flag picks one of two styles.
 * In the light style the drawing goes on with an info box for the highlighted day and, when a
 * selected fraction is set, a second marker with its own box. Drawing stops early when data is
 * null, when the computed plot width or height is not positive, or when the day separator array is
 * empty.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components;

import android.graphics.Paint;
import android.graphics.Typeface;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPathEffect;
import androidx.compose.ui.graphics.AndroidPathEffect_androidKt;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ClipOp;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.LinearGradient;
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope$drawContext$1;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;

import com.sollazo.mobileobservatorypro.NiceLayout;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.YearVisibilityBarData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

import unnamed.GraphicsHelpers;
import unnamed.LinearScaleFunction;
import unnamed.MiscUtils;
import unnamed.OffsetInspectorLambda;
import unnamed.StringBuilderUtils;

/**
 * Holds only final fields set once in the constructor, so each call to invoke with the same scope
 * redraws the same picture; invoke casts its argument to DrawScope and returns Unit.INSTANCE on
 * every path.
 */
public final class YearVisibilityDrawer implements Function1 {

    /**
     * Source arrays for the chart: magnitudes, diameters and dataPositions feed the curves and the
     * values read at a marker, daySeparator places the month separators (its first entry is the
     * reference day), dayMonth places the month labels and colors builds the background gradient.
     */
    public final YearVisibilityBarData data;
    /**
     * plotLeft and plotTop are the plot origin in canvas pixels. plotRight and plotBottom are used
     * as margins: the right axis text is placed at canvas width minus plotRight plus 8, and the
     * month labels sit plotBottom below the plot's bottom edge.
     */
    public final float plotLeft;
    public final float plotRight;
    public final float plotTop;
    public final float plotBottom;
    /**
     * True selects the compact style: dashed month separators, symbol labels instead of tick
     * values, and a plain marker; invoke returns before any info box or selection marker is drawn.
     */
    public final boolean dark;
    public final long gridColor;
    /**
     * 1-based month shown at the first label; (startMonth + i - 1) % 12 indexes the month names,
     * so values below 1 give a negative index.
     */
    public final int startMonth;
    public final long textColor;
    public final long firstSeriesColor;
    public final long secondSeriesColor;
    /**
     * Given in the same day units as daySeparator, because it goes through dayToX with the same
     * firstDay reference.
     */
    public final int highlightDay;
    public final long accentColor;
    public final long backgroundColor;
    public final long borderColor;
    /**
     * The three labels are passed unchanged to visibilityLabel, which returns the text and color
     * of the first line in each info box.
     */
    public final String primaryLabel;
    public final String secondaryLabel;
    public final String tertiaryLabel;
    /**
     * Fraction of the plot width chosen for the selection; null means no selection. Values outside
     * 0..1 are clamped before use.
     */
    public final Float selectedFraction;

    public YearVisibilityDrawer(YearVisibilityBarData data, float plotLeft, float plotRight,
            float plotTop, float plotBottom, boolean dark, long gridColor, int startMonth, long textColor,
            long firstSeriesColor, long secondSeriesColor, int highlightDay, long accentColor, long backgroundColor,
            long borderColor, String primaryLabel, String secondaryLabel, String tertiaryLabel,
            Float selectedFraction) {
        this.data = data;
        this.plotLeft = plotLeft;
        this.plotRight = plotRight;
        this.plotTop = plotTop;
        this.plotBottom = plotBottom;
        this.dark = dark;
        this.gridColor = gridColor;
        this.startMonth = startMonth;
        this.textColor = textColor;
        this.firstSeriesColor = firstSeriesColor;
        this.secondSeriesColor = secondSeriesColor;
        this.highlightDay = highlightDay;
        this.accentColor = accentColor;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.tertiaryLabel = tertiaryLabel;
        this.selectedFraction = selectedFraction;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        YearVisibilityBarData barData = this.data;
        // With no data nothing is drawn, not even the background.
        if (barData == null) {
            return Unit.INSTANCE;
        }

        float[] magnitudes = barData.magnitudes;
        float[] diameters = barData.diameters;
        float[] positions = barData.dataPositions;
        int[] monthStartDays = barData.daySeparator;

        // Width and height come from subtracting the margins from the two halves of the packed
        // value returned by m(); a non-positive result means the margins leave no room, so nothing
        // is drawn.
        float plotWidth = StringBuilderUtils.intBitsAsFloatMinus(plotLeft, plotRight, (int) (drawScope.m() >> 32));
        float plotHeight = StringBuilderUtils.intBitsAsFloatMinus(plotTop, plotBottom,
                (int) (drawScope.m() & 4294967295L));
        if (plotWidth <= 0.0f || plotHeight <= 0.0f) {
            return Unit.INSTANCE;
        }

        // The first separator day is the reference for every dayToX call, so an empty daySeparator
        // array leaves no x mapping and the chart is skipped.
        Integer firstDayOrNull = ArraysKt.firstOrNull(monthStartDays);
        if (firstDayOrNull == null) {
            return Unit.INSTANCE;
        }
        int firstDay = firstDayOrNull.intValue();

        // Bounds are computed here only to derive the rounded axis ranges; each one can be null,
        // and the curve sections below compute them again on their own.
        SeriesBounds magnitudeBounds = YearVisibilityChartKt.seriesBounds(magnitudes);
        SeriesBounds diameterBounds = YearVisibilityChartKt.seriesBounds(diameters);
        NiceRange magnitudeRange = null;
        NiceRange diameterRange = null;

        if (magnitudeBounds != null) {
            // Written as a negated >= so that a NaN span also counts as flat. Example: min 5.000
            // and max 5.005 give a span of 0.005, the bounds are dropped, no range is built, and
            // later the marker dots and the curve are skipped for this series.
            if (!(magnitudeBounds.max - magnitudeBounds.min >= 0.01f)) {
                magnitudeBounds = null;
            }
            if (magnitudeBounds != null) {
                magnitudeRange = YearVisibilityChartKt.niceRange(magnitudeBounds.min, magnitudeBounds.max);
            }
        }

        if (diameterBounds != null) {
            // Same flatness rule as for magnitudes: a span under 0.01 or NaN leaves diameterRange
            // null.
            if (!(diameterBounds.max - diameterBounds.min >= 0.01f)) {
                diameterBounds = null;
            }
            if (diameterBounds != null) {
                diameterRange = YearVisibilityChartKt.niceRange(diameterBounds.min, diameterBounds.max);
            }
        }

        boolean dark = this.dark;
        // Bar colors keep full alpha in dark mode and get 0.5 otherwise; the value goes with each
        // color into the gradient list.
        float alpha = dark ? 1.0f : 0.5f;
        int[] barColors = barData.colors;
        // One gradient stop per bar color, kept in array order, and spread between plotLeft and
        // plotRightEdge.
        ArrayList gradientColors = new ArrayList(barColors.length);
        for (int barColor : barColors) {
            gradientColors.add(new Color(Color.c(ColorKt.b(barColor), alpha, 0.0f, 0.0f, 0.0f, 14)));
        }
        float plotRightEdge = plotLeft + plotWidth;
        float plotBottomEdge = plotTop + plotHeight;

        // Background gradient, clipped to the plot area
        int clipOp = ClipOp.b;
        // The size read before the clip is handed to applyDrawTransform in the finally block, so
        // that step also runs when drawing the gradient throws and the later layers are not held
        // to the clip.
        CanvasDrawScope$drawContext$1 drawContext = drawScope.W1();
        long previousSize = drawContext.d();
        drawContext.a().r();
        try {
            drawContext.a.b(plotLeft, plotTop, plotRightEdge, plotBottomEdge, clipOp);
            LinearGradient gradient = Brush.Companion.b(Brush.b, gradientColors, plotLeft, plotRightEdge, 8);
            // Every point and size below is packed the same way: the raw float bits of x go in the
            // high 32 bits and y, masked to 32 bits, in the low half.
            long topLeft = ((long) Float.floatToRawIntBits(plotLeft) << 32) | (Float.floatToRawIntBits(plotTop) & 4294967295L);
            DrawScope.O1(drawScope, gradient, topLeft, ((long) Float.floatToRawIntBits(plotWidth) << 32) | (Float.floatToRawIntBits(plotHeight) & 4294967295L), 0.0f, null, null, 0, 120);
        } finally {
            StringBuilderUtils.applyDrawTransform(drawContext, previousSize);
        }

        // gridColor serves both the quarter grid lines and, in dark mode, the month separators.
        long lineColor = gridColor;
        if (!dark) {
            // Horizontal dashed grid lines at quarter heights
            AndroidPathEffect gridEffect = AndroidPathEffect_androidKt.a(new float[]{5.0f, 5.0f});
            for (Float fraction : CollectionsKt.listOf(new Float[]{0.25f, 0.5f, 0.75f})) {
                // Example: plotTop 20 and plotHeight 400 put the three lines at y 120, 220 and
                // 320.
                float lineY = fraction.floatValue() * plotHeight + plotTop;
                long start = ((long) Float.floatToRawIntBits(plotLeft) << 32) | (Float.floatToRawIntBits(lineY) & 4294967295L);
                DrawScope.A1(drawScope, lineColor, start, ((long) Float.floatToRawIntBits(plotRightEdge) << 32) | (Float.floatToRawIntBits(lineY) & 4294967295L), 1.0f, 0, gridEffect, 0, 464);
            }
        }
        if (!dark) {
            // Light mode overrides the separator color with a fixed value instead of gridColor.
            lineColor = ColorKt.d(4283256176L);
        }
        // Dark separators are dashed 4 on, 4 off at width 1; light ones get no path effect and
        // width 1.5.
        AndroidPathEffect monthEffect = dark ? AndroidPathEffect_androidKt.a(new float[]{4.0f, 4.0f}) : null;
        int[] monthLabelDays = barData.dayMonth;
        // Both counts are capped at 12, so extra entries in either array are ignored.
        int separatorCount = Math.min(12, monthStartDays.length);
        int labelCount = Math.min(12, monthLabelDays.length);
        // Vertical month separators
        for (int i = 1; i < separatorCount; i++) {
            float separatorX = YearVisibilityChartKt.dayToX(plotLeft, plotWidth, monthStartDays[i], firstDay);
            long start = ((long) Float.floatToRawIntBits(separatorX) << 32) | (Float.floatToRawIntBits(plotTop) & 4294967295L);
            DrawScope.A1(drawScope, lineColor, start, ((long) Float.floatToRawIntBits(separatorX) << 32) | (Float.floatToRawIntBits(plotBottomEdge) & 4294967295L), dark ? 1.0f : 1.5f, 0, monthEffect, 0, 464);
        }
        Paint paint = new Paint();
        paint.setColor(ColorKt.k(textColor));
        paint.setTextSize(dark ? 24.0f : 30.0f);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        // Month label names follow the default locale's language code; any code not listed, and a
        // null code, falls back to English.
        String language = Locale.getDefault().getLanguage();
        List<String> monthNames = language != null ? switch (language) {
            case "it" -> CollectionsKt.listOf(new String[]{"Gen", "Feb", "Mar", "Apr", "Mag", "Giu", "Lug", "Ago", "Set", "Ott", "Nov", "Dic"});
            case "fr" -> CollectionsKt.listOf(new String[]{"Jan", "Fév", "Mar", "Avr", "Mai", "Jun", "Jul", "Aoû", "Sep", "Oct", "Nov", "Déc"});
            case "de" -> CollectionsKt.listOf(new String[]{"Jan", "Feb", "Mär", "Apr", "Mai", "Jun", "Jul", "Aug", "Sep", "Okt", "Nov", "Dez"});
            case "es" -> CollectionsKt.listOf(new String[]{"Ene", "Feb", "Mar", "Abr", "May", "Jun", "Jul", "Ago", "Sep", "Oct", "Nov", "Dic"});
            default -> CollectionsKt.listOf(new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"});
        } : CollectionsKt.listOf(new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"});
        for (int i = 0; i < labelCount; i++) {
            float labelX = YearVisibilityChartKt.dayToX(plotLeft, plotWidth, monthLabelDays[i], firstDay);
            // Example: startMonth 3 makes label 0 read Mar, and label 10 reads (3 + 10 - 1) % 12 =
            // 0, that is Jan.
            String monthName = monthNames.get((startMonth + i - 1) % 12);
            // Baseline sits below the plot's bottom edge, plotBottom down, then 6 px (dark) or 4
            // px (light) back up so the text stays within the margin.
            GraphicsHelpers.toAndroidCanvas(drawScope).drawText(monthName, labelX, plotBottomEdge + plotBottom - (dark ? 6.0f : 4.0f), paint);
        }

        // Magnitude curve with its axis on the left
        float magnitudeStrokeWidth = dark ? 2.5f : 3.5f;
        SeriesBounds magnitudeCurveBounds = YearVisibilityChartKt.seriesBounds(magnitudes);
        // The span is checked again so a flat series draws no curve; when niceRange gave no range,
        // the raw bounds and one decimal are used for the axis.
        if (magnitudeCurveBounds != null && !(magnitudeCurveBounds.max - magnitudeCurveBounds.min < 0.01f)) {
            float axisMin = magnitudeRange != null ? magnitudeRange.min : magnitudeCurveBounds.min;
            float axisMax = magnitudeRange != null ? magnitudeRange.max : magnitudeCurveBounds.max;
            int decimals = magnitudeRange != null ? magnitudeRange.decimals : 1;
            float axisSpan = axisMax - axisMin;
            // The x mapping spans plotLeft..plotLeft + plotWidth and the y scale is plotHeight per
            // axisSpan, offset from axisMin; the axis labels below put axisMin at the top and
            // axisMax at the bottom, matching the dot formula (value - min) * scale + plotTop used
            // later.
            AndroidPath magnitudePath = YearVisibilityChartKt.buildSeriesPath(positions, magnitudes, new OffsetInspectorLambda(plotLeft, plotWidth, 3), new LinearScaleFunction(plotTop, plotHeight / axisSpan, axisMin, 0));
            if (magnitudePath != null) {
                // Returns without any axis text when buildSeriesPath yields null.
                DrawScope.i0(drawScope, magnitudePath, firstSeriesColor, 0.0f, new Stroke(magnitudeStrokeWidth, 0.0f, StrokeCap.c, 0, null, 26, null), 52);
                Paint axisPaint = new Paint();
                axisPaint.setColor(ColorKt.k(firstSeriesColor));
                axisPaint.setTextSize(dark ? 24.0f : 30.0f);
                axisPaint.setTextAlign(Paint.Align.RIGHT);
                axisPaint.setAntiAlias(true);
                String minText = NiceLayout.formatNumber(axisMin, decimals);
                String maxText = NiceLayout.formatNumber(axisMax, decimals);
                // Right-aligned 8 px left of the plot so the labels end before the plot edge.
                float axisX = plotLeft - 8.0f;
                // Baseline at plotTop plus 0.8 of the text size puts the top value just inside the
                // plot; at size 30 that is plotTop + 24. The bottom value uses the plot's bottom
                // edge as its baseline.
                GraphicsHelpers.toAndroidCanvas(drawScope).drawText(minText, axisX, axisPaint.getTextSize() * 0.8f + plotTop, axisPaint);
                AndroidCanvas_androidKt.getNativeCanvas(drawScope.W1().a()).drawText(maxText, axisX, plotBottomEdge, axisPaint);
                if (dark) {
                    Paint symbolPaint = new Paint();
                    symbolPaint.setColor(ColorKt.k(firstSeriesColor));
                    symbolPaint.setTextSize(22.0f);
                    symbolPaint.setTextAlign(Paint.Align.RIGHT);
                    symbolPaint.setAntiAlias(true);
                    // Without tick values, dark mode shows only the series symbol at mid-height;
                    // the one-third text size offset drops the baseline so the glyph sits roughly
                    // centered on that line.
                    AndroidCanvas_androidKt.getNativeCanvas(drawScope.W1().a()).drawText("mᵥ", axisX, symbolPaint.getTextSize() / 3.0f + (plotHeight / 2.0f + plotTop), symbolPaint);
                } else {
                    Paint tickPaint = new Paint();
                    tickPaint.setColor(ColorKt.k(firstSeriesColor));
                    tickPaint.setTextSize(26.0f);
                    tickPaint.setTextAlign(Paint.Align.RIGHT);
                    tickPaint.setAntiAlias(true);
                    for (Float fraction : CollectionsKt.listOf(new Float[]{0.25f, 0.5f, 0.75f})) {
                        float fractionValue = fraction.floatValue();
                        // Tick values rise downward with the axis. Example: axisMin 2, axisMax 10
                        // (span 8) give 4, 6 and 8 at a quarter, half and three quarters of the
                        // height.
                        String tickText = NiceLayout.formatNumber(fractionValue * axisSpan + axisMin, decimals);
                        GraphicsHelpers.toAndroidCanvas(drawScope).drawText(tickText, axisX, tickPaint.getTextSize() / 3.0f + (fractionValue * plotHeight + plotTop), tickPaint);
                    }
                }
            }
        }

        // Diameter curve with its axis on the right
        float diameterStrokeWidth = dark ? 2.5f : 3.5f;
        SeriesBounds diameterCurveBounds = YearVisibilityChartKt.seriesBounds(diameters);
        if (diameterCurveBounds != null && !(diameterCurveBounds.max - diameterCurveBounds.min < 0.01f)) {
            float axisMin = diameterRange != null ? diameterRange.min : diameterCurveBounds.min;
            float axisMax = diameterRange != null ? diameterRange.max : diameterCurveBounds.max;
            float axisSpan = axisMax - axisMin;
            // Unlike magnitudes, the scale is offset from axisMax, so larger diameters sit higher;
            // this matches the dot formula (max - value) * scale + plotTop used later.
            AndroidPath diameterPath = YearVisibilityChartKt.buildSeriesPath(positions, diameters, new OffsetInspectorLambda(plotLeft, plotWidth, 4), new LinearScaleFunction(plotTop, plotHeight / axisSpan, axisMax, 1));
            if (diameterPath != null) {
                DrawScope.i0(drawScope, diameterPath, secondSeriesColor, 0.0f, new Stroke(diameterStrokeWidth, 0.0f, StrokeCap.c, 0, null, 26, null), 52);
                Paint axisPaint = new Paint();
                axisPaint.setColor(ColorKt.k(secondSeriesColor));
                axisPaint.setTextSize(dark ? 24.0f : 30.0f);
                axisPaint.setTextAlign(Paint.Align.LEFT);
                axisPaint.setAntiAlias(true);
                // Diameter values are divided by 3600 before formatAngle formats them with one
                // decimal; the max goes at the top and the min at the bottom.
                String maxText = NiceLayout.formatAngle(axisMax / 3600.0d, 1);
                String minText = NiceLayout.formatAngle(axisMin / 3600.0d, 1);
                // The right axis starts 8 px past the plot's right margin, left-aligned, so the
                // text grows away from the plot.
                float axisX = Float.intBitsToFloat((int) (drawScope.m() >> 32)) - plotRight + 8.0f;
                GraphicsHelpers.toAndroidCanvas(drawScope).drawText(maxText, axisX, axisPaint.getTextSize() * 0.8f + plotTop, axisPaint);
                AndroidCanvas_androidKt.getNativeCanvas(drawScope.W1().a()).drawText(minText, axisX, plotBottomEdge, axisPaint);
                if (dark) {
                    Paint symbolPaint = new Paint();
                    symbolPaint.setColor(ColorKt.k(secondSeriesColor));
                    symbolPaint.setTextSize(22.0f);
                    symbolPaint.setTextAlign(Paint.Align.LEFT);
                    symbolPaint.setAntiAlias(true);
                    AndroidCanvas_androidKt.getNativeCanvas(drawScope.W1().a()).drawText("⌀", axisX, symbolPaint.getTextSize() / 3.0f + (plotHeight / 2.0f + plotTop), symbolPaint);
                } else {
                    Paint tickPaint = new Paint();
                    tickPaint.setColor(ColorKt.k(secondSeriesColor));
                    tickPaint.setTextSize(26.0f);
                    tickPaint.setTextAlign(Paint.Align.LEFT);
                    tickPaint.setAntiAlias(true);
                    for (Float fraction : CollectionsKt.listOf(new Float[]{0.25f, 0.5f, 0.75f})) {
                        float fractionValue = fraction.floatValue();
                        // Ticks fall from axisMax downward. Example: axisMin 0, axisMax 7200 (span
                        // 7200) give 5400, 3600 and 1800 before the division by 3600.
                        String tickText = NiceLayout.formatAngle((axisMax - fractionValue * axisSpan) / 3600.0d, 1);
                        GraphicsHelpers.toAndroidCanvas(drawScope).drawText(tickText, axisX, tickPaint.getTextSize() / 3.0f + (fractionValue * plotHeight + plotTop), tickPaint);
                    }
                }
            }
        }

        // Marker for the highlighted day
        float highlightX = YearVisibilityChartKt.dayToX(plotLeft, plotWidth, highlightDay, firstDay);
        if (dark) {
            // The dashed vertical line uses the accent color at half alpha, so it stays behind the
            // dot drawn at mid-height.
            long fadedAccent = Color.c(accentColor, 0.5f, 0.0f, 0.0f, 0.0f, 14);
            long start = ((long) Float.floatToRawIntBits(highlightX) << 32) | (Float.floatToRawIntBits(plotTop) & 4294967295L);
            DrawScope.A1(drawScope, fadedAccent, start, ((long) Float.floatToRawIntBits(highlightX) << 32) | (Float.floatToRawIntBits(plotBottomEdge) & 4294967295L), 1.5f, 0, AndroidPathEffect_androidKt.a(new float[]{4.0f, 4.0f}), 0, 464);
            float centerY = plotHeight / 2.0f + plotTop;
            // Two circle calls at the same center: the firstSeriesColor one with 8 comes before
            // the accentColor one with 4, so the smaller accent dot lands on top as a ring.
            DrawScope.I0(drawScope, firstSeriesColor, 8.0f, ((long) Float.floatToRawIntBits(highlightX) << 32) | (Float.floatToRawIntBits(centerY) & 4294967295L), null, 0, 120);
            DrawScope.I0(drawScope, accentColor, 4.0f, ((long) Float.floatToRawIntBits(highlightX) << 32) | (Float.floatToRawIntBits(centerY) & 4294967295L), null, 0, 120);
        } else {
            long start = ((long) Float.floatToRawIntBits(highlightX) << 32) | (Float.floatToRawIntBits(plotTop) & 4294967295L);
            // Light mode uses a solid line of width 2.5 in full accent color instead of the dashed
            // one.
            DrawScope.A1(drawScope, accentColor, start, ((long) Float.floatToRawIntBits(highlightX) << 32) | (Float.floatToRawIntBits(plotBottomEdge) & 4294967295L), 2.5f, 0, null, 0, 496);
            // Small triangle above the plot pointing at the marker
            AndroidPath trianglePath = AndroidPath_androidKt.a();
            // Apex at the top of the plot with a base 8 px above it and 10 px wide, from
            // highlightX - 5 to highlightX + 5.
            trianglePath.moveTo(highlightX, plotTop);
            float triangleTop = plotTop - 8.0f;
            trianglePath.lineTo(highlightX - 5.0f, triangleTop);
            trianglePath.lineTo(5.0f + highlightX, triangleTop);
            trianglePath.close();
            DrawScope.i0(drawScope, trianglePath, accentColor, 0.0f, null, 60);
            Paint nowPaint = new Paint();
            nowPaint.setColor(ColorKt.k(accentColor));
            nowPaint.setTextSize(20.0f);
            nowPaint.setTextAlign(Paint.Align.CENTER);
            nowPaint.setAntiAlias(true);
            nowPaint.setTypeface(Typeface.DEFAULT_BOLD);
            // Baseline at plotTop - 12 keeps the label 4 px above the triangle's base.
            AndroidCanvas_androidKt.getNativeCanvas(drawScope.W1().a()).drawText("Now", highlightX, plotTop - 12.0f, nowPaint);
        }

        long boxColor = backgroundColor;
        long boxBorderColor = borderColor;
        String label1 = primaryLabel;
        String label2 = secondaryLabel;
        String label3 = tertiaryLabel;
        if (!dark) {
            // Values at the highlighted day and their info box
            float markerX = YearVisibilityChartKt.dayToX(plotLeft, plotWidth, highlightDay, firstDay);
            float markerFraction = GraphicsHelpers.normalizeClamped(markerX, plotLeft, plotWidth, 0.0f, 1.0f);
            Float magnitudeValue = YearVisibilityChartKt.valueAt(positions, markerFraction, magnitudes);
            Float diameterValue = YearVisibilityChartKt.valueAt(positions, markerFraction, diameters);
            // A dot is drawn only when both the value and the rounded range exist; a flat series
            // has no range and gets no dot even when valueAt returns a value.
            if (magnitudeValue != null && magnitudeRange != null) {
                float rangeMin = magnitudeRange.min;
                float scale = plotHeight / (magnitudeRange.max - rangeMin);
                // Same orientation as the magnitude axis: the range minimum maps to plotTop and
                // larger values lie lower.
                float pointY = (magnitudeValue.floatValue() - rangeMin) * scale + plotTop;
                DrawScope.I0(drawScope, firstSeriesColor, 5.0f, ((long) Float.floatToRawIntBits(markerX) << 32) | (Float.floatToRawIntBits(pointY) & 4294967295L), null, 0, 120);
                DrawScope.I0(drawScope, accentColor, 2.5f, ((long) Float.floatToRawIntBits(markerX) << 32) | (Float.floatToRawIntBits(pointY) & 4294967295L), null, 0, 120);
            }
            if (diameterValue != null && diameterRange != null) {
                float rangeMax = diameterRange.max;
                float scale = plotHeight / (rangeMax - diameterRange.min);
                // Diameter orientation is reversed: the range maximum maps to plotTop.
                float pointY = (rangeMax - diameterValue.floatValue()) * scale + plotTop;
                DrawScope.I0(drawScope, secondSeriesColor, 5.0f, ((long) Float.floatToRawIntBits(markerX) << 32) | (Float.floatToRawIntBits(pointY) & 4294967295L), null, 0, 120);
                DrawScope.I0(drawScope, accentColor, 2.5f, ((long) Float.floatToRawIntBits(markerX) << 32) | (Float.floatToRawIntBits(pointY) & 4294967295L), null, 0, 120);
            }
            // Each entry pairs a line of text with its color; the visibility line always comes
            // first and the two value lines are added only when valueAt returned something.
            ArrayList lines = new ArrayList();
            Pair visibility = YearVisibilityChartKt.visibilityLabel(barData, markerFraction, label1, label2, label3);
            String visibilityText = (String) visibility.getFirst();
            Color visibilityColor = (Color) visibility.getSecond();
            lines.add(new Pair(visibilityText, visibilityColor));
            if (magnitudeValue != null) {
                lines.add(new Pair(MiscUtils.concat("mᵥ ", NiceLayout.formatNumber(magnitudeValue.floatValue(), 1)), new Color(firstSeriesColor)));
            }
            if (diameterValue != null) {
                lines.add(new Pair("⌀ ".concat(NiceLayout.formatAngle(diameterValue.floatValue() / 3600.0d, 1)), new Color(secondSeriesColor)));
            }
            Paint linePaint = new Paint();
            linePaint.setTextSize(24.0f);
            linePaint.setAntiAlias(true);
            linePaint.setTypeface(Typeface.DEFAULT_BOLD);
            // Each line takes 28 px plus 16 px of padding; three lines give a box 100 px tall.
            float boxHeight = lines.size() * 28.0f + 16.0f;
            // Place the box right of the marker if it fits, otherwise left of it
            float boxX = markerX + 130.0f + 12.0f < plotRightEdge ? markerX + 8.0f : markerX - 130.0f - 8.0f;
            float boxY = plotTop + 8.0f;
            // The box is drawn twice at the same rectangle, filled first and then outlined with a
            // 1 px stroke, so the border stays visible over the fill.
            DrawScope.Q0(drawScope, boxColor, ((long) Float.floatToRawIntBits(boxX) << 32) | (Float.floatToRawIntBits(boxY) & 4294967295L), ((long) Float.floatToRawIntBits(130.0f) << 32) | (Float.floatToRawIntBits(boxHeight) & 4294967295L), ((long) Float.floatToRawIntBits(6.0f) << 32) | (Float.floatToRawIntBits(6.0f) & 4294967295L), null, 240);
            DrawScope.Q0(drawScope, boxBorderColor, ((long) Float.floatToRawIntBits(boxX) << 32) | (Float.floatToRawIntBits(boxY) & 4294967295L), ((long) Float.floatToRawIntBits(130.0f) << 32) | (Float.floatToRawIntBits(boxHeight) & 4294967295L), ((long) Float.floatToRawIntBits(6.0f) << 32) | (Float.floatToRawIntBits(6.0f) & 4294967295L), new Stroke(1.0f, 0.0f, 0, 0, null, 30, null), 224);
            int lineNumber = 0;
            for (Object item : lines) {
                lineNumber++;
                Pair line = (Pair) item;
                String lineText = (String) line.getFirst();
                // The paint is shared, so its color is reset for each line before drawing.
                linePaint.setColor(ColorKt.k(((Color) line.getSecond()).a));
                linePaint.setTextAlign(Paint.Align.LEFT);
                // Baselines step by 28 px from boxY + 8, minus 4; the first line sits at boxY +
                // 32.
                AndroidCanvas_androidKt.getNativeCanvas(drawScope.W1().a()).drawText(lineText, boxX + 8.0f, lineNumber * 28.0f + (boxY + 8.0f) - 4.0f, linePaint);
            }
        }
        // Dark mode ends here; the selection marker and its box exist only in the light style.
        if (dark) {
            return Unit.INSTANCE;
        }

        Float selected = selectedFraction;
        if (selected == null) {
            return Unit.INSTANCE;
        }

        // Marker, values and info box for the selected position
        float fraction = RangesKt.coerceIn(selected.floatValue(), 0.0f, 1.0f);
        float selectedX = plotWidth * fraction + plotLeft;
        long fadedAccent = Color.c(accentColor, 0.5f, 0.0f, 0.0f, 0.0f, 14);
        long start = ((long) Float.floatToRawIntBits(selectedX) << 32) | (Float.floatToRawIntBits(plotTop) & 4294967295L);
        // Half-alpha accent line with width 1.5, thinner and fainter than the solid now-marker at
        // width 2.5.
        DrawScope.A1(drawScope, fadedAccent, start, ((long) Float.floatToRawIntBits(selectedX) << 32) | (Float.floatToRawIntBits(plotBottomEdge) & 4294967295L), 1.5f, 0, null, 0, 496);
        Float magnitudeValue = YearVisibilityChartKt.valueAt(positions, fraction, magnitudes);
        Float diameterValue = YearVisibilityChartKt.valueAt(positions, fraction, diameters);
        if (magnitudeValue != null && magnitudeRange != null) {
            float rangeMin = magnitudeRange.min;
            float scale = plotHeight / (magnitudeRange.max - rangeMin);
            float pointY = (magnitudeValue.floatValue() - rangeMin) * scale + plotTop;
            // Selection dots are slightly larger than the highlighted-day dots, 6 and 3 against 5
            // and 2.5, using the same y formulas.
            DrawScope.I0(drawScope, firstSeriesColor, 6.0f, ((long) Float.floatToRawIntBits(selectedX) << 32) | (Float.floatToRawIntBits(pointY) & 4294967295L), null, 0, 120);
            DrawScope.I0(drawScope, accentColor, 3.0f, ((long) Float.floatToRawIntBits(selectedX) << 32) | (Float.floatToRawIntBits(pointY) & 4294967295L), null, 0, 120);
        }
        if (diameterValue != null && diameterRange != null) {
            float rangeMax = diameterRange.max;
            float scale = plotHeight / (rangeMax - diameterRange.min);
            float pointY = (rangeMax - diameterValue.floatValue()) * scale + plotTop;
            DrawScope.I0(drawScope, secondSeriesColor, 6.0f, ((long) Float.floatToRawIntBits(selectedX) << 32) | (Float.floatToRawIntBits(pointY) & 4294967295L), null, 0, 120);
            DrawScope.I0(drawScope, accentColor, 3.0f, ((long) Float.floatToRawIntBits(selectedX) << 32) | (Float.floatToRawIntBits(pointY) & 4294967295L), null, 0, 120);
        }
        // Convert the selected fraction of the year into month and day, starting at startMonth
        int dayOfYear = RangesKt.coerceIn((int) (365.0f * fraction), 0, 364);
        List<String> englishMonthNames = CollectionsKt.listOf(new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"});
        // Fixed non-leap month lengths totalling 365 days.
        int[] monthLengths = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        // Months are walked starting at startMonth and wrap with % 12, subtracting each length
        // until the remaining day fits. Example: startMonth 1 and fraction 0.5 give day 182; after
        // Jan through Jun 1 remains, so the result is Jul 2.
        int firstMonth = startMonth - 1;
        int monthIndex = firstMonth;
        int dayOfMonth = 1;
        for (int i = 0; i < 12; i++) {
            int month = (firstMonth + i) % 12;
            int monthLength = monthLengths[month];
            if (i == 0) {
                if (dayOfYear < monthLengths[month]) {
                    monthIndex = month;
                    dayOfMonth = dayOfYear + 1;
                    break;
                }
                dayOfYear -= monthLengths[month];
            } else {
                if (dayOfYear < monthLength) {
                    monthIndex = month;
                    dayOfMonth = dayOfYear + 1;
                    break;
                }
                dayOfYear -= monthLengths[month];
                if (i == 11) {
                    monthIndex = month;
                    dayOfMonth = Math.min(monthLengths[month], dayOfYear + 1);
                }
            }
        }
        // The date line always uses the English short names, unlike the axis labels, which follow
        // the locale.
        String dateText = englishMonthNames.get(monthIndex) + " " + dayOfMonth;
        ArrayList lines = new ArrayList();
        // The date comes first in accent color, followed by the same visibility and value lines as
        // in the highlighted-day box.
        lines.add(new Pair(dateText, new Color(accentColor)));
        Pair visibility = YearVisibilityChartKt.visibilityLabel(barData, fraction, label1, label2, label3);
        String visibilityText = (String) visibility.getFirst();
        Color visibilityColor = (Color) visibility.getSecond();
        lines.add(new Pair(visibilityText, visibilityColor));
        if (magnitudeValue != null) {
            lines.add(new Pair(MiscUtils.concat("mᵥ ", NiceLayout.formatNumber(magnitudeValue.floatValue(), 1)), new Color(firstSeriesColor)));
        }
        if (diameterValue != null) {
            lines.add(new Pair("⌀ ".concat(NiceLayout.formatAngle(diameterValue.floatValue() / 3600.0d, 1)), new Color(secondSeriesColor)));
        }
        Paint linePaint = new Paint();
        linePaint.setTextSize(28.0f);
        linePaint.setAntiAlias(true);
        linePaint.setTypeface(Typeface.DEFAULT_BOLD);
        // Larger text than the highlighted-day box: 34 px per line plus 24 px padding, so four
        // lines give 160 px.
        float boxHeight = lines.size() * 34.0f + 24.0f;
        // Place the box right of the marker if it fits, otherwise left of it
        float boxX = selectedX + 140.0f + 16.0f < plotRightEdge ? selectedX + 10.0f : selectedX - 140.0f - 10.0f;
        float boxY = plotTop + 8.0f;
        DrawScope.Q0(drawScope, boxColor, ((long) Float.floatToRawIntBits(boxX) << 32) | (Float.floatToRawIntBits(boxY) & 4294967295L), ((long) Float.floatToRawIntBits(140.0f) << 32) | (Float.floatToRawIntBits(boxHeight) & 4294967295L), ((long) Float.floatToRawIntBits(8.0f) << 32) | (Float.floatToRawIntBits(8.0f) & 4294967295L), null, 240);
        DrawScope.Q0(drawScope, boxBorderColor, ((long) Float.floatToRawIntBits(boxX) << 32) | (Float.floatToRawIntBits(boxY) & 4294967295L), ((long) Float.floatToRawIntBits(140.0f) << 32) | (Float.floatToRawIntBits(boxHeight) & 4294967295L), ((long) Float.floatToRawIntBits(8.0f) << 32) | (Float.floatToRawIntBits(8.0f) & 4294967295L), new Stroke(1.0f, 0.0f, 0, 0, null, 30, null), 224);
        int lineNumber = 0;
        for (Object item : lines) {
            lineNumber++;
            Pair line = (Pair) item;
            String lineText = (String) line.getFirst();
            linePaint.setColor(ColorKt.k(((Color) line.getSecond()).a));
            linePaint.setTextAlign(Paint.Align.LEFT);
            // Baselines step by 34 px from boxY + 12, minus 6; the first line sits at boxY + 40.
            AndroidCanvas_androidKt.getNativeCanvas(drawScope.W1().a()).drawText(lineText, boxX + 12.0f, lineNumber * 34.0f + (boxY + 12.0f) - 6.0f, linePaint);
        }

        return Unit.INSTANCE;
    }
}

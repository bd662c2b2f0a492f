package com.sollazo.feature.equipment.presentation;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.AndroidPathEffect;
import androidx.compose.ui.graphics.AndroidPathEffect_androidKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.ULong;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

import unnamed.FloatBufferFiller;
import unnamed.GraphicsHelpers;
import unnamed.StringBuilderUtils;

/**
 * Draws the exposure chart: grid, axis labels, the three exposure curves and
 * markers for the exposures at the current declination.
 */
public final class ExposureChartRenderer implements Function1 {
    public final float chartLeft;
    public final float chartRightPadding;
    public final float chartTop;
    public final float chartBottomPadding;
    /**
     * Exposure, in the seconds shown on the axis labels, that maps to chartTop. Zero turns every
     * label into 0.0s and hides all dots.
     */
    public final double maxExposure;
    public final List points;
    /**
     * The sign is ignored: the marker and the dots use its absolute value.
     */
    public final double declination;

    public ExposureChartRenderer(float chartLeft, float chartRightPadding, float chartTop, float chartBottomPadding,
            double maxExposure, List points, double declination) {
        this.chartLeft = chartLeft;
        this.chartRightPadding = chartRightPadding;
        this.chartTop = chartTop;
        this.chartBottomPadding = chartBottomPadding;
        this.maxExposure = maxExposure;
        this.points = points;
        this.declination = declination;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        AstroCalculatorColorPalette astroCalculatorColorPalette = AstroCalculatorsScreenKt.colorPalette;
        Integer sixty = 60;
        Integer thirty = 30;
        int widthBits = (int) (drawScope.m() >> 32);
        float chartLeft = this.chartLeft;
        float chartWidth = StringBuilderUtils.insetLength(chartLeft, this.chartRightPadding, widthBits);
        int heightBits = (int) (drawScope.m() & 0xffffffffL);
        float chartTop = this.chartTop;
        float chartBottomPadding = this.chartBottomPadding;
        float chartHeight = StringBuilderUtils.insetLength(chartTop, chartBottomPadding, heightBits);
        AndroidPathEffect dashEffect = AndroidPathEffect_androidKt.a(new float[]{5.0F, 5.0F});
        // Horizontal grid lines; all but the bottom one are dashed
        int i = 0;
        while (true) {
            // Five lines run from i = 0 at the bottom (chartTop + chartHeight) to i = 4 at
            // chartTop. With top 20 and height 400 they fall at 420, 320, 220, 120 and 20.
            float f8 = (1.0F - i / 4.0F) * chartHeight + chartTop;
            long j3 = AstroCalculatorPaletteHolder.palette.chartGrid;
            Offset.Companion offsetCompanion = Offset.Companion;
            DrawScope.A1(drawScope, j3,
                    (long) Float.floatToRawIntBits(chartLeft) << 32 | Float.floatToRawIntBits(f8) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(chartLeft + chartWidth) << 32
                            | Float.floatToRawIntBits(f8) & 0xffffffffL,
                    1.0F, 0, i > 0 ? dashEffect : null, 0, 464);
            if (i == 4) {
                break;
            }
            i++;
        }
        // Dashed vertical guides at 30° and 60°; the 0° and 90° edges get labels but no line.
        Iterator it = CollectionsKt.listOf(new Integer[]{thirty, sixty}).iterator();
        while (it.hasNext()) {
            float angleToPosition = GraphicsHelpers.angleToPosition(((Number) it.next()).intValue(), 90.0F, chartWidth,
                    chartLeft);
            long j4 = AstroCalculatorPaletteHolder.palette.chartGrid;
            long start = (long) Float.floatToRawIntBits(angleToPosition) << 32
                    | Float.floatToRawIntBits(chartTop) & 0xffffffffL;
            long end = (long) Float.floatToRawIntBits(angleToPosition) << 32
                    | Float.floatToRawIntBits(chartTop + chartHeight) & 0xffffffffL;
            DrawScope.A1(drawScope, j4, start, end, 1.0F, 0, dashEffect, 0, 464);
        }
        Paint paint = new Paint();
        long textColor = AstroCalculatorPaletteHolder.palette.chartText;
        Color.Companion colorCompanion = Color.Companion;
        ULong.Companion uLongCompanion = ULong.Companion;
        // For an sRGB Compose colour the ARGB int sits in the upper 32 bits and the lower half is
        // zero, so Long.hashCode returns that ARGB int.
        paint.setColor(Long.hashCode(textColor));
        // Paint text sizes are plain pixels, so these labels do not follow screen density or font
        // scale.
        paint.setTextSize(28.0F);
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setAntiAlias(true);
        double totalExposure = this.maxExposure;
        // Exposure labels on the vertical axis
        int tick = 0;
        while (true) {
            // Same spacing as the grid lines. Labels truncate: with maxExposure 300 the ticks read
            // 0.0s, 1m, 2m, 3m, 5m, since 75 s is 1.25 min.
            double seconds = tick * totalExposure / 4.0;
            float y = (1.0F - tick / 4.0F) * chartHeight + chartTop;
            String label;
            if (seconds >= 60.0) {
                label = StringBuilderUtils.concat((int) (seconds / 60.0), "m");
            } else if (!(seconds >= 1.0)) {
                label = String.format(Locale.US, "%.1fs", Arrays.copyOf(new Object[]{Double.valueOf(seconds)}, 1));
            } else {
                label = StringBuilderUtils.concat((int) seconds, "s");
            }
            FloatBufferFiller.nativeCanvas(drawScope).drawText(label, chartLeft - 8.0F, y + 8.0F, paint);
            if (tick == 4) {
                break;
            }
            tick++;
        }
        Paint paint3 = new Paint();
        long textColor2 = AstroCalculatorPaletteHolder.palette.chartText;
        Color.Companion colorCompanion2 = Color.Companion;
        ULong.Companion uLongCompanion2 = ULong.Companion;
        paint3.setColor(Long.hashCode(textColor2));
        paint3.setTextSize(26.0F);
        paint3.setTextAlign(Paint.Align.CENTER);
        paint3.setAntiAlias(true);
        Iterator it1 = CollectionsKt.listOf(new Integer[]{Integer.valueOf(0), thirty, sixty,
                Integer.valueOf(90)}).iterator();
        while (it1.hasNext()) {
            int angle = ((Number) it1.next()).intValue();
            float angleToPosition2 = GraphicsHelpers.angleToPosition(angle, 90.0F, chartWidth, chartLeft);
            String label = StringBuilderUtils.concat(angle, "\u00b0");
            FloatBufferFiller.nativeCanvas(drawScope).drawText(label, angleToPosition2, chartTop + chartHeight + 24.0F,
                    paint3);
        }
        Paint paint4 = new Paint();
        paint4.setColor(Long.hashCode(AstroCalculatorPaletteHolder.palette.chartText));
        paint4.setTextSize(24.0F);
        paint4.setTextAlign(Paint.Align.CENTER);
        paint4.setAntiAlias(true);
        Canvas canvas2 = AndroidCanvas_androidKt.getNativeCanvas(drawScope.W1().a());
        float chartBottom = chartTop + chartHeight;
        // The axis title sits in the bottom padding, 4 above its lower edge, centred on the chart.
        canvas2.drawText("|Dec|", chartWidth / 2.0F + chartLeft, chartBottom + chartBottomPadding - 4.0F, paint4);
        ExposureChartSelector selector = new ExposureChartSelector(0);
        long surfaceColor = AstroCalculatorsScreenKt.surfaceColor;
        List points = this.points;
        // These curve colours are the same ones the dots below pair with the 500-rule, 300-rule
        // and NPF exposures.
        AstroCalculatorsScreenKt.drawExposureCurve(drawScope, points, selector, chartWidth, chartHeight, chartLeft,
                chartTop, totalExposure, surfaceColor);
        AstroCalculatorsScreenKt.drawExposureCurve(drawScope, points, new ExposureChartSelector(1), chartWidth,
                chartHeight, chartLeft, chartTop, totalExposure, AstroCalculatorsScreenKt.ContainerColor);
        AstroCalculatorsScreenKt.drawExposureCurve(drawScope, points, new ExposureChartSelector(2), chartWidth,
                chartHeight, chartLeft, chartTop, totalExposure, AstroCalculatorsScreenKt.accentColor);
        // Dashed marker line at the current declination
        double absDeclination = Math.abs(declination);
        // x = chartLeft + chartWidth · |dec| / 90, so |dec| 45 lands mid-width and 90 at the right
        // edge.
        float markerX = chartWidth * (float) (absDeclination / 90.0) + chartLeft;
        long markerColor = Color.c(AstroCalculatorPaletteHolder.palette.chartMarker, 0.4F, 0.0F, 0.0F, 0.0F, 14);
        long j8 = (long) Float.floatToRawIntBits(markerX) << 32 | Float.floatToRawIntBits(chartTop) & 0xffffffffL;
        Offset.Companion offsetCompanion = Offset.Companion;
        DrawScope.A1(drawScope, markerColor, j8,
                (long) Float.floatToRawIntBits(markerX) << 32 | Float.floatToRawIntBits(chartBottom) & 0xffffffffL,
                1.5F, 0, AndroidPathEffect_androidKt.a(new float[]{6.0F, 4.0F}), 0, 464);
        // Point whose declination is closest to the current one
        Iterator it2 = points.iterator();
        Object nearest;
        if (!it2.hasNext()) {
            nearest = null;
        } else {
            nearest = it2.next();
            if (it2.hasNext()) {
                double minDistance = Math.abs(((ExposureChartPoint) nearest).declination - absDeclination);
                do {
                    Object candidate = it2.next();
                    double distance = Math.abs(((ExposureChartPoint) candidate).declination - absDeclination);
                    // The strict comparison keeps the earlier point on ties.
                    if (Double.compare(minDistance, distance) > 0) {
                        nearest = candidate;
                        minDistance = distance;
                    }
                } while (it2.hasNext());
            }
        }
        // Dots are drawn only when points has an element; their values come from the 0° point, not
        // from nearest.
        if (nearest != null) {
            double cos = Math.cos(Math.toRadians(absDeclination));
            // The floor of 0.1 caps the 1/cos growth at ×10, reached from about 84.3° on; at 89°
            // cos is about 0.017.
            if (cos < 0.1) {
                cos = 0.1;
            }
            // d = 500 / (500-rule exposure of the point at declination 0); e.g. 10 s there gives d
            // = 50. Without such a point it stays 100.
            double d = 100.0;
            if (!points.isEmpty()) {
                Iterator it3 = points.iterator();
                Object found;
                do {
                    if (!it3.hasNext()) {
                        found = null;
                        break;
                    }
                    found = it3.next();
                } while (((ExposureChartPoint) found).declination != 0);
                ExposureChartPoint exposureChartPoint = (ExposureChartPoint) found;
                if (exposureChartPoint != null) {
                    d = 500.0 / exposureChartPoint.rule500;
                }
            }
            // d2 is set so the NPF value below reduces to that point's npf / cos. Without a 0°
            // point it stays 4, giving 4 · 500 / 388 ≈ 5.15 s before the cos factor.
            double d2 = 4.0;
            if (!points.isEmpty()) {
                Iterator it4 = points.iterator();
                Object found = null;
                while (it4.hasNext()) {
                    Object next = it4.next();
                    if (((ExposureChartPoint) next).declination == 0) {
                        found = next;
                        break;
                    }
                }
                ExposureChartPoint exposureChartPoint3 = (ExposureChartPoint) found;
                if (exposureChartPoint3 != null) {
                    d2 = exposureChartPoint3.npf * d * 3.88 / 500.0;
                }
            }
            Pair[] pairArr = new Pair[3];
            // Each value is the 0° exposure scaled by 1/cos and clamped to 0.1–3600 s. With d = 50
            // at 60° (cos 0.5) the 500 rule gives 20 s and the 300 rule 12 s.
            double rule500Exposure = RangesKt.coerceIn(500.0 / d / cos, 0.1, 3600.0);
            double rule300Exposure = RangesKt.coerceIn(300.0 / d / cos, 0.1, 3600.0);
            Double npfExposure = RangesKt.coerceIn(d2 * 500.0 / (d * 3.88) / cos, 0.1, 3600.0);
            pairArr[0] = new Pair<>(npfExposure, new Color(AstroCalculatorsScreenKt.accentColor));
            Double rule500Boxed = rule500Exposure;
            pairArr[1] = new Pair<>(rule500Boxed, new Color(AstroCalculatorsScreenKt.surfaceColor));
            Double rule300Boxed = rule300Exposure;
            pairArr[2] = new Pair<>(rule300Boxed, new Color(AstroCalculatorsScreenKt.ContainerColor));
            for (Pair pair : CollectionsKt.listOf(pairArr)) {
                double doubleValue = ((Number) pair.n).doubleValue();
                long j10 = ((Color) pair.o).a;
                float f29 = (float) (1.0 - doubleValue / totalExposure) * chartHeight + chartTop;
                // Values above maxExposure land above chartTop and are skipped. With top 20,
                // height 400 and maxExposure 300, 75 s lands at y = 320.
                if (chartTop <= f29 && f29 <= chartBottom) {
                    // Each entry draws its curve colour with 7, then chartMarker with 3.5 on top;
                    // entries go in the order NPF, 500, 300.
                    DrawScope.I0(drawScope, j10, 7.0F,
                            (long) Float.floatToRawIntBits(markerX) << 32 | Float.floatToRawIntBits(f29) & 0xffffffffL,
                            null, 0, 120);
                    DrawScope.I0(drawScope, AstroCalculatorPaletteHolder.palette.chartMarker, 3.5F,
                            (long) Float.floatToRawIntBits(markerX) << 32 | Float.floatToRawIntBits(f29) & 0xffffffffL,
                            null, 0, 120);
                }
            }
        }
        return Unit.INSTANCE;
    }
}

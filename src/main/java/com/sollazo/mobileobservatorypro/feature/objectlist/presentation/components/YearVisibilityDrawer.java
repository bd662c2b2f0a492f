/*
 * Renders a one-year chart from bar data onto a Compose draw scope. It first builds a rounded
 * rectangle over the plot area and paints it with a brush made from the bar colors. Next, for the
 * magnitude and diameter series, each pair of neighbouring points becomes a segment scaled to the
 * plot height. Month separator lines, month initials and a marker line with two triangles at the
 * yearIndex position are then added, followed by minimum, maximum and symbol labels on both sides.
 * Nothing is drawn when the bar data is null or has no day separators, and a series is skipped
 * when its range is under 0.01.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation.components;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.RoundRect;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import com.sollazo.mobileobservatorypro.NiceLayout;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.YearVisibilityBarData;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

import unnamed.GraphicsHelpers;
import unnamed.CommonHelpers;

/**
 * density scales the text sizes, label offsets and marker triangles. startMonth is the 1-based
 * month of the first label. yearIndex is placed on the same axis as the day separators to position
 * the marker.
 */
public final class YearVisibilityDrawer implements Function1{
  public final YearVisibilityBarData barData;
  public final float density;
  public final int startMonth;
  public final int yearIndex;
  public YearVisibilityDrawer(YearVisibilityBarData barData, float density, int startMonth,
      int yearIndex){
    this.barData = barData;
    this.density = density;
    this.startMonth = startMonth;
    this.yearIndex = yearIndex;
  }

  @Override
  public final Object invoke(final Object p0) {
    DrawScope scope = (DrawScope) p0;
    scope.getClass();
    YearVisibilityBarData barData0 = barData;
    Unit result0 = Unit.INSTANCE;
    if(barData0!=null) {
      float[] dataPositions = barData0.dataPositions;
      float[] diams = barData0.diameters;
      float[] mags = barData0.magnitudes;
      int[] daySeparator = barData0.daySeparator;
      // Without separators there is no origin for the month and marker positions, so the whole
      // chart is skipped.
      Integer daysFirst = ArraysKt.firstOrNull(daySeparator);
      if(daysFirst!=null) {
        // The draw size packs the width bits in the high half and the height bits in the low half
        float w = Float.intBitsToFloat((int) (scope.m() >> 32));
        float h = Float.intBitsToFloat((int) (scope.m() & 0xffffffffL));
        // The plot uses 88% of the width after a 6% left margin, and 90% of the height after a 5%
        // top margin. For example, a 400 by 100 canvas gives a plot from x 24 to 376 and y 5 to
        // 95.
        float plotW = 0.88F * w;
        float plotH = h * 0.9F;
        float px = w * 0.060000002F;
        float py = h * 0.050000012F;
        float plotRight = px + plotW;
        float plotBottom = py + plotH;
        int[] colors = barData0.colors;
        // Each ARGB int becomes a Compose color, kept in the original order for the brush.
        ArrayList listBuilder = new ArrayList(colors.length);
        for(int color : colors) {
          long composeColor = ColorKt.b(color);
          listBuilder.add(new Color(composeColor));
        }
        AndroidPath path = AndroidPath_androidKt.a();
        Rect rect = new Rect(px, py, plotRight, plotBottom);
        // Corner radius of 5 for x and y, packed as float bits
        long cornerRadius = (long) Float.floatToRawIntBits(5.0F) << 32 | Float.floatToRawIntBits(5.0F) & 0xffffffffL;
        Path.u(path, new RoundRect(rect.a, rect.b, rect.c, rect.d, cornerRadius, cornerRadius, cornerRadius, cornerRadius, null));
        // The brush is built from the color list together with the plot's left and right x. It is
        // applied to the rounded path with the draw scope's defaults for the remaining options.
        DrawScope.W0(scope, path, Brush.Companion.b(Brush.b, listBuilder, px, plotRight, 8), 0.0F, null, null, 0, 60);
        // A null result or a range under 0.01 (for example, all magnitudes equal to 4.2) skips the
        // series, since plotH / range would blow up.
        SeriesBounds mBounds = YearVisibilityCanvasKt.findBounds(mags);
        if(mBounds!=null) {
          float mMin = mBounds.min;
          float mRange = mBounds.max - mMin;
          if(!(mRange < 0.01F)) {
            // mSy is pixels per magnitude unit: with plotH 90 and magnitudes from 2 to 8 it is 15.
            float mSy = plotH / mRange;
            // Only indices present in both arrays are used, and at least two points are needed. i
            // advances mid-loop, so each step joins point i to point i + 1.
            int nm = Math.min(dataPositions.length, mags.length);
            if(nm >= 2) {
              int last = nm - 1;
              int i = 0;
              while(i < last) {
                float sx1 = dataPositions[i] * plotW + px;
                float sy1 = CommonHelpers.linearMapFloat(mags[i], mMin, mSy, py);
                i++;
                float sx2 = dataPositions[i] * plotW + px;
                float sy2 = CommonHelpers.linearMapFloat(mags[i], mMin, mSy, py);
                // A segment is drawn only when all four coordinates are finite. Math.abs of NaN or
                // infinity fails the test, so bad data leaves a gap instead of a stray stroke.
                if(Math.abs(sx1) <= Float.MAX_VALUE && Math.abs(sy1) <= Float.MAX_VALUE && Math.abs(sx2) <= Float.MAX_VALUE && Math.abs(sy2) <= Float.MAX_VALUE) {
                  long clr = ColorKt.c(255, 255, 255, 255);
                  // Offsets pack the x bits in the high half and the y bits in the low half
                  long start = (long) Float.floatToRawIntBits(sx1) << 32 | Float.floatToRawIntBits(sy1) & 0xffffffffL;
                  long end = (long) Float.floatToRawIntBits(sx2) << 32 | Float.floatToRawIntBits(sy2) & 0xffffffffL;
                  DrawScope.A1(scope, clr, start, end, 2.0F, 0, null, 0, 496);
                }
              }
            }
          }
        }
        SeriesBounds dBounds = YearVisibilityCanvasKt.findBounds(diams);
        if(dBounds!=null) {
          float dMax = dBounds.max;
          float dRange = dMax - dBounds.min;
          if(!(dRange < 0.01F)) {
            float dSy = plotH / dRange;
            int nd = Math.min(dataPositions.length, diams.length);
            if(nd >= 2) {
              int last = nd - 1;
              int i1 = 0;
              while(i1 < last) {
                float sx1_1 = dataPositions[i1] * plotW + px;
                // Unlike the magnitude call, the series maximum is passed first and the point's
                // value second.
                float sy1_1 = CommonHelpers.linearMapFloat(dMax, diams[i1], dSy, py);
                i1++;
                float sx2_1 = dataPositions[i1] * plotW + px;
                float sy2_1 = CommonHelpers.linearMapFloat(dMax, diams[i1], dSy, py);
                if(Math.abs(sx1_1) <= Float.MAX_VALUE && Math.abs(sy1_1) <= Float.MAX_VALUE && Math.abs(sx2_1) <= Float.MAX_VALUE && Math.abs(sy2_1) <= Float.MAX_VALUE) {
                  long clr_1 = ColorKt.c(150, 170, 255, 255);
                  long start_1 = (long) Float.floatToRawIntBits(sx1_1) << 32 | Float.floatToRawIntBits(sy1_1) & 0xffffffffL;
                  long end_1 = (long) Float.floatToRawIntBits(sx2_1) << 32 | Float.floatToRawIntBits(sy2_1) & 0xffffffffL;
                  // Diameter segments are drawn after the magnitude ones and are one unit wider.
                  // They use the blue that also colours the diameter labels.
                  DrawScope.A1(scope, clr_1, start_1, end_1, 3.0F, 0, null, 0, 496);
                }
              }
            }
          }
        }
        // xSepToPx is built from the left margin and plot width. It takes a day value and the
        // first separator, and its result is used as an x position in the plot.
        YearVisibilityCanvasKt$YearVisibilityCanvas$1$1$1 xSepToPx = new YearVisibilityCanvasKt$YearVisibilityCanvas$1$1$1(px, plotW);
        Paint paint = new Paint();
        paint.setTextSize(9.0F * density);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        String[] monthLetters = { "J", "F", "M", "A", "M", "J", "J", "A", "S", "O", "N", "D" };
        float[] altMonth = barData0.altMonth;
        int[] dayMonth = barData0.dayMonth;
        int firstSepVal = daySeparator[0];
        float[] altSeparator = barData0.altSeparator;
        // At most 12 separators are used, limited by the shorter of the two arrays. Index 0 is the
        // origin the others are measured from, so no line is drawn for it.
        int monthsInYear = Math.min(12, Math.min(daySeparator.length, altSeparator.length));
        for(int index = 1; index < monthsInYear; index = index + 1) {
          float xPos = ((Number)xSepToPx.invoke(Integer.valueOf(daySeparator[index]), Integer.valueOf(firstSepVal))).floatValue();
          // A positive altSeparator value gives a dark line and any other value a light one, both
          // with alpha 200.
          long gridColor = altSeparator[index] > 0.0F ? ColorKt.c(0, 0, 0, 200) : ColorKt.c(220, 220, 220, 200);
          long start_2 = (long) Float.floatToRawIntBits(xPos) << 32 | Float.floatToRawIntBits(py) & 0xffffffffL;
          long end_2 = (long) Float.floatToRawIntBits(xPos) << 32 | Float.floatToRawIntBits(plotBottom) & 0xffffffffL;
          DrawScope.A1(scope, gridColor, start_2, end_2, 1.0F, 0, null, 0, 496);
        }
        int labelCount = Math.min(12, Math.min(dayMonth.length, altMonth.length));
        for(int index = 0; index < labelCount; index = index + 1) {
          float cx = ((Number)xSepToPx.invoke(Integer.valueOf(dayMonth[index]), Integer.valueOf(firstSepVal))).floatValue();
          paint.setColor(altMonth[index] > 0.0F ? ColorKt.k(ColorKt.c(0, 0, 0, 200)) : ColorKt.k(ColorKt.c(220, 220, 220, 200)));
          // Labels wrap around the year. With startMonth 11, index 0 shows N, index 1 shows D and
          // index 2 shows J. startMonth must be at least 1, since Java's % keeps the sign and 0
          // would give index -1.
          String monthLabel = monthLetters[(startMonth + index - 1) % 12];
          // The baseline sits a third of the text size below the plot's vertical middle, which
          // roughly centres the letter.
          GraphicsHelpers.toAndroidCanvas(scope).drawText(monthLabel, cx, paint.getTextSize() / 3.0F + (plotH / 2.0F + py), paint);
        }
        // The marker x comes from yearIndex measured against the first day separator, like the
        // month positions.
        float curX = ((Number)new YearVisibilityCanvasKt$YearVisibilityCanvas$1$1$2(px, plotW).invoke(Integer.valueOf(yearIndex), daysFirst)).floatValue();
        long bmColor = ColorKt.c(80, 140, 255, 255);
        long bmTop = (long) Float.floatToRawIntBits(curX) << 32 | Float.floatToRawIntBits(py) & 0xffffffffL;
        long bmBottom = (long) Float.floatToRawIntBits(curX) << 32 | Float.floatToRawIntBits(plotBottom) & 0xffffffffL;
        // The triangle points lie on the plot edge at curX and arrowHalf beyond it on either side.
        // The top triangle sits above the plot top and the bottom one below the plot bottom.
        float arrowHalf = density * 5.0F;
        DrawScope.A1(scope, bmColor, bmTop, bmBottom, 3.0F, 0, null, 0, 496);
        AndroidPath topTri = AndroidPath_androidKt.a();
        topTri.n(curX, py);
        topTri.w(curX - arrowHalf, py - arrowHalf);
        topTri.w(curX + arrowHalf, py - arrowHalf);
        topTri.close();
        DrawScope.i0(scope, topTri, ColorKt.c(80, 140, 255, 255), 0.0F, null, 60);
        AndroidPath botTri = AndroidPath_androidKt.a();
        botTri.n(curX, plotBottom);
        botTri.w(curX - arrowHalf, plotBottom + arrowHalf);
        botTri.w(curX + arrowHalf, plotBottom + arrowHalf);
        botTri.close();
        DrawScope.i0(scope, botTri, ColorKt.c(80, 140, 255, 255), 0.0F, null, 60);
        // Bounds are computed again for the labels with the same null and 0.01 checks as the
        // curve. The curve's point-count check does not apply here.
        SeriesBounds magAxisBounds = YearVisibilityCanvasKt.findBounds(mags);
        if(magAxisBounds!=null) {
          float magMin = magAxisBounds.min;
          float magMax = magAxisBounds.max;
          if(!(magMax - magMin < 0.01F)) {
            Paint labelPaint = new Paint();
            labelPaint.setColor(ColorKt.k(Color.f));
            labelPaint.setTextSize(density * 10.0F);
            labelPaint.setTextAlign(Paint.Align.RIGHT);
            labelPaint.setAntiAlias(true);
            float axisTextSize = labelPaint.getTextSize();
            // The minimum magnitude is labelled at the top and the maximum at the bottom, each
            // with one digit of precision.
            String topMagLabel = NiceLayout.formatByPrecision(magMin, 1);
            String botMagLabel = NiceLayout.formatByPrecision(magMax, 1);
            Canvas topCanvas = GraphicsHelpers.toAndroidCanvas(scope);
            float labelX = px - density * 4.0F;
            // The right-aligned text ends 4 density units left of the plot. The top baseline is
            // one text size below the plot top so the label stays inside it.
            topCanvas.drawText(topMagLabel, labelX, axisTextSize + py, labelPaint);
            AndroidCanvas_androidKt.b(scope.W1().a()).drawText(botMagLabel, labelX, plotBottom, labelPaint);
          }
        }
        SeriesBounds dAxisBounds = YearVisibilityCanvasKt.findBounds(diams);
        if(dAxisBounds!=null) {
          float dMin_1 = dAxisBounds.min;
          float dMax_1 = dAxisBounds.max;
          if(!(dMax_1 - dMin_1 < 0.01F)) {
            Paint axisPaint = new Paint();
            axisPaint.setColor(ColorKt.k(ColorKt.c(150, 170, 255, 255)));
            axisPaint.setTextSize(density * 10.0F);
            axisPaint.setTextAlign(Paint.Align.LEFT);
            axisPaint.setAntiAlias(true);
            float dTextSize = axisPaint.getTextSize();
            // Diameters are in arcseconds; the labels show degrees
            String topDLabel = NiceLayout.formatAngleWithDigits(dMax_1 / 3600.0, 1);
            String botDLabel = NiceLayout.formatAngleWithDigits(dMin_1 / 3600.0, 1);
            Canvas topCanvas = GraphicsHelpers.toAndroidCanvas(scope);
            // The labels are left-aligned just right of the plot. Here the maximum is on top and
            // the minimum at the bottom, the reverse of the magnitude side.
            float labelX = density * 2.0F + plotRight;
            topCanvas.drawText(topDLabel, labelX, dTextSize + py, axisPaint);
            AndroidCanvas_androidKt.b(scope.W1().a()).drawText(botDLabel, labelX, plotBottom, axisPaint);
          }
        }
        SeriesBounds mAxisBounds = YearVisibilityCanvasKt.findBounds(mags);
        // The symbol appears at mid-height left of the plot only when the magnitude range passes
        // the same checks as its curve.
        if(mAxisBounds!=null && !(mAxisBounds.max - mAxisBounds.min < 0.01F)) {
          Paint midPaint = new Paint();
          midPaint.setColor(ColorKt.k(Color.f));
          midPaint.setTextSize(density * 10.0F);
          midPaint.setTextAlign(Paint.Align.RIGHT);
          midPaint.setAntiAlias(true);
          AndroidCanvas_androidKt.b(scope.W1().a()).drawText("mᵥ", px - density * 4.0F, midPaint.getTextSize() / 3.0F + (plotH / 2.0F + py), midPaint);
        }
        SeriesBounds dMidBounds = YearVisibilityCanvasKt.findBounds(diams);
        // The diameter symbol goes at mid-height right of the plot, in the diameter blue, under
        // the same range check.
        if(dMidBounds!=null && !(dMidBounds.max - dMidBounds.min < 0.01F)) {
          Paint midDPaint = new Paint();
          midDPaint.setColor(ColorKt.k(ColorKt.c(150, 170, 255, 255)));
          midDPaint.setTextSize(density * 10.0F);
          midDPaint.setTextAlign(Paint.Align.LEFT);
          midDPaint.setAntiAlias(true);
          AndroidCanvas_androidKt.b(scope.W1().a()).drawText("⌀", density * 2.0F + plotRight, midDPaint.getTextSize() / 3.0F + (plotH / 2.0F + py), midDPaint);
        }
      }
    }
    return result0;
  }
}

/*
 * Renders a day-visibility chart onto a Compose draw scope as a function object. The constructor
 * captures the data, mode, palette and display flags, and invoke paints the layers in a fixed
 * order, so later layers sit on top of earlier ones. Each layer maps a time to an x position
 * inside a bar inset from the canvas edges, and maps a normalized altitude to a y position
 * measured up from the bar's bottom. Mode ordinal 0 shows a fixed 12-to-36-hour window and ordinal
 * 1 shows a sunset-to-sunrise window. Sample positions, stored as fractions of a noon-to-noon day,
 * are rescaled into whichever window is active, and colours pass through the palette's mapping
 * before use.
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
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;

import com.sollazo.mobileobservatorypro.astronomy.RiseSetEvent;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.VisibilityBarData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.internal.ProgressionUtilKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

import unnamed.CommonHelpers;
import unnamed.ComposeJvmBridge;
import unnamed.DrawJvmBridge;
import unnamed.GeneralHelpers;
import unnamed.GraphicsHelpers;
import unnamed.ThrowHelper;

/**
 * Draws the day visibility bar: sky gradient, altitude grid, hour ticks, horizon,
 * object and moon tracks, event labels and the current time marker.
 */
public final class DayVisibilityCanvasRenderer implements Function1<DrawScope, Unit> {
    /**
     * When true, and the data reports a local horizon, the horizon profile and the local rise and
     * set labels are drawn.
     */
    public final boolean showAltitude;
    /**
     * When true, the moon's above-horizon spans are drawn as a thin grey row near the top of the
     * bar.
     */
    public final boolean showSegments;
    public final VisibilityBarData visibilityData;
    public final DayVisibilityPalette palette;
    /**
     * Multiplier for text sizes, stroke widths, tick lengths and marker radii, so the chart keeps
     * its proportions at different display densities.
     */
    public final float scale;
    /**
     * Hour of day for the "now" line and the current-position marker. Values below 12 are shifted
     * by 24 when looking up the object's altitude.
     */
    public final double currentTime;
    public final boolean use12Hour;
    public final VisibilityBarMode mode;
    public final String selectedLabel;
    /**
     * When non-null, the overlay for this time is drawn after everything else, on top of all other
     * layers.
     */
    public final Float selectedTime;

    /**
     * Only stores the arguments. All work happens in invoke, which can be called again for each
     * frame because it reads the fields and never changes them.
     */
    public DayVisibilityCanvasRenderer(VisibilityBarData visibilityBarData, VisibilityBarMode visibilityBarMode, DayVisibilityPalette dayVisibilityPalette, float scale, boolean use12Hour, boolean showAltitude, boolean showSegments, double currentTime, Float selectedTime, String selectedLabel) {
        this.visibilityData = visibilityBarData;
        this.mode = visibilityBarMode;
        this.palette = dayVisibilityPalette;
        this.scale = scale;
        this.use12Hour = use12Hour;
        this.showAltitude = showAltitude;
        this.showSegments = showSegments;
        this.currentTime = currentTime;
        this.selectedTime = selectedTime;
        this.selectedLabel = selectedLabel;
    }

    /**
     * Draws the whole chart and returns Unit. With null visibility data it draws nothing. A mode
     * whose ordinal is neither 0 nor 1 reaches throwNoWhenBranchMatched at the first mode switch,
     * before any drawing.
     */
    @Override
    public final Unit invoke(DrawScope obj) {
        DrawScope canvas = (DrawScope) obj;
        VisibilityBarData visibilityBarData = this.visibilityData;
        Unit unit = Unit.INSTANCE;
        if (visibilityBarData != null) {
            RiseSetEvent eventRiseObject = visibilityBarData.getEventRiseObject();
            float[] objectMagnitudes = visibilityBarData.getMagnitudesObject();
            float[] objectAltitudes = visibilityBarData.getAltitudesObject();
            boolean hasLocalHorizon = visibilityBarData.getHasLocalHorizon();
            float[] skyPositions = visibilityBarData.getPositionsSky();
            int[] skyColors = visibilityBarData.getColorsSky();
            float[] objectPositions = visibilityBarData.getPositionsObject();
            // The size comes as one packed long, with width in the high 32 bits and height in the
            // low 32 bits. The same x-high, y-low packing is used below for every offset passed to
            // the draw calls.
            float width = Float.intBitsToFloat((int) (ComposeJvmBridge.size(canvas) >> 32));
            float height = Float.intBitsToFloat((int) (ComposeJvmBridge.size(canvas) & 0xffffffffL));
            // The bar takes 95% of the width with 2.5% margins on each side, and 70% of the height
            // with a 15% top margin. For a 400×100 canvas this gives left 10, right 390, top 15,
            // bottom 85.
            float barWidth = width * 0.95F;
            float barHeight = height * 0.7F;
            float left = width * 0.025000006F;
            float top = 0.15F * height;
            float right = left + barWidth;
            float bottom = top + barHeight;
            VisibilityBarMode mode = this.mode;
            int ordinal = mode.ordinal();
            Float currentAltitude = null;
            Pair timeSpan;
            // Picks the time window as a (start, end) pair of hours. Ordinal 0 uses a fixed 12 to
            // 36, meaning noon through the following noon.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    ThrowHelper.throwNoWhenBranchMatched();
                    return null;
                }
                // Night mode spans from sunset to the following sunrise
                double sunSet = visibilityBarData.getEventSunSet().time;
                double sunRise = visibilityBarData.getEventSunRise().time;
                // A sunrise before noon belongs to the next morning, so 24 is added to keep the
                // end after the sunset start. For example, sunset 18.5 and sunrise 6.0 give a
                // window of 18.5 to 30.0, so timeRange is 11.5.
                double endHour = sunRise < 12.0 ? sunRise + 24.0 : sunRise;
                Double startValue = sunSet;
                Double endValue = endHour;
                timeSpan = new Pair<>(startValue, endValue);
            } else {
                Double startValue = 12.0;
                Double endValue = 36.0;
                timeSpan = new Pair<>(startValue, endValue);
            }
            double startTime = ((Number) timeSpan.getFirst()).doubleValue();
            double endTime = ((Number) timeSpan.getSecond()).doubleValue();
            double timeRange = endTime - startTime;
            int ordinal1 = mode.ordinal();
            DayVisibilityPalette palette = this.palette;
            Pair[] gradientStops;
            // Builds the sky gradient stops as (fraction along bar, colour) pairs. Ordinal 0 uses
            // the sky positions unchanged because its window is the full noon-to-noon day.
            if (ordinal1 != 0) {
                if (ordinal1 != 1) {
                    ThrowHelper.throwNoWhenBranchMatched();
                    return null;
                }
                ArrayList stops = new ArrayList<>(skyColors.length);
                int index = 0;
                for (int skyColor : skyColors) {
                    // Converts a day fraction to an hour and then to a fraction of the night
                    // window. For example, position 0.5 is hour 24, and (24 − 18.5) / 11.5 ≈
                    // 0.478.
                    Float position = (float) ((skyPositions[index] * 24.0 + 12.0 - startTime) / timeRange);
                    long mappedColor = DayVisibilityPalette.mapColor(palette, ColorKt.Color(skyColor));
                    Object color = DrawJvmBridge.boxColor(mappedColor);
                    stops.add(new Pair(position, color));
                    index++;
                }
                ArrayList visibleStops = new ArrayList<>();
                int size = stops.size();
                int stopIndex = 0;
                while (stopIndex < size) {
                    Object stop = stops.get(stopIndex);
                    stopIndex++;
                    float position = ((Number) ((Pair) stop).getFirst()).floatValue();
                    // Stops that fall before sunset or after sunrise are dropped, so the gradient
                    // only receives positions inside 0..1.
                    if (0.0F <= position && position <= 1.0F) {
                        visibleStops.add(stop);
                    }
                }
                gradientStops = (Pair[]) visibleStops.toArray(new Pair[0]);
            } else {
                ArrayList stops = new ArrayList<>(skyColors.length);
                int index = 0;
                for (int skyColor : skyColors) {
                    Float position = skyPositions[index];
                    long mappedColor = DayVisibilityPalette.mapColor(palette, ColorKt.Color(skyColor));
                    Object color = DrawJvmBridge.boxColor(mappedColor);
                    stops.add(new Pair(position, color));
                    index++;
                }
                gradientStops = (Pair[]) stops.toArray(new Pair[0]);
            }
            // With no stops the bar is not filled. A single stop gives a solid fill, because a
            // gradient needs at least two colours. Two or more stops are spread horizontally from
            // left to right.
            if (gradientStops.length != 0) {
                Path barPath = AndroidPath_androidKt.Path();
                Rect rect = new Rect(left, top, right, bottom);
                // Packs the corner radius with 5 in both the x and y halves, in the same high/low
                // layout as offsets.
                long cornerRadius = (long) Float.floatToRawIntBits(5.0F) << 32 | Float.floatToRawIntBits(5.0F) & 0xffffffffL;
                barPath.addRoundRect(DrawJvmBridge.roundRect(rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom(), cornerRadius), Path.Direction.CounterClockwise);
                if (gradientStops.length < 2) {
                    DrawJvmBridge.drawPath(canvas, barPath, DrawJvmBridge.colorValue(ArraysKt.first(gradientStops).getSecond()), 0.0F, null, 60);
                } else {
                    Pair[] stopsCopy = Arrays.copyOf(gradientStops, gradientStops.length);
                    DrawJvmBridge.drawPath(canvas, barPath, DrawJvmBridge.horizontalGradient(stopsCopy, left, right));
                }
            }
            // A grey wash fades from 100 alpha at the bar bottom to fully transparent one sixth of
            // the bar height above it. It is drawn over the sky gradient.
            float fadeTop = bottom - (float) (barHeight * 0.16666666666666666);
            Brush.Companion brushCompanion = Brush.Companion;
            Object[] colorArr = new Object[2];
            long fadeStartColor = DayVisibilityPalette.mapColor(palette, ColorKt.Color(180, 180, 180, 100));
            colorArr[0] = DrawJvmBridge.boxColor(fadeStartColor);
            long fadeEndColor = DayVisibilityPalette.mapColor(palette, ColorKt.Color(180, 180, 180, 0));
            colorArr[1] = DrawJvmBridge.boxColor(fadeEndColor);
            Brush fadeGradient = DrawJvmBridge.verticalGradient(CollectionsKt.listOf(colorArr), bottom, fadeTop);
            long fadeTopLeft = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(fadeTop) & 0xffffffffL;
            long fadeWidthBits = Float.floatToRawIntBits(right - left);
            // The size long puts the width in the high bits and the fade height in the low bits,
            // matching the packing of the top-left offset.
            long fadeSize = Float.floatToRawIntBits(bottom - fadeTop) & 0xffffffffL | fadeWidthBits << 32;
            DrawJvmBridge.drawRect(canvas, fadeGradient, fadeTopLeft, fadeSize);
            // Grid lines sit at 30 and 60 degrees. y = bottom − altitude / 90 × barHeight, so 30
            // lands one third of the way up and 60 two thirds up.
            List altitudeLines = CollectionsKt.listOf(new Float[]{Float.valueOf(30.0F), Float.valueOf(60.0F)});
            long gridColor = DayVisibilityPalette.mapColor(palette, ColorKt.Color(255, 255, 255, 60));
            Paint paint = new Paint();
            paint.setColor(DayVisibilityPalette.mapColorToArgb(palette, ColorKt.Color(255, 255, 255, 100)));
            float scale = this.scale;
            paint.setTextSize(7.0F * scale);
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setAntiAlias(true);
            for (Number altitudeLine : (List<Number>) altitudeLines) {
                float altitude = altitudeLine.floatValue();
                float lineY = bottom - altitude / 90.0F * barHeight;
                long lineStart = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(lineY) & 0xffffffffL;
                long rightBits = Float.floatToRawIntBits(right);
                ComposeJvmBridge.drawLine(canvas, gridColor, lineStart, Float.floatToRawIntBits(lineY) & 0xffffffffL | rightBits << 32, 1.0F, 0, null, 0, 496);
                String altitudeLabel = GeneralHelpers.concatStrings(String.valueOf((int) altitude), "\u00b0");
                // Labels are right-aligned 2×scale inside the bar's right edge. Adding a third of
                // the text size to the baseline roughly centres the glyphs on the line.
                GraphicsHelpers.toAndroidCanvas(canvas).drawText(altitudeLabel, right - scale * 2.0F, paint.getTextSize() / 3.0F + lineY, paint);
            }
            // Maps an hour to an x position for ticks and labels, built from the same window
            // start, range, left edge and bar width used everywhere else.
            DayVisibilityCanvasXTime1 tickPosition = new DayVisibilityCanvasXTime1(startTime, timeRange, left, barWidth);
            Paint paint2 = new Paint();
            paint2.setColor(DayVisibilityPalette.mapColorToArgb(palette, ColorKt.Color(200, 200, 200, 255)));
            float hourTextSize = 9.0F * scale;
            paint2.setTextSize(hourTextSize);
            paint2.setTextAlign(Paint.Align.CENTER);
            paint2.setAntiAlias(true);
            int ordinal2 = mode.ordinal();
            boolean use12Hour = this.use12Hour;
            if (ordinal2 != 0) {
                if (ordinal2 != 1) {
                    ThrowHelper.throwNoWhenBranchMatched();
                    return null;
                }
                // Night ticks fall on each whole hour from the first one at or after sunset up to
                // the end hour. For 18.5..30.0 that is 19 through 30, twelve ticks, all drawn at
                // the long length of 6×scale.
                double hour = Math.ceil(startTime);
                List hourBuilder = CollectionsKt.createListBuilder();
                for (; hour <= endTime; hour += 1.0) {
                    hourBuilder.add(Double.valueOf(hour));
                }
                List hours = CollectionsKt.build(hourBuilder);
                for (Number tickHour : (List<Number>) hours) {
                    float tickX = ((Number) tickPosition.invoke(tickHour.doubleValue())).floatValue();
                    float tickLength = scale * 3.0F * 2.0F;
                    long tickColor = DayVisibilityPalette.mapColor(palette, ColorKt.Color(200, 200, 200, 255));
                    long tickTop = (long) Float.floatToRawIntBits(tickX) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
                    long tickXBits = Float.floatToRawIntBits(tickX);
                    // Each tick is drawn twice, hanging down from the top edge and rising from the
                    // bottom edge, leaving the middle of the bar clear.
                    ComposeJvmBridge.drawLine(canvas, tickColor, tickTop, Float.floatToRawIntBits(top + tickLength) & 0xffffffffL | tickXBits << 32, 1.0F, 0, null, 0, 496);
                    ComposeJvmBridge.drawLine(canvas, DayVisibilityPalette.mapColor(palette, ColorKt.Color(200, 200, 200, 255)), (long) Float.floatToRawIntBits(tickX) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL, (long) Float.floatToRawIntBits(tickX) << 32 | Float.floatToRawIntBits(bottom - tickLength) & 0xffffffffL, 1.0F, 0, null, 0, 496);
                }
                Iterator iterator = hours.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int nextIndex = index + 1;
                    // Index counting guards against int overflow. The index is needed to tell the
                    // first and last labels apart.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    double labelHour = ((Number) next).doubleValue();
                    float labelX = ((Number) tickPosition.invoke(labelHour)).floatValue();
                    String hourLabel = DayVisibilityCanvasKt.formatHourLabel((int) labelHour, use12Hour);
                    // The first label is left-aligned and the last right-aligned so the end labels
                    // do not hang past the bar edges. Labels in between are centred on their tick.
                    paint2.setTextAlign(index == 0 ? Paint.Align.LEFT : index == hours.size() - 1 ? Paint.Align.RIGHT : Paint.Align.CENTER);
                    // Hour labels are drawn above the bar, with the baseline a quarter of the text
                    // size above the top edge.
                    AndroidCanvas_androidKt.getNativeCanvas(canvas.getDrawContext().getCanvas()).drawText(hourLabel, labelX, top - paint2.getTextSize() / 4.0F, paint2);
                    index = nextIndex;
                }
            } else {
                // Ordinal 0 draws ticks for hours 13 to 35, with none on the bar ends at 12 and
                // 36.
                for (int hour = 13; hour < 36; hour++) {
                    float tickX = ((Number) tickPosition.invoke((double) hour)).floatValue();
                    // Every sixth hour (18, 24 and 30) gets a tick of double length, 6×scale. The
                    // others are 3×scale.
                    float tickLength = hour % 6 == 0 ? scale * 3.0F * 2.0F : scale * 3.0F;
                    long tickColor = DayVisibilityPalette.mapColor(palette, ColorKt.Color(200, 200, 200, 255));
                    long tickTop = (long) Float.floatToRawIntBits(tickX) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
                    long tickXBits = Float.floatToRawIntBits(tickX);
                    ComposeJvmBridge.drawLine(canvas, tickColor, tickTop, Float.floatToRawIntBits(top + tickLength) & 0xffffffffL | tickXBits << 32, 1.0F, 0, null, 0, 496);
                    ComposeJvmBridge.drawLine(canvas, DayVisibilityPalette.mapColor(palette, ColorKt.Color(200, 200, 200, 255)), (long) Float.floatToRawIntBits(tickX) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL, (long) Float.floatToRawIntBits(tickX) << 32 | Float.floatToRawIntBits(bottom - tickLength) & 0xffffffffL, 1.0F, 0, null, 0, 496);
                }
                // The last element of the step-6 progression from 12 to 36 is 36. Labels therefore
                // go at 12, 18, 24, 30 and 36, with the integer hour passed to the formatter as
                // is.
                int lastLabelHour = ProgressionUtilKt.getProgressionLastElement(12, 36, 6);
                if (12 <= lastLabelHour) {
                    int hour = 12;
                    while (true) {
                        float labelX = ((Number) tickPosition.invoke((double) hour)).floatValue();
                        String hourLabel = DayVisibilityCanvasKt.formatHourLabel(hour, use12Hour);
                        // Hour 12 sits on the left edge and is left-aligned, 36 sits on the right
                        // edge and is right-aligned, and the rest are centred.
                        paint2.setTextAlign(hour != 12 ? hour != 36 ? Paint.Align.CENTER : Paint.Align.RIGHT : Paint.Align.LEFT);
                        AndroidCanvas_androidKt.getNativeCanvas(canvas.getDrawContext().getCanvas()).drawText(hourLabel, labelX, top - paint2.getTextSize() / 4.0F, paint2);
                        if (hour == lastLabelHour) {
                            break;
                        }
                        hour += 6;
                    }
                }
            }
            boolean showAltitude = this.showAltitude;
            // The horizon profile is taken at the object's azimuths and drawn both as a filled
            // area and as an outline. Each sample uses the object position with the same index, so
            // objectPositions must have at least as many entries as horizonAltitudes.
            if (showAltitude && hasLocalHorizon && hasLocalHorizon) {
                float[] horizonAltitudes = visibilityBarData.getHorizonAtObjectAzimuths();
                if (horizonAltitudes.length != 0) {
                    Path horizonFill = AndroidPath_androidKt.Path();
                    Path horizonLine = AndroidPath_androidKt.Path();
                    int length = horizonAltitudes.length;
                    Float lastX = null;
                    Float firstX = null;
                    for (int i = 0; i < length; i++) {
                        int ordinal3 = mode.ordinal();
                        float position;
                        if (ordinal3 != 0) {
                            if (ordinal3 != 1) {
                                ThrowHelper.throwNoWhenBranchMatched();
                                return null;
                            }
                            // In night mode, samples outside the window are skipped, so the paths
                            // start at the first sample inside it.
                            double fraction = (objectPositions[i] * 24.0 + 12.0 - startTime) / timeRange;
                            if (fraction < 0.0 || fraction > 1.0) {
                                continue;
                            }
                            position = (float) fraction;
                        } else {
                            position = objectPositions[i];
                        }
                        float pointX = position * barWidth + left;
                        // Horizon altitudes are treated as fractions of the bar height: 0 lies on
                        // the bottom edge and 1 on the top edge.
                        float pointY = bottom - horizonAltitudes[i] * barHeight;
                        // The first visible sample starts both paths. The fill path begins on the
                        // bottom edge so that it later encloses the area under the profile.
                        if (firstX == null) {
                            firstX = pointX;
                            horizonFill.moveTo(pointX, bottom);
                            horizonFill.lineTo(pointX, pointY);
                            horizonLine.moveTo(pointX, pointY);
                        } else {
                            horizonFill.lineTo(pointX, pointY);
                            horizonLine.lineTo(pointX, pointY);
                        }
                        lastX = pointX;
                    }
                    // Drawing only happens once at least one sample was visible. The fill is
                    // closed by dropping from the last x back to the bottom, while the outline
                    // stays an open stroke.
                    if (lastX != null && firstX != null) {
                        horizonFill.lineTo(lastX, bottom);
                        horizonFill.close();
                        DrawJvmBridge.drawPath(canvas, horizonFill, DayVisibilityPalette.mapColor(palette, ColorKt.Color(1353756848)), 0.0F, null, 60);
                        DrawJvmBridge.drawPath(canvas, horizonLine, DayVisibilityPalette.mapColor(palette, ColorKt.Color(-3618616)), 0.0F, DrawJvmBridge.stroke(2.0F, null), 52);
                    }
                }
            }
            // The object's track is drawn as one short line per pair of neighbouring samples. A
            // segment appears only when both ends are above zero altitude and the first sample's
            // magnitude is below 99, so the track breaks wherever the object is down.
            int segmentCount = objectAltitudes.length - 1;
            for (int i = 0; i < segmentCount; i++) {
                if (objectAltitudes[i] > 0.0F) {
                    int next = i + 1;
                    if (objectAltitudes[next] > 0.0F && objectMagnitudes[i] < 99.0F) {
                        int ordinal3 = mode.ordinal();
                        Pair segment;
                        if (ordinal3 != 0) {
                            if (ordinal3 != 1) {
                                ThrowHelper.throwNoWhenBranchMatched();
                                return null;
                            }
                            double startHour = objectPositions[i] * 24.0 + 12.0;
                            double endHour = objectPositions[next] * 24.0 + 12.0;
                            double startFraction = (startHour - startTime) / timeRange;
                            double endFraction = (endHour - startTime) / timeRange;
                            // In night mode, a segment with both ends on the same outside side of
                            // the window is skipped. A segment crossing an edge is clamped, so
                            // start −0.1 and end 0.05 become 0..0.05 and the segment is drawn from
                            // the left edge.
                            if (startFraction < 0.0 && endFraction < 0.0 || startFraction > 1.0 && endFraction > 1.0) {
                                continue;
                            }
                            double clampedStart = RangesKt.coerceIn(startFraction, 0.0, 1.0);
                            double clampedEnd = RangesKt.coerceIn(endFraction, 0.0, 1.0);
                            segment = new Pair<>((float) clampedStart * barWidth + left, (float) clampedEnd * barWidth + left);
                        } else {
                            segment = new Pair<>(objectPositions[i] * barWidth + left, objectPositions[next] * barWidth + left);
                        }
                        float startX = ((Number) segment.getFirst()).floatValue();
                        float endX = ((Number) segment.getSecond()).floatValue();
                        // The colour follows the mean altitude of the two ends, with each channel
                        // clamped to 0..255 and alpha fixed at 220. A mean of 0.5 gives red 227,
                        // green 197 and blue 50.
                        float meanAltitude = (objectAltitudes[i] + objectAltitudes[next]) / 2.0F;
                        long segmentColor = DayVisibilityPalette.mapColor(palette, ColorKt.Color(RangesKt.coerceIn((int) (55.0F * meanAltitude + 200.0F), 0, 255), RangesKt.coerceIn((int) (115.0F * meanAltitude + 140.0F), 0, 255), RangesKt.coerceIn((int) (100.0F * meanAltitude + 0.0F), 0, 255), 220));
                        float startY = bottom - objectAltitudes[i] * barHeight;
                        int startXBits = Float.floatToRawIntBits(startX);
                        int startYBits = Float.floatToRawIntBits(startY);
                        float endY = bottom - objectAltitudes[next] * barHeight;
                        long endXBits = Float.floatToRawIntBits(endX);
                        int endYBits = Float.floatToRawIntBits(endY);
                        // Segments use a round cap and a width of 4, so consecutive pieces join
                        // without visible gaps.
                        ComposeJvmBridge.drawLine(canvas, segmentColor, startYBits & 0xffffffffL | (long) startXBits << 32, endYBits & 0xffffffffL | endXBits << 32, 4.0F, 1 /* StrokeCap.Round */, null, 0, 480);
                    }
                }
            }
            if (this.showSegments) {
                float[] moonAltitudes = visibilityBarData.getMoonAltitudes();
                float[] moonPositions = visibilityBarData.getMoonPositions();
                float moonStrokeWidth = scale * 2.0F;
                // The moon row is a fixed horizontal line one stroke width below the bar top. Only
                // its x extent changes, from a span's first up sample to its last. moonPositions
                // must be at least as long as moonAltitudes.
                float moonY = top + moonStrokeWidth;
                int length = moonAltitudes.length;
                Float segmentStart = null;
                for (int i = 0; i < length; i++) {
                    boolean moonUp = moonAltitudes[i] > 0.0F;
                    int ordinal3 = mode.ordinal();
                    // A break out of this labelled block falls through to the reset of
                    // segmentStart below. A continue skips that reset and keeps the open span.
                    drawSegment: {
                        float moonX;
                        if (ordinal3 != 0) {
                            if (ordinal3 != 1) {
                                ThrowHelper.throwNoWhenBranchMatched();
                                return null;
                            }
                            double fraction = (moonPositions[i] * 24.0 + 12.0 - startTime) / timeRange;
                            if (fraction < 0.0 || fraction > 1.0) {
                                // Leaving the visible range closes an open segment at the bar edge
                                if (segmentStart != null && moonUp) {
                                    long moonColor = DayVisibilityPalette.mapColor(palette, ColorKt.Color(150, 150, 150, 200));
                                    long lineStart = (long) Float.floatToRawIntBits(segmentStart) << 32 | Float.floatToRawIntBits(moonY) & 0xffffffffL;
                                    // The open span is ended at the left edge when the sample lies
                                    // before the window, and at the right edge when it lies after
                                    // it.
                                    long edgeXBits = Float.floatToRawIntBits(fraction < 0.0 ? left : right);
                                    int moonYBits = Float.floatToRawIntBits(moonY);
                                    ComposeJvmBridge.drawLine(canvas, moonColor, lineStart, moonYBits & 0xffffffffL | edgeXBits << 32, moonStrokeWidth, 1 /* StrokeCap.Round */, null, 0, 480);
                                    break drawSegment;
                                }
                                continue;
                            }
                            moonX = (float) fraction * barWidth + left;
                        } else {
                            moonX = moonPositions[i] * barWidth + left;
                        }
                        // While the moon is up, the span's start is remembered, and drawing waits
                        // until the next sample is at or below zero altitude or the array ends.
                        // When the moon is down, control falls through to the reset with nothing
                        // drawn.
                        if (moonUp) {
                            if (segmentStart == null) {
                                segmentStart = moonX;
                            }
                            if (i != moonAltitudes.length - 1 && !(moonAltitudes[i + 1] <= 0.0F)) {
                                continue;
                            }
                            long moonColor = DayVisibilityPalette.mapColor(palette, ColorKt.Color(150, 150, 150, 200));
                            long lineStart = (long) Float.floatToRawIntBits(segmentStart) << 32 | Float.floatToRawIntBits(moonY) & 0xffffffffL;
                            long lineEnd = (long) Float.floatToRawIntBits(moonX) << 32 | Float.floatToRawIntBits(moonY) & 0xffffffffL;
                            ComposeJvmBridge.drawLine(canvas, moonColor, lineStart, lineEnd, moonStrokeWidth, 1 /* StrokeCap.Round */, null, 0, 480);
                        }
                    }
                    segmentStart = null;
                }
            }
            // Maps event times to x positions for the rise, transit and set labels, built from the
            // same window values.
            DayVisibilityCanvasXTime2 eventPosition = new DayVisibilityCanvasXTime2(startTime, timeRange, left, barWidth);
            Paint paint3 = new Paint();
            long white = ColorKt.Color(255, 255, 255, 255);
            paint3.setColor(DayVisibilityPalette.mapColorToArgb(palette, white));
            float eventTextSize = scale * 10.0F;
            paint3.setTextSize(eventTextSize);
            Paint.Align align = Paint.Align.CENTER;
            paint3.setTextAlign(align);
            paint3.setAntiAlias(true);
            // Direction text uses a grey paint at the event text size, and the local rise and set
            // texts use a white paint at the smaller hour text size.
            Paint paint4 = new Paint();
            paint4.setColor(DayVisibilityPalette.mapColorToArgb(palette, ColorKt.Color(200, 200, 200, 255)));
            paint4.setTextSize(eventTextSize);
            paint4.setTextAlign(align);
            paint4.setAntiAlias(true);
            Paint paint5 = new Paint();
            paint5.setColor(DayVisibilityPalette.mapColorToArgb(palette, white));
            paint5.setTextSize(hourTextSize);
            paint5.setTextAlign(align);
            paint5.setAntiAlias(true);
            String textLocalSetObject = visibilityBarData.getTextLocalSetObject();
            RiseSetEvent eventLocalSet = visibilityBarData.getEventLocalSet();
            RiseSetEvent eventSetObject = visibilityBarData.getEventSetObject();
            RiseSetEvent eventTransitObject = visibilityBarData.getEventTransitObject();
            String textLocalRiseObject = visibilityBarData.getTextLocalRiseObject();
            RiseSetEvent eventLocalRise = visibilityBarData.getEventLocalRise();
            // Rise and set each draw two texts. The event text sits one text size below the bar
            // bottom, and the direction text is centred vertically in the bar.
            if (eventRiseObject.isValid()) {
                float riseX = ((Number) eventPosition.invoke(eventRiseObject.time)).floatValue();
                GraphicsHelpers.toAndroidCanvas(canvas).drawText(visibilityBarData.getTextRiseObject(), riseX, paint3.getTextSize() + bottom, paint3);
                GraphicsHelpers.toAndroidCanvas(canvas).drawText(visibilityBarData.getTextRiseDirection(), riseX, paint4.getTextSize() / 2.0F + (barHeight / 2.0F + top), paint4);
                // The local-horizon rise text is drawn only when altitude display is on, a local
                // horizon exists, the event is present and the text is non-empty. It sits one
                // further line below the event text.
                if (showAltitude && hasLocalHorizon && eventLocalRise != null && textLocalRiseObject.length() > 0) {
                    float localRiseX = ((Number) eventPosition.invoke(eventLocalRise.time)).floatValue();
                    Canvas nativeCanvas = GraphicsHelpers.toAndroidCanvas(canvas);
                    float belowEventText = paint3.getTextSize() + bottom;
                    nativeCanvas.drawText(textLocalRiseObject, localRiseX, paint5.getTextSize() + belowEventText, paint5);
                }
            }
            if (eventTransitObject.isValid()) {
                float transitX = ((Number) eventPosition.invoke(eventTransitObject.time)).floatValue();
                float maxAltitude = visibilityBarData.getMaxAltitude();
                float transitY;
                // The transit label's height depends on the peak altitude. Above 0.25 and below
                // 0.5 it sits one text size below the top. From 0.5 up to just below 0.75 it sits
                // a quarter text size above the bottom. Anything else puts it at mid-bar, so a
                // peak of 0.6 puts it near the bottom.
                if (maxAltitude > 0.25F && maxAltitude < 0.5F) {
                    transitY = paint3.getTextSize() + top;
                } else if (maxAltitude >= 0.5F && maxAltitude < 0.75F) {
                    transitY = bottom - paint3.getTextSize() / 4.0F;
                } else {
                    float barMiddle = barHeight / 2.0F + top;
                    transitY = paint3.getTextSize() / 2.0F + barMiddle;
                }
                GraphicsHelpers.toAndroidCanvas(canvas).drawText(visibilityBarData.getTextTransitObject(), transitX, transitY, paint3);
            }
            // Set labels follow the same layout as the rise labels, at the set event's x position.
            if (eventSetObject.isValid()) {
                float setX = ((Number) eventPosition.invoke(eventSetObject.time)).floatValue();
                GraphicsHelpers.toAndroidCanvas(canvas).drawText(visibilityBarData.getTextSetObject(), setX, paint3.getTextSize() + bottom, paint3);
                GraphicsHelpers.toAndroidCanvas(canvas).drawText(visibilityBarData.getTextSetDirection(), setX, paint4.getTextSize() / 2.0F + (barHeight / 2.0F + top), paint4);
                if (showAltitude && hasLocalHorizon && eventLocalSet != null && textLocalSetObject.length() > 0) {
                    float localSetX = ((Number) eventPosition.invoke(eventLocalSet.time)).floatValue();
                    Canvas nativeCanvas = GraphicsHelpers.toAndroidCanvas(canvas);
                    float belowEventText = paint3.getTextSize() + bottom;
                    nativeCanvas.drawText(textLocalSetObject, localSetX, paint5.getTextSize() + belowEventText, paint5);
                }
            }
            DayVisibilityCanvasXTime3 markerPosition = new DayVisibilityCanvasXTime3(startTime, timeRange, left, barWidth);
            double currentTime = this.currentTime;
            // Hours before noon are moved by 24 into the 12..36 frame. For example, 2.5 becomes
            // 26.5, so dayFraction is (26.5 − 12) / 24 ≈ 0.604, the same fraction scale as
            // objectPositions.
            double shiftedTime = currentTime < 12.0 ? currentTime + 24.0 : currentTime;
            int ordinal3 = mode.ordinal();
            // Both modes share the marker logic. Only an unknown mode stops here.
            if (ordinal3 != 0 && ordinal3 != 1) {
                ThrowHelper.throwNoWhenBranchMatched();
                return null;
            }
            double dayFraction = (shiftedTime - 12.0) / 24.0;
            if (objectAltitudes.length != 0 && objectPositions.length != 0) {
                int lastIndex = objectPositions.length - 1;
                // Finds the first pair of neighbouring samples whose positions bracket dayFraction
                // and computes the local fraction t = (dayFraction − p[i]) / (p[i+1] − p[i]). The
                // altitude is then derived from t and the two altitudes.
                for (int i = 0; i < lastIndex; i++) {
                    float position = objectPositions[i];
                    double positionValue = position;
                    if (dayFraction >= positionValue) {
                        int next = i + 1;
                        float nextPosition = objectPositions[next];
                        if (dayFraction <= nextPosition) {
                            float altitude = objectAltitudes[i];
                            float interpolated = CommonHelpers.scaleOffset(objectAltitudes[next], altitude, (float) ((dayFraction - positionValue) / (nextPosition - position)), altitude);
                            Float interpolatedValue = interpolated;
                            // The marker is only set when the derived altitude is above zero and
                            // the sample's magnitude is below 99. Either way the search stops at
                            // the first bracketing pair.
                            if (!(interpolated <= 0.0F) && !(objectMagnitudes[i] >= 99.0F)) {
                                currentAltitude = interpolatedValue;
                            }
                            break;
                        }
                    }
                }
                if (currentAltitude != null) {
                    float markerX = ((Number) markerPosition.invoke(currentTime)).floatValue();
                    float markerY = bottom - currentAltitude * barHeight;
                    long glowColor = DayVisibilityPalette.mapColor(palette, ColorKt.Color(255, 255, 0, 80));
                    long markerCenter = (long) Float.floatToRawIntBits(markerX) << 32 | Float.floatToRawIntBits(markerY) & 0xffffffffL;
                    // Four concentric circles are drawn, yellow at 8, 5 and 3 × scale with rising
                    // alpha and white at 1.5 × scale, so the marker reads as a glowing dot.
                    ComposeJvmBridge.drawCircle(canvas, glowColor, 8.0F * scale, markerCenter, null, 0, 120);
                    ComposeJvmBridge.drawCircle(canvas, DayVisibilityPalette.mapColor(palette, ColorKt.Color(255, 255, 0, 150)), scale * 5.0F, (long) Float.floatToRawIntBits(markerX) << 32 | Float.floatToRawIntBits(markerY) & 0xffffffffL, null, 0, 120);
                    ComposeJvmBridge.drawCircle(canvas, DayVisibilityPalette.mapColor(palette, ColorKt.Color(255, 255, 0, 255)), scale * 3.0F, (long) Float.floatToRawIntBits(markerX) << 32 | Float.floatToRawIntBits(markerY) & 0xffffffffL, null, 0, 120);
                    ComposeJvmBridge.drawCircle(canvas, DayVisibilityPalette.mapColor(palette, white), 1.5F * scale, (long) Float.floatToRawIntBits(markerX) << 32 | Float.floatToRawIntBits(markerY) & 0xffffffffL, null, 0, 120);
                }
            }
            // The red "now" line spans the full bar height at the current time's x position.
            float nowX = ((Number) new DayVisibilityCanvasXTime4(startTime, timeRange, left, barWidth).invoke(currentTime)).floatValue();
            float arrowSize = scale * 3.0F;
            long nowColor = DayVisibilityPalette.mapColor(palette, ColorKt.Color(255, 40, 40, 255));
            long nowTop = (long) Float.floatToRawIntBits(nowX) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
            ComposeJvmBridge.drawLine(canvas, nowColor, nowTop, (long) Float.floatToRawIntBits(nowX) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL, 1.0F, 0, null, 0, 496);
            // Each triangle has its apex on the bar edge and its base arrowSize outside the bar,
            // 2×arrowSize wide. The top one points down into the bar and the bottom one points up
            // into it.
            Path topArrow = AndroidPath_androidKt.Path();
            topArrow.moveTo(nowX, top);
            float arrowLeft = nowX - arrowSize;
            float aboveTop = top - arrowSize;
            topArrow.lineTo(arrowLeft, aboveTop);
            float arrowRight = nowX + arrowSize;
            topArrow.lineTo(arrowRight, aboveTop);
            topArrow.close();
            DrawJvmBridge.drawPath(canvas, topArrow, DayVisibilityPalette.mapColor(palette, ColorKt.Color(255, 40, 40, 255)), 0.0F, null, 60);
            Path bottomArrow = AndroidPath_androidKt.Path();
            bottomArrow.moveTo(nowX, bottom);
            float belowBottom = bottom + arrowSize;
            bottomArrow.lineTo(arrowLeft, belowBottom);
            bottomArrow.lineTo(arrowRight, belowBottom);
            bottomArrow.close();
            DrawJvmBridge.drawPath(canvas, bottomArrow, DayVisibilityPalette.mapColor(palette, ColorKt.Color(255, 40, 40, 255)), 0.0F, null, 60);
            Float selectedTime = this.selectedTime;
            // The selection overlay is drawn last so it sits above every other layer. It receives
            // the same geometry and window values so its positions line up with the chart.
            if (selectedTime != null) {
                DayVisibilityCanvasKt.drawVisibilityOverlay(canvas, visibilityBarData, selectedTime, left, top, bottom, barWidth, barHeight, scale, startTime, timeRange, showAltitude, this.selectedLabel, use12Hour, palette);
            }
        }
        return unit;
    }
}

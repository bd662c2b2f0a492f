/*
 * Paints a scrollbar behind a table: a full-height rounded track and a rounded thumb. The thumb's
 * height follows the metrics' size ratio and its top follows the scroll percentage. Sizes come
 * from AstronomicalObjectTableKt constants passed through scope.S1, and both colors are fixed at
 * construction.
 */
package com.sollazo.designsystem.component;

import androidx.compose.ui.geometry.CornerRadius;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.StringBuilderUtils;

public final class TableScrollbarDraw implements Function1 {
    public final TableScrollbarMetrics $metrics;
    public final long $trackColor;
    public final long $thumbColor;

    public TableScrollbarDraw(final TableScrollbarMetrics $metrics, final long $trackColor, final long $thumbColor) {
        this.$metrics = $metrics;
        this.$trackColor = $trackColor;
        this.$thumbColor = $thumbColor;
    }

    @Override
    public final Object invoke(final Object $this$drawBehind) {
        final DrawScope scope = (DrawScope) $this$drawBehind;
        final float trackWidth = AstronomicalObjectTableKt.expandedGutter;
        final float height = Float.intBitsToFloat((int) (scope.m() & 4294967295L));
        final float trackThickness = scope.S1(AstronomicalObjectTableKt.tableGap);
        final float thumbWidth = scope.S1(AstronomicalObjectTableKt.minColumnWidth);
        final float rightPadding = scope.S1(AstronomicalObjectTableKt.indicatorEndInset);
        final TableScrollbarMetrics $metrics = this.$metrics;
        // Thumb height is the ratio times the height, raised to the minimum and then capped at the
        // full height. The cap runs last, so when the minimum exceeds the height, the height wins.
        // Example: ratio 0.2 and height 500 give 100.
        float thumbHeight = $metrics.thumbSizeRatio * height;
        final float minThumbHeight = scope.S1(AstronomicalObjectTableKt.scrollbarTopPadding);
        if (thumbHeight < minThumbHeight) {
            thumbHeight = minThumbHeight;
        }
        if (thumbHeight > height) {
            thumbHeight = height;
        }
        // The space left beside the thumb is scaled by the scroll percentage, so 0 puts the thumb
        // at the top and 1 puts it flush with the bottom. With height 500, a thumb of 100 and a
        // percentage of 0.5, the top is 200.
        float thumbTop = (height - thumbHeight) * $metrics.scrollPercentage;
        final float trackX = StringBuilderUtils.intBitsAsFloatMinus(rightPadding, trackThickness, (int) (scope.m() >> 32));
        float thumbX = StringBuilderUtils.intBitsAsFloatMinus(rightPadding, thumbWidth, (int) (scope.m() >> 32));
        final Offset.Companion offsetCompanion = Offset.b;
        final Size.Companion sizeCompanion = Size.b;
        final Dp.Companion dpCompanion = Dp.o;
        final float trackCorner = scope.S1(4.0f);
        final CornerRadius.Companion cornerRadiusCompanion = CornerRadius.a;
        // Each point, size and corner value is packed as two floats' raw bits, the first in the
        // high 32 bits and the second in the low 32 bits. The track starts at y 0 and spans the
        // whole height.
        DrawScope.Q0(scope, this.$trackColor, (long) Float.floatToRawIntBits(trackX) << 32 | Float.floatToRawIntBits(0.0f) & 4294967295L, (long) Float.floatToRawIntBits(trackThickness) << 32 | Float.floatToRawIntBits(height) & 4294967295L, (long) Float.floatToRawIntBits(trackCorner) << 32 | Float.floatToRawIntBits(trackCorner) & 4294967295L, null, 240);
        final float thumbCorner = scope.S1(4.0f);
        DrawScope.Q0(scope, this.$thumbColor, (long) Float.floatToRawIntBits(thumbX) << 32 | Float.floatToRawIntBits(thumbTop) & 4294967295L, (long) Float.floatToRawIntBits(thumbWidth) << 32 | Float.floatToRawIntBits(thumbHeight) & 4294967295L, (long) Float.floatToRawIntBits(thumbCorner) << 32 | Float.floatToRawIntBits(thumbCorner) & 4294967295L, null, 240);
        return Unit.a;
    }
}

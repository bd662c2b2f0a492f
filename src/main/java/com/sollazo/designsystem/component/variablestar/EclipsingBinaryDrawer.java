/*
 * Draws an eclipsing binary diagram on a canvas. It draws an orbit ellipse scaled to fit, places
 * the two stars from their screen coordinates and orders them by depth, then adds a center dot, a
 * short tick near the orbit, A and B labels under the stars and an observer caption at the bottom.
 * All geometry derives from the canvas size and the params. drawOrbitOutline is called with true
 * before the back star and with false after it, and the front star is drawn last.
 */
package com.sollazo.designsystem.component.variablestar;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextPainterKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class EclipsingBinaryDrawer implements Function1 {
    public final StarPosition $primaryStar;
    public final StarPosition $secondaryStar;
    public final EclipsingBinaryParams $params;
    public final TextMeasurer $textMeasurer;

    public EclipsingBinaryDrawer(final StarPosition $primaryStar, final StarPosition $secondaryStar, final EclipsingBinaryParams $params, final TextMeasurer $textMeasurer) {
        this.$primaryStar = $primaryStar;
        this.$secondaryStar = $secondaryStar;
        this.$params = $params;
        this.$textMeasurer = $textMeasurer;
    }

    @Override
    public final Object invoke(final Object $this$Canvas) {
        final DrawScope $this$Canvas2 = (DrawScope) $this$Canvas;
        final Lazy lazyDefault = EclipsingBinaryDiagramKt.lazyDefault;
        $this$Canvas2.getClass();
        // w comes from the high 32 bits of m() and h from the low 32 bits, each reinterpreted as
        // float bits.
        final float w = Float.intBitsToFloat((int) ($this$Canvas2.m() >> 32));
        final float h = Float.intBitsToFloat((int) ($this$Canvas2.m() & 4294967295L));
        final float cx = w / 2.0f;
        // maxR is the smaller of 43% of the width and 46% of the height less 16. Example: a 400 by
        // 216 canvas gives min(172, 92) = 92.
        final float maxR = Math.min(w * 0.43f, (h - 16.0f) * 0.46f);
        // d is the separation divided by one plus the mass ratio, and scale maps radiusRatio plus
        // d onto maxR. Example: separation 2, mass ratio 1 and radius ratio 0.3 give d = 1 and
        // scale = 92 / 1.3 ≈ 70.8.
        final float d = this.$params.separationRatio / (this.$params.massRatio + 1.0f);
        final float scale = maxR / (this.$params.radiusRatio + d);
        // Inclination is converted from degrees to radians. The ellipse's y radius is its x radius
        // times the cosine, so 90 degrees flattens the orbit to a line and 0 gives a circle.
        // Example: at 60 degrees an x radius of 70.8 gives 35.4.
        final float angRad = (float) (this.$params.inclination * 3.141592653589793 / 180.0);
        final float ellipseRx = d * scale;
        final float ellipseRy = ellipseRx * (float) Math.cos((double) angRad);
        // The center sits 8 above the canvas middle, so a height of 216 puts cy at 100.
        final float cy = h / 2.0f - 8.0f;
        // Offsets are packed as x in the high 32 bits and y in the low 32 bits
        final StarPosition primaryStar = this.$primaryStar;
        final float primaryX = cx + primaryStar.screenX * scale;
        // screenY is subtracted because canvas y grows downward, so a positive screenY places the
        // star higher.
        final float primaryY = cy - primaryStar.screenY * scale;
        final long primaryOffset = (long) Float.floatToRawIntBits(primaryX) << 32 | Float.floatToRawIntBits(primaryY) & 4294967295L;
        final Offset.Companion offsetCompanion = Offset.b;
        final StarPosition secondaryStar = this.$secondaryStar;
        final float secondaryX = cx + secondaryStar.screenX * scale;
        final float secondaryY = cy - secondaryStar.screenY * scale;
        final long secondaryOffset = (long) Float.floatToRawIntBits(secondaryX) << 32 | Float.floatToRawIntBits(secondaryY) & 4294967295L;
        final float primaryRScaled = primaryStar.normalizedRadius * scale;
        final float maxRPx = maxR * 0.4f;
        // Each scaled radius goes through RangesKt.e with a lower value of 8 for the primary or 6
        // for the secondary, and an upper value of 40% of maxR (36.8 when maxR is 92).
        final float primaryRPx = RangesKt.e(primaryRScaled, 8.0f, maxRPx);
        final float secondaryRPx = RangesKt.e(secondaryStar.normalizedRadius * scale, 6.0f, maxRPx);
        final long secondaryGlow = Color.c(Color.f, 0.3f, 0.0f, 0.0f, 0.0f, 14);
        final long secondaryColor = StarRenderingKt.lerpStarColor(this.$params.temperatureRatio);
        // Equal depths count as primary in front, so the primary is then drawn last.
        final boolean primaryInFront = primaryStar.depth >= secondaryStar.depth;
        // The star behind is drawn first and dimmed, the one in front is drawn over it
        EclipsingBinaryDiagramKt.drawOrbitOutline($this$Canvas2, cx, cy, ellipseRx, ellipseRy, true, secondaryGlow);
        if (primaryInFront) {
            StarRenderingKt.drawStar($this$Canvas2, secondaryOffset, secondaryRPx, secondaryColor, 0.82f);
        } else {
            // The back star gets 0.82 in the last argument and the front star gets 1.0. The
            // primary always uses hotColor, and the secondary uses lerpStarColor of the
            // temperature ratio.
            StarRenderingKt.drawStar($this$Canvas2, primaryOffset, primaryRPx, StarRenderingKt.hotColor, 0.82f);
        }
        EclipsingBinaryDiagramKt.drawOrbitOutline($this$Canvas2, cx, cy, ellipseRx, ellipseRy, false, secondaryGlow);
        if (primaryInFront) {
            StarRenderingKt.drawStar($this$Canvas2, primaryOffset, primaryRPx, StarRenderingKt.hotColor, 1.0f);
        } else {
            StarRenderingKt.drawStar($this$Canvas2, secondaryOffset, secondaryRPx, secondaryColor, 1.0f);
        }
        final DrawScope $this$drawCircle$iv = $this$Canvas2;
        final long color$iv = Color.c(Color.f, 0.28f, 0.0f, 0.0f, 0.0f, 14);
        final float radius$iv = 1.8f;
        DrawScope.I0($this$drawCircle$iv, color$iv, radius$iv, (long) Float.floatToRawIntBits(cx) << 32 | Float.floatToRawIntBits(cy) & 4294967295L, null, 0, 120);
        // The tick joins points on copies of the ellipse scaled to 74% and 84% of its radii, at
        // two fixed angles with sine on x and cosine on y, so it follows the ellipse's shape.
        final float tickStartX = cx + ellipseRx * 0.74f * (float) Math.sin(0.6632251143455505);
        final float tickStartY = cy + ellipseRy * 0.74f * (float) Math.cos(0.6632251143455505);
        final long start$iv = (long) Float.floatToRawIntBits(tickStartX) << 32 | Float.floatToRawIntBits(tickStartY) & 4294967295L;
        final float tickEndX = cx + ellipseRx * 0.84f * (float) Math.sin(0.8632251024246216);
        final float tickEndY = cy + ellipseRy * 0.84f * (float) Math.cos(0.8632251024246216);
        final long end$iv = (long) Float.floatToRawIntBits(tickEndX) << 32 | Float.floatToRawIntBits(tickEndY) & 4294967295L;
        DrawScope.A1($this$drawCircle$iv, Color.c(LightCurveChartKt.errorColor, 0.34f, 0.0f, 0.0f, 0.0f, 14), start$iv, end$iv, 1.0f, 0, null, 0, 496);
        final Object base$iv = TextStyle.d;
        final long color$iv2 = Color.c(Color.f, 0.7f, 0.0f, 0.0f, 0.0f, 14);
        final long fontSize$iv = TextUnitKt.d(10);
        TextAlign.b.getClass();
        final int textAlign$iv = TextAlign.e;
        final TextStyle aStyle = new TextStyle(color$iv2, fontSize$iv, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, textAlign$iv, 0, 0L, null, null, null, 0, 0, null, 16744444, null);
        final TextLayoutResult aLabel = TextMeasurer.a(this.$textMeasurer, "A", aStyle);
        final TextLayoutResult bLabel = TextMeasurer.a(this.$textMeasurer, "B", aStyle);
        // Each label's x is the star's x minus half the high 32-bit integer of its layout's c. Its
        // y is 4 beyond the star's clamped radius below the star's center.
        final float aLabelX = Float.intBitsToFloat((int) (primaryOffset >> 32)) - (int) (aLabel.c >> 32) / 2.0f;
        final float aLabelY = Float.intBitsToFloat((int) (primaryOffset & 4294967295L)) + primaryRPx + 4.0f;
        final long topLeft$iv = (long) Float.floatToRawIntBits(aLabelX) << 32 | Float.floatToRawIntBits(aLabelY) & 4294967295L;
        TextPainterKt.a($this$Canvas2, aLabel, topLeft$iv);
        final float bLabelX = Float.intBitsToFloat((int) (secondaryOffset >> 32)) - (int) (bLabel.c >> 32) / 2.0f;
        final float bLabelY = Float.intBitsToFloat((int) (secondaryOffset & 4294967295L)) + secondaryRPx + 4.0f;
        final long topLeft$iv2 = (long) Float.floatToRawIntBits(bLabelX) << 32 | Float.floatToRawIntBits(bLabelY) & 4294967295L;
        TextPainterKt.a($this$Canvas2, bLabel, topLeft$iv2);
        final long color$iv3 = Color.c(Color.f, 0.35f, 0.0f, 0.0f, 0.0f, 14);
        final long fontSize$iv2 = TextUnitKt.d(9);
        final TextStyle arrowStyle = new TextStyle(color$iv3, fontSize$iv2, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, textAlign$iv, 0, 0L, null, null, null, 0, 0, null, 16744444, null);
        final TextLayoutResult arrowLabel = TextMeasurer.a(this.$textMeasurer, "Observer ↓", arrowStyle);
        final long size = arrowLabel.c;
        final float arrowX = cx - (int) (size >> 32) / 2.0f;
        // The caption's x is cx minus half the high 32-bit integer of its c, and its y is h minus
        // the low 32-bit integer minus 2.
        final float arrowY = h - (int) (size & 4294967295L) - 2.0f;
        final long topLeft$iv3 = (long) Float.floatToRawIntBits(arrowX) << 32 | Float.floatToRawIntBits(arrowY) & 4294967295L;
        TextPainterKt.a($this$Canvas2, arrowLabel, topLeft$iv3);
        return Unit.a;
    }
}

/*
 * Builds a layered round diagram inside a DrawScope from two scale factors and a color given at
 * construction. invoke decodes the two floats packed in the value drawScope.m() returns, and
 * derives from them a center and three clamped radii. It then makes a fixed sequence of I0 calls
 * that all share that center, followed by a loop of A1 calls that lay out four vertical and four
 * horizontal grid lines over a square. The instance holds no mutable state, so the same inputs and
 * scope give the same sequence of calls on every run.
 */
package com.sollazo.feature.equipment.presentation;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.AndroidPathEffect_androidKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class AstroDiagramDrawer implements Function1
{
    /**
     * Scales fovOffset to produce totalFov, the innermost radius; see its clamp below.
     */
    public final double ringOffset;
    /**
     * Scales fovOffset to produce primaryMirrorRadius.
     */
    public final double ringScale;
    /**
     * Packed Compose color used for the primaryMirrorRadius pair of calls and for every grid line.
     */
    public final long ringColor;
    
    /**
     * Parameter order puts ringScale before ringOffset, the reverse of the field order; both are
     * doubles, so swapping them still compiles.
     */
    public AstroDiagramDrawer(final double ringScale, final double ringOffset, final long ringColor) {
        this.ringScale = ringScale;
        this.ringOffset = ringOffset;
        this.ringColor = ringColor;
    }
    
    @Override
    public final Object invoke(final Object p0) {
        final DrawScope drawScope = (DrawScope)p0;
        final AstroCalculatorColorPalette palette = AstroCalculatorsScreenKt.colorPalette;
        // Both halves of m()'s value are read with the same float-bits packing used for offsets
        // below; a packed 400 and 300 gives a center of (200, 150).
        final float centerX = Float.intBitsToFloat((int)(drawScope.m() >> 32)) / 2.0f;
        final float centerY = Float.intBitsToFloat((int)(drawScope.m() & 0xFFFFFFFFL)) / 2.0f;
        // Half the smaller of the two floats, so 150 in that example, which keeps the diagram
        // within the shorter side.
        final float radius = Math.min(Float.intBitsToFloat((int)(drawScope.m() >> 32)),
                Float.intBitsToFloat((int)(drawScope.m() & 0xFFFFFFFFL))) / 2.0f;
        final Dp.Companion dpCompanion = Dp.Companion;
        // If S1(16.0f) yields 32, this is 118. No floor is applied, so if it comes out negative,
        // each lower bound in the coerceIn calls below exceeds its upper bound and Kotlin's
        // coerceIn throws IllegalArgumentException.
        final float fovApertureRadius = radius - drawScope.S1(16.0f);
        // This is the unit that both ring factors multiply; 118 / 2.5 gives 47.2.
        final double fovOffset = fovApertureRadius / 2.5;
        // Clamped to between 0.1 and 1.5 times fovApertureRadius, so it can extend past the
        // aperture. With ringScale 2 it is 94.4, which lies inside [11.8, 177].
        final float primaryMirrorRadius = RangesKt.coerceIn((float)(this.ringScale * fovOffset), 0.1f * fovApertureRadius, fovApertureRadius * 1.5f);
        // Clamped to between 0.05 and 0.8 times fovApertureRadius. A ringOffset of 0.5 gives 23.6,
        // while a ringOffset of 3 gives 141.6, which is cut to 94.4.
        final float totalFov = RangesKt.coerceIn((float)(this.ringOffset * fovOffset), 0.05f * fovApertureRadius, 0.8f * fovApertureRadius);
        final long backgroundColor = AstroCalculatorPaletteHolder.palette.paletteClr;
        // An offset is packed as the raw float bits of x (high 32 bits) and y (low 32 bits).
        final long center = (long)Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xFFFFFFFFL;
        final Offset.Companion offsetCompanion = Offset.Companion;
        // All I0 calls share one center. There are three at fovApertureRadius (two with null in
        // the Stroke slot, then a dashed Stroke), then a null-then-Stroke pair each at
        // primaryMirrorRadius and at totalFov, one at 0.3 × totalFov, and a conditional one at 0.6
        // × totalFov.
        DrawScope.I0(drawScope, backgroundColor, fovApertureRadius, center, null, 0, 120);
        DrawScope.I0(drawScope, Color.c(AstroCalculatorPaletteHolder.palette.dither500Base, 0.3f, 0.0f, 0.0f, 0.0f, 14), fovApertureRadius,
                (long)Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xFFFFFFFFL, null, 0, 120);
        // The array {8, 8} goes to AndroidPathEffect_androidKt.a as this Stroke's path effect;
        // every other Stroke here passes null there.
        final Stroke stroke = new Stroke(drawScope.S1(1.5f), 0.0f, 0, 0, AndroidPathEffect_androidKt.a(new float[] { 8.0f, 8.0f }), 14, null);
        DrawScope.I0(drawScope, Color.c(AstroCalculatorPaletteHolder.palette.dither500Base, 0.5f, 0.0f, 0.0f, 0.0f, 14), fovApertureRadius,
                (long)Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xFFFFFFFFL, stroke, 0, 104);
        DrawScope.I0(drawScope, Color.c(this.ringColor, 0.4f, 0.0f, 0.0f, 0.0f, 14), primaryMirrorRadius,
                (long)Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xFFFFFFFFL, null, 0, 120);
        final Stroke stroke2 = new Stroke(drawScope.S1(3.0f), 0.0f, 0, 0, null, 30, null);
        DrawScope.I0(drawScope, this.ringColor, primaryMirrorRadius,
                (long)Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xFFFFFFFFL, stroke2, 0, 104);
        DrawScope.I0(drawScope, Color.c(AstroCalculatorPaletteHolder.palette.lunarThemeCursorColor, 0.6f, 0.0f, 0.0f, 0.0f, 14), totalFov,
                (long)Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xFFFFFFFFL, null, 0, 120);
        DrawScope.I0(drawScope, AstroCalculatorPaletteHolder.palette.lunarThemeCursorColor, totalFov,
                (long)Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xFFFFFFFFL,
                new Stroke(drawScope.S1(2.0f), 0.0f, 0, 0, null, 30, null), 0, 104);
        DrawScope.I0(drawScope, AstroCalculatorPaletteHolder.palette.eyepieceLensColor, totalFov * 0.3f,
                (long)Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xFFFFFFFFL, null, 0, 120);
        // Runs only when totalFov exceeds S1(20.0f). With totalFov 23.6 and S1(20.0f) yielding 40,
        // this call is skipped.
        if (totalFov > drawScope.S1(20.0f)) {
            DrawScope.I0(drawScope, Color.c(AstroCalculatorPaletteHolder.palette.eyepieceLensColor, 0.35f, 0.0f, 0.0f, 0.0f, 14), totalFov * 0.6f,
                    (long)Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xFFFFFFFFL,
                    new Stroke(drawScope.S1(2.0f), 0.0f, 0, 0, null, 30, null), 0, 104);
        }
        // The square has side 2 × primaryMirrorRadius and is centered on (centerX, centerY). With
        // 94.4 and a center of (200, 150), gridSize is 188.8, gridStep is about 62.93, and
        // gridLeft is 105.6.
        final float gridSize = primaryMirrorRadius * 2.0f;
        final float gridStep = gridSize / 3.0f;
        final float halfGridSize = gridSize / 2.0f;
        final float gridLeft = centerX - halfGridSize;
        final float gridTop = centerY - halfGridSize;
        // line takes the values 0 through 3 inclusive, because the break comes after the calls for
        // 3. That gives both edges plus two interior lines each way, splitting the square into 3
        // by 3 cells: x = 105.6, 168.53, 231.47 and 294.4 in the example.
        int line = 0;
        while (true) {
            final long verticalColor = Color.c(this.ringColor, 0.4f, 0.0f, 0.0f, 0.0f, 14);
            final float lineOffset = line * gridStep;
            final float lineX = gridLeft + lineOffset;
            // Both endpoints share lineX and span from gridTop to gridTop + gridSize.
            DrawScope.A1(drawScope, verticalColor,
                    (long)Float.floatToRawIntBits(lineX) << 32 | Float.floatToRawIntBits(gridTop) & 0xFFFFFFFFL,
                    (long)Float.floatToRawIntBits(lineX) << 32 | Float.floatToRawIntBits(gridTop + gridSize) & 0xFFFFFFFFL,
                    drawScope.S1(1.0f), 0, null, 0, 496);
            final long horizontalColor = Color.c(this.ringColor, 0.4f, 0.0f, 0.0f, 0.0f, 14);
            final float lineY = gridTop + lineOffset;
            // The same lineOffset is reused on the y axis, so iteration k handles the k-th column
            // and the k-th row together.
            DrawScope.A1(drawScope, horizontalColor,
                    (long)Float.floatToRawIntBits(gridLeft) << 32 | Float.floatToRawIntBits(lineY) & 0xFFFFFFFFL,
                    (long)Float.floatToRawIntBits(gridLeft + gridSize) << 32 | Float.floatToRawIntBits(lineY) & 0xFFFFFFFFL,
                    drawScope.S1(1.0f), 0, null, 0, 496);
            if (line == 3) {
                break;
            }
            ++line;
        }
        return Unit.INSTANCE;
    }
}

package com.sollazo.feature.equipment.presentation;

import androidx.compose.ui.geometry.CornerRadius;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.RoundRectKt;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.ClipOp;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope$drawContext$1;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;

import com.sollazo.feature.equipment.domain.model.DsoFramingCalculation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.StringBuilderUtils;

/**
 * Draws the framing preview: a background shape, the clipped bitmap and an outline.
 * Variant 0 uses a 4dp padding, any other variant 8dp.
 */
public final class DsoFramingDrawer implements Function1 {
    /**
     * Only 0 selects the smaller padding; every other value, negative ones included, takes the
     * default branch.
     */
    public final int variant;
    public final DsoFramingCalculation calculation;
    /**
     * When true the frame is a square of the smaller free side, and the field-of-view ratio is not
     * applied.
     */
    public final boolean square;
    /**
     * May be null; then only the background and the outline are drawn.
     */
    public final ImageBitmap bitmap;

    public DsoFramingDrawer(DsoFramingCalculation calculation, boolean square, ImageBitmap bitmap, int variant) {
        this.variant = variant;
        this.calculation = calculation;
        this.square = square;
        this.bitmap = bitmap;
    }

    /**
     * obj must be a DrawScope, otherwise the cast throws ClassCastException; the result is always
     * Unit.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        boolean z = this.square;
        DsoFramingCalculation dsoFramingCalculation = this.calculation;
        switch (this.variant) {
            case 0: {
                DrawScope drawScope = (DrawScope) obj;
                AstroCalculatorColorPalette astroCalculatorColorPalette = AstroCalculatorsScreenKt.colorPalette;
                float f = Float.intBitsToFloat((int) (drawScope.m() >> 32));
                float f2 = Float.intBitsToFloat((int) (drawScope.m() & 0xffffffffL));
                Dp.Companion dpCompanion = Dp.Companion;
                float padding = drawScope.S1(4.0F);
                // Target width/height ratio of the frame, taken from the calculated field of view.
                double d = dsoFramingCalculation.fovWidth / dsoFramingCalculation.fovHeight;
                float f3 = padding * 2.0F;
                float f4 = f - f3;
                float f5 = f2 - f3;
                // Shrink the free area on one axis so the frame keeps ratio d. Example with
                // 300x200 free space, padding 8 and ratio 1.5: 284x184 remain, 284/184 ≈ 1.54 >
                // 1.5, so the width becomes 184 × 1.5 = 276 and the height stays 184.
                if (z) {
                    f4 = Math.min(f4, f5);
                    f5 = f4;
                } else if (f4 / f5 > d) {
                    f4 = (float) (f5 * d);
                } else {
                    f5 = (float) (f4 / d);
                }
                // Split the leftover space evenly. In the example left = (300 − 276) / 2 = 12 and
                // top = (200 − 184) / 2 = 8, so the constrained axis keeps exactly the padding.
                float f7 = (f - f4) / 2.0F;
                float f8 = (f2 - f5) / 2.0F;
                float cornerRadius = drawScope.S1(6.0F);
                // Background, clip, bitmap and outline all use this one rectangle, which keeps
                // them aligned.
                Rect rect = new Rect(f7, f8, f7 + f4, f8 + f5);
                float centerX = Float.intBitsToFloat((int) (rect.f() >> 32));
                float centerY = Float.intBitsToFloat((int) (rect.f() & 0xffffffffL));
                // Offsets, sizes and corner radii are two floats packed into one long
                long center = (long) Float.floatToRawIntBits(centerX) << 32
                        | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                Offset.Companion offsetCompanion = Offset.Companion;
                // Square mode passes half the side and the rectangle centre; otherwise the
                // top-left, size and shared corner radius of the same rectangle.
                if (z) {
                    DrawScope.I0(drawScope, AstroCalculatorPaletteHolder.palette.previewBackground, f4 / 2.0F, center,
                            null, 0, 120);
                } else {
                    long j2 = AstroCalculatorPaletteHolder.palette.previewBackground;
                    long topLeft = (long) Float.floatToRawIntBits(f7) << 32
                            | Float.floatToRawIntBits(f8) & 0xffffffffL;
                    long toRect2 = (long) Float.floatToRawIntBits(f4) << 32
                            | Float.floatToRawIntBits(f5) & 0xffffffffL;
                    Size.Companion sizeCompanion = Size.Companion;
                    long radius = (long) Float.floatToRawIntBits(cornerRadius) << 32
                            | Float.floatToRawIntBits(cornerRadius) & 0xffffffffL;
                    CornerRadius.Companion cornerRadiusCompanion = CornerRadius.Companion;
                    DrawScope.Q0(drawScope, j2, topLeft, toRect2, radius, null, 240);
                }
                // The clip path comes from the same rectangle: plain in square mode, with the
                // corner radius otherwise.
                AndroidPath path = AndroidPath_androidKt.a();
                if (z) {
                    Path.p(path, rect);
                } else {
                    long toCornerRadius = (long) Float.floatToRawIntBits(cornerRadius) << 32
                            | Float.floatToRawIntBits(cornerRadius) & 0xffffffffL;
                    CornerRadius.Companion cornerRadiusCompanion = CornerRadius.Companion;
                    Path.u(path, RoundRectKt.c(toCornerRadius, rect));
                }
                ClipOp.Companion clipOpCompanion = ClipOp.Companion;
                int clipOp = ClipOp.b;
                CanvasDrawScope$drawContext$1 drawContext = drawScope.W1();
                // The value read here before clipping is handed to applyDrawTransform in finally,
                // which runs even if drawing the bitmap throws.
                long previousSize = drawContext.d();
                drawContext.a().r();
                try {
                    drawContext.a.a(path, clipOp);
                    ImageBitmap imageBitmap = this.bitmap;
                    if (imageBitmap != null) {
                        // Offset and size are truncated to whole pixels, e.g. 12.7 → 12 and 276.4
                        // → 276, so each can fall short of the clip rectangle by under one pixel.
                        long dstOffset = (long) (int) f7 << 32 | (int) f8 & 0xffffffffL;
                        IntOffset.Companion intOffsetCompanion = IntOffset.Companion;
                        IntSize.Companion intSizeCompanion = IntSize.Companion;
                        DrawScope.b0(drawScope, imageBitmap, 0L, 0L, dstOffset,
                                (long) (int) f4 << 32 | (int) f5 & 0xffffffffL, 0.0F, null, null, 0, 0, 998);
                    }
                } finally {
                    StringBuilderUtils.applyDrawTransform(drawContext, previousSize);
                }
                // The outline is drawn last, after the clipped section has ended, so it lies over
                // the bitmap edge.
                if (z) {
                    DrawScope.I0(drawScope, AstroCalculatorPaletteHolder.palette.accent, f4 / 2.0F, center,
                            new Stroke(drawScope.S1(2.0F), 0.0F, 0, 0, null, 30, null), 0, 104);
                } else {
                    long j6 = AstroCalculatorPaletteHolder.palette.accent;
                    long topLeft = (long) Float.floatToRawIntBits(f7) << 32
                            | Float.floatToRawIntBits(f8) & 0xffffffffL;
                    long toRect3 = (long) Float.floatToRawIntBits(f4) << 32
                            | Float.floatToRawIntBits(f5) & 0xffffffffL;
                    Size.Companion sizeCompanion = Size.Companion;
                    long radius = (long) Float.floatToRawIntBits(cornerRadius) << 32
                            | Float.floatToRawIntBits(cornerRadius) & 0xffffffffL;
                    CornerRadius.Companion cornerRadiusCompanion = CornerRadius.Companion;
                    DrawScope.Q0(drawScope, j6, topLeft, toRect3, radius,
                            new Stroke(drawScope.S1(2.0F), 0.0F, 0, 0, null, 30, null), 224);
                }
                return unit;
            }
            // Same steps as case 0; only the padding differs (8 instead of 4).
            default: {
                DrawScope drawScope = (DrawScope) obj;
                AstroCalculatorColorPalette astroCalculatorColorPalette2 = AstroCalculatorsScreenKt.colorPalette;
                float f9 = Float.intBitsToFloat((int) (drawScope.m() >> 32));
                float f10 = Float.intBitsToFloat((int) (drawScope.m() & 0xffffffffL));
                Dp.Companion dpCompanion = Dp.Companion;
                float padding = drawScope.S1(8.0F);
                double d2 = dsoFramingCalculation.fovWidth / dsoFramingCalculation.fovHeight;
                float f11 = padding * 2.0F;
                float f12 = f9 - f11;
                float f13 = f10 - f11;
                if (z) {
                    f12 = Math.min(f12, f13);
                    f13 = f12;
                } else if (f12 / f13 > d2) {
                    f12 = (float) (f13 * d2);
                } else {
                    f13 = (float) (f12 / d2);
                }
                float f15 = (f9 - f12) / 2.0F;
                float f16 = (f10 - f13) / 2.0F;
                float cornerRadius = drawScope.S1(6.0F);
                Rect rect2 = new Rect(f15, f16, f15 + f12, f16 + f13);
                float centerX = Float.intBitsToFloat((int) (rect2.f() >> 32));
                float centerY = Float.intBitsToFloat((int) (rect2.f() & 0xffffffffL));
                long center = (long) Float.floatToRawIntBits(centerX) << 32
                        | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                Offset.Companion offsetCompanion = Offset.Companion;
                if (z) {
                    DrawScope.I0(drawScope, AstroCalculatorPaletteHolder.palette.previewBackground, f12 / 2.0F, center,
                            null, 0, 120);
                } else {
                    long j8 = AstroCalculatorPaletteHolder.palette.previewBackground;
                    long topLeft = (long) Float.floatToRawIntBits(f15) << 32
                            | Float.floatToRawIntBits(f16) & 0xffffffffL;
                    long toRect5 = (long) Float.floatToRawIntBits(f12) << 32
                            | Float.floatToRawIntBits(f13) & 0xffffffffL;
                    Size.Companion sizeCompanion = Size.Companion;
                    long radius = (long) Float.floatToRawIntBits(cornerRadius) << 32
                            | Float.floatToRawIntBits(cornerRadius) & 0xffffffffL;
                    CornerRadius.Companion cornerRadiusCompanion = CornerRadius.Companion;
                    DrawScope.Q0(drawScope, j8, topLeft, toRect5, radius, null, 240);
                }
                AndroidPath path2 = AndroidPath_androidKt.a();
                if (z) {
                    Path.p(path2, rect2);
                } else {
                    long toCornerRadius3 = (long) Float.floatToRawIntBits(cornerRadius) << 32
                            | Float.floatToRawIntBits(cornerRadius) & 0xffffffffL;
                    CornerRadius.Companion cornerRadiusCompanion = CornerRadius.Companion;
                    Path.u(path2, RoundRectKt.c(toCornerRadius3, rect2));
                }
                ClipOp.Companion clipOpCompanion = ClipOp.Companion;
                int clipOp = ClipOp.b;
                CanvasDrawScope$drawContext$1 drawContext2 = drawScope.W1();
                long previousSize = drawContext2.d();
                drawContext2.a().r();
                try {
                    drawContext2.a.a(path2, clipOp);
                    ImageBitmap imageBitmap2 = this.bitmap;
                    if (imageBitmap2 != null) {
                        long dstOffset = (long) (int) f15 << 32 | (int) f16 & 0xffffffffL;
                        IntOffset.Companion intOffsetCompanion = IntOffset.Companion;
                        IntSize.Companion intSizeCompanion = IntSize.Companion;
                        DrawScope.b0(drawScope, imageBitmap2, 0L, 0L, dstOffset,
                                (long) (int) f12 << 32 | (int) f13 & 0xffffffffL, 0.0F, null, null, 0, 0, 998);
                    }
                } finally {
                    StringBuilderUtils.applyDrawTransform(drawContext2, previousSize);
                }
                if (z) {
                    DrawScope.I0(drawScope, AstroCalculatorPaletteHolder.palette.accent, f12 / 2.0F, center,
                            new Stroke(drawScope.S1(2.0F), 0.0F, 0, 0, null, 30, null), 0, 104);
                } else {
                    long j12 = AstroCalculatorPaletteHolder.palette.accent;
                    long topLeft = (long) Float.floatToRawIntBits(f15) << 32
                            | Float.floatToRawIntBits(f16) & 0xffffffffL;
                    long toRect6 = (long) Float.floatToRawIntBits(f12) << 32
                            | Float.floatToRawIntBits(f13) & 0xffffffffL;
                    Size.Companion sizeCompanion = Size.Companion;
                    long radius = (long) Float.floatToRawIntBits(cornerRadius) << 32
                            | Float.floatToRawIntBits(cornerRadius) & 0xffffffffL;
                    CornerRadius.Companion cornerRadiusCompanion = CornerRadius.Companion;
                    DrawScope.Q0(drawScope, j12, topLeft, toRect6, radius,
                            new Stroke(drawScope.S1(2.0F), 0.0F, 0, 0, null, 30, null), 224);
                }
                return unit;
            }
        }
    }
}

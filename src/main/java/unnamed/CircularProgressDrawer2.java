/*
 * Builds one frame of a circular indicator on the DrawScope passed to invoke, in three steps.
 * First, a circle outline is sent to DrawScope.I0, using a Color.c variant of color with factor
 * 0.2f and a width of S1(2.0f). Second, only when sweepFraction is non-null, drawScope.P gets a
 * sweep gradient and a 360 × fraction angle. Third, inside a try whose finally restores the
 * canvas, eight pairs of dots are laid out every 45 degrees around the centre. alphaState is read
 * on each invocation, so every redraw uses its current value.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.SweepGradient;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope$drawContext$1;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.unit.Dp;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class CircularProgressDrawer2 implements Function1 {
    public final float strokeWidth;
    public final long color;
    /**
     * When this is null the whole gradient step is skipped. Any other value is multiplied by 360
     * with no cap, so 0.5 gives a 180 degree sweep and 1.5 gives 540.
     */
    public final Float sweepFraction;
    public final State alphaState;

    public CircularProgressDrawer2(float strokeWidth, long color, Float sweepFraction, State alphaState) {
        this.strokeWidth = strokeWidth;
        this.color = color;
        this.sweepFraction = sweepFraction;
        this.alphaState = alphaState;
    }

    @Override
    public final Object invoke(Object drawScopeObj) {
        DrawScope drawScope = (DrawScope) drawScopeObj;
        drawScope.getClass();
        // Half of S1(strokeWidth) serves as the radius for the outline and as the base for the dot
        // distance. For example, an S1 result of 40 gives radius 20, and the dots then sit 17 from
        // the centre.
        float radius = drawScope.S1(this.strokeWidth) / 2.0f;
        long color = this.color;
        long backgroundColor = Color.c(color, 0.2f, 0.0f, 0.0f, 0.0f, 14);
        Object stroke = Stroke.f;
        Dp.Companion companion = Dp.Companion;
        // The outline width comes from a fixed S1(2.0f). The strokeWidth field affects only the
        // radius, not this width.
        float strokeWidth = drawScope.S1(2.0f);
        DrawScope.I0(drawScope, backgroundColor, radius, 0L, new Stroke(strokeWidth, 0.0f, 0, 0, null, 30, null), 0, 108);
        Float sweepFraction = this.sweepFraction;
        if (sweepFraction != null) {
            Brush.Companion companion2 = Brush.Companion;
            Color[] colors = new Color[3];
            colors[0] = new Color(color);
            long lighterColor = Color.c(color, 0.6f, 0.0f, 0.0f, 0.0f, 14);
            colors[1] = new Color(lighterColor);
            colors[2] = new Color(color);
            // The three stops are color, the 0.6f variant, then color again, so the gradient
            // starts and ends on the same colour.
            List gradient = CollectionsKt.listOf(colors);
            Offset.Companion.getClass();
            long center = Offset.d;
            companion2.getClass();
            SweepGradient sweepGradient = new SweepGradient(center, gradient, null, null);
            // For example, a fraction of 0.25 yields a 90 degree sweep.
            float sweepAngle = 360.0f * sweepFraction;
            float progressStrokeWidth = drawScope.S1(4.0f);
            StrokeCap.b.getClass();
            int cap = StrokeCap.c;
            // Unlike the outline stroke, this one carries StrokeCap.c and a width of S1(4.0f).
            Stroke capStroke = new Stroke(progressStrokeWidth, 0.0f, cap, 0, null, 26, null);
            long arcSize = DrawScope.L1(drawScope.m(), 0L);
            DrawScope.c.getClass();
            drawScope.P(sweepGradient, sweepAngle, arcSize, capStroke, DrawScope.Companion.b);
        }
        float alpha = ((Number) this.alphaState.getValue()).floatValue();
        long size = drawScope.h2();
        CanvasDrawScope$drawContext$1 contextState = drawScope.W1();
        // canvasSize is captured before the try and handed to restoreCanvas in the finally block.
        // That call therefore runs even if a draw inside the loop throws.
        long canvasSize = contextState.d();
        contextState.a().r();
        try {
            contextState.a.d(size, alpha);
            for (int i = 0; i < 8; i++) {
                long size2 = drawScope.h2();
                long center2 = size2;
                // The upper 32 bits of the h2() value are read as the x float. Further down, the
                // lower 32 bits of a fresh h2() call are read as y.
                int sizePx4 = (int) (center2 >> 32);
                float centerX = Float.intBitsToFloat(sizePx4);
                float radius2 = 0.85f * radius;
                // The angle is 45 × i degrees. For i = 0 the point is (centerX + 0.85r, centerY);
                // for i = 2 the angle is 90 degrees and the point is (centerX, centerY + 0.85r);
                // eight steps cover the full circle.
                float angleOffset = 45.0f * (float) i;
                double angleRad = Math.toRadians(angleOffset);
                float floatX2 = radius2 * ((float) Math.cos(angleRad));
                float floatX3 = centerX + floatX2;
                long center3 = drawScope.h2();
                int sizePx5 = (int) (center3 & 0xffffffffL);
                float centerY = Float.intBitsToFloat(sizePx5);
                float angleOffset2 = 45.0f * (float) i;
                double angleRad2 = Math.toRadians(angleOffset2);
                float floatX4 = radius2 * ((float) Math.sin(angleRad2));
                float floatX5 = centerY + floatX4;
                // Even indices get S1(3.0f) and factor 1.0, odd indices get S1(2.0f) and 0.6, so
                // large and small dots alternate.
                float dotRadius = i % 2 == 0 ? drawScope.S1(3.0f) : drawScope.S1(2.0f);
                float dotAlpha = i % 2 == 0 ? 1.0f : 0.6f;
                long dotColor = Color.c(this.color, dotAlpha, 0.0f, 0.0f, 0.0f, 14);
                // x is packed into the high 32 bits and y into the low 32 bits, the same layout
                // that was unpacked above. Masking y stops its sign bits from spilling into x.
                long dotCenter = ((long) java.lang.Float.floatToRawIntBits(floatX3) << 32) | (java.lang.Float.floatToRawIntBits(floatX5) & 0xffffffffL);
                Offset.Companion offsetCompanion = Offset.Companion;
                DrawScope.I0(drawScope, dotColor, dotRadius, dotCenter, null, 0, 120);
                // A second circle at the same centre uses 0.3 of the dot factor (0.3 for even,
                // 0.18 for odd) and twice the dot radius.
                float outerAlpha = dotAlpha * 0.3f;
                long outerColor = Color.c(this.color, outerAlpha, 0.0f, 0.0f, 0.0f, 14);
                float dotOuterRadius = 2.0f * dotRadius;
                long dotCenter2 = ((long) java.lang.Float.floatToRawIntBits(floatX3) << 32) | (java.lang.Float.floatToRawIntBits(floatX5) & 0xffffffffL);
                DrawScope.I0(drawScope, outerColor, dotOuterRadius, dotCenter2, null, 0, 120);
            }
        } finally {
            CanvasStateHelper.restoreCanvas(contextState, canvasSize);
        }
        return Unit.INSTANCE;
    }
}

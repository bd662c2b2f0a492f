/*
 * Draws a circular progress indicator as two arcs: a track arc in trackColor over the unfilled
 * part and an indicator arc in color over the filled part. The sweep comes from the progress
 * state, and gapSize becomes a gap angle. The two rotation states are summed and passed with the
 * scope's center to the draw context before either arc is drawn. The finally block restores the
 * draw context even if drawing throws.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope$drawContext$1;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CircularProgressDrawLambda implements Function1 {
    public final State progress;
    public final int strokeCap;
    public final float gapSize;
    public final float strokeWidth;
    public final State baseRotation;
    public final State rotationOffset;
    public final long trackColor;
    public final Stroke stroke;
    public final long color;

    public CircularProgressDrawLambda(State progress, int strokeCap, float gapSize, float strokeWidth, State baseRotation, State rotationOffset, long trackColor, Stroke stroke, long color) {
        this.progress = progress;
        this.strokeCap = strokeCap;
        this.gapSize = gapSize;
        this.strokeWidth = strokeWidth;
        this.baseRotation = baseRotation;
        this.rotationOffset = rotationOffset;
        this.trackColor = trackColor;
        this.stroke = stroke;
        this.color = color;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scopeArg) {
        long trackColor = this.trackColor;
        Stroke stroke = this.stroke;
        long color = this.color;
        DrawScope drawScope = (DrawScope) scopeArg;
        float indicatorSize = ProgressIndicatorKt.a;
        // Progress is read as a fraction and scaled to degrees, so 0.25 gives a 90-degree sweep.
        float sweep = ((Number) this.progress.getValue()).floatValue() * 360.0f;
        StrokeCap.Companion.getClass();
        int cap = this.strokeCap;
        float gap = this.gapSize;
        // Non-butt caps extend past the arc ends, so the gap is widened by the stroke width
        if (cap != 0 && !(Float.intBitsToFloat((int) (drawScope.m() & 0xffffffffL)) > Float.intBitsToFloat((int) (drawScope.m() >> 32)))) {
            gap += this.strokeWidth;
            Dp.Companion companion = Dp.Companion;
        }
        // Converts the gap length into degrees by dividing it by pi times I1 of the float in the
        // high 32 bits of m(), then scaling by 360; e.g. a gap of 10 over 100 times pi (about
        // 314.16) gives about 11.46 degrees.
        float gapSweep = gap / ((float) (drawScope.I1(Float.intBitsToFloat((int) (drawScope.m() >> 32))) * 3.141592653589793d)) * 360.0f;
        float rotation = ((Number) this.baseRotation.getValue()).floatValue();
        float totalRotation = ((Number) this.rotationOffset.getValue()).floatValue() + rotation;
        long center = drawScope.h2();
        CanvasDrawScope$drawContext$1 drawContext = drawScope.W1();
        long previousSize = drawContext.d();
        drawContext.a().r();
        try {
            drawContext.a.d(center, totalRotation);
            // The track starts one gap after the indicator's end and leaves a gap on both sides.
            // min keeps a small sweep from opening gaps wider than itself. With a 90-degree sweep
            // and an 11.46-degree gap, the track starts at 101.46 and spans 247.08 degrees. At
            // zero progress both gaps are 0, so it covers the full 360.
            ProgressIndicatorKt.a(drawScope, Math.min(sweep, gapSweep) + sweep, (360.0f - sweep) - (Math.min(sweep, gapSweep) * 2.0f), trackColor, stroke);
            ProgressIndicatorKt.a(drawScope, 0.0f, sweep, color, stroke);
            return Unit.INSTANCE;
        } finally {
            StringBuilderUtils.applyDrawTransform(drawContext, previousSize);
        }
    }
}

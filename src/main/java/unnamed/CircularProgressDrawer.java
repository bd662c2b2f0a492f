/*
 * Draws a circular progress indicator with gaps between the active arc and the track. On each draw
 * it reads the current progress fraction from a supplier and turns it into degrees. It then makes
 * two calls to ProgressIndicatorKt.a, each with a start angle, a sweep, a colour and the shared
 * stroke: first for the track over the remaining angle, then for the active arc.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CircularProgressDrawer implements Function1<DrawScope, Unit> {
    public final long $activeColor;
    public final int $gapSize;
    public final float $gapSizeDp;
    public final Stroke $stroke;
    public final Function0 $trackAngleRatio;
    public final long $trackColor;

    public CircularProgressDrawer(Function0 function0, int i, float f, float f2, long j, Stroke stroke, long j2) {
        this.$trackAngleRatio = function0;
        this.$gapSize = i;
        this.$gapSizeDp = f;
        this.$strokeWidth = f2;
        this.$trackColor = j;
        this.$stroke = stroke;
        this.$activeColor = j2;
    }

    @Override
    public final Unit invoke(DrawScope drawScope) {
        float gap;
        // A fraction of 0.25 gives a 90-degree progress sweep and leaves 270 for the track; the
        // fraction is not clamped here.
        float progressSweep = ((Number) this.$trackAngleRatio.invoke()).floatValue() * 360.0f;
        float f = 360.0f - progressSweep;
        // the stroke width joins the gap unless the draw area is taller than wide
        if (this.$gapSize != 0 && !(Float.intBitsToFloat((int) (ComposeJvmBridge.size(drawScope) & 4294967295L)) > Float.intBitsToFloat((int) (ComposeJvmBridge.size(drawScope) >> 32)))) {
            gap = this.$strokeWidth + this.$gapSizeDp;
        } else {
            gap = this.$gapSizeDp;
        }
        // The gap length becomes degrees by dividing it by pi times a width-derived value and
        // scaling by 360. The result is capped at the progress sweep, so a progress of 0 yields a
        // gap sweep of 0.
        float gapSweep = Math.min(progressSweep, gap / (float) (drawScope.I1(Float.intBitsToFloat((int) (ComposeJvmBridge.size(drawScope) >> 32))) * 3.141592653589793) * 360.0f);
        // The track starts gapSweep past the end of the progress arc and loses one gap at each
        // end. With a 90-degree progress and a 10-degree gap, it starts at 370 and sweeps 270 - 20
        // = 250.
        ProgressIndicatorKt.a(drawScope, progressSweep + 270.0f + gapSweep, f - (2.0f * gapSweep), this.$trackColor, this.$stroke);
        ProgressIndicatorKt.a(drawScope, 270.0f, progressSweep, this.$activeColor, this.$stroke);
        return Unit.INSTANCE;
    }

    public final float $strokeWidth;
}

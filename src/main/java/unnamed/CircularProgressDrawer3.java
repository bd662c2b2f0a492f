/*
 * Renders a progress indicator on the DrawScope it receives: it reads the current progress, passes
 * ProgressIndicatorKt.b the track range from just past the progress and a gap up to 1 when that
 * range fits, then the range from 0 to progress, and finally hands the scope to the stop-indicator
 * callback. The cap, gap and colors are fixed at construction, while progress is re-read on every
 * call.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CircularProgressDrawer3 implements Function1 {
    public final int strokeCap;
    public final float gapSize;
    public final Function0 progress;
    public final long trackColor;
    public final long color;
    public final Function1 drawStopIndicator;

    public CircularProgressDrawer3(int strokeCap, float gapSize, Function0 progress, long trackColor, long color, Function1 drawStopIndicator) {
        this.strokeCap = strokeCap;
        this.gapSize = gapSize;
        this.progress = progress;
        this.trackColor = trackColor;
        this.color = color;
        this.drawStopIndicator = drawStopIndicator;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        float strokeWidth = Float.intBitsToFloat((int) (ComposeJvmBridge.size(drawScope) & 4294967295L));
        StrokeCap.Companion.getClass();
        int cap = this.strokeCap;
        float gap = this.gapSize;
        // a non-butt cap extends past the line ends, so the gap grows by the stroke width
        if (cap != 0 && !(Float.intBitsToFloat((int) (ComposeJvmBridge.size(drawScope) & 4294967295L)) > Float.intBitsToFloat((int) (ComposeJvmBridge.size(drawScope) >> 32)))) {
            gap += drawScope.I1(strokeWidth);
            Dp.Companion companion = Dp.Companion;
        }
        float gapFraction = gap / drawScope.I1(Float.intBitsToFloat((int) (ComposeJvmBridge.size(drawScope) >> 32)));
        float floatValue = ((Number) this.progress.invoke()).floatValue();
        // Progress plus the gap fraction, with the gap capped at the progress itself: progress 0.3
        // with a 0.05 gap gives 0.35, while progress 0.02 gives 0.04.
        float trackStart = Math.min(floatValue, gapFraction) + floatValue;
        // With progress 0.98 and a 0.05 gap the start is 1.03, so no track range is passed at all.
        if (trackStart <= 1.0f) {
            ProgressIndicatorKt.b(drawScope, trackStart, 1.0f, this.trackColor, strokeWidth, cap);
        }
        ProgressIndicatorKt.b(drawScope, 0.0f, floatValue, this.color, strokeWidth, cap);
        this.drawStopIndicator.invoke(drawScope);
        return Unit.INSTANCE;
    }
}

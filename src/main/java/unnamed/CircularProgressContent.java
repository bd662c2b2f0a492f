/*
 * Holds the arguments of a determinate circular progress indicator and replays that call,
 * returning Unit, when invoked with a Composer and an int.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CircularProgressContent implements Function2 {
    public final float progress;
    public final Modifier modifier;
    public final long color;
    public final float strokeWidth;
    public final int changed;
    public final int changed1;

    public CircularProgressContent(float progress, Modifier modifier, long color,
            float strokeWidth, int changed, int changed1) {
        this.progress = progress;
        this.modifier = modifier;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ((Integer) p1).intValue();
        // Progress, color and stroke width are stored as primitives. Changed gets its low bit set
        // before updateChangedFlags, while changed1 passes through as given. The int in p1 is cast
        // only as a type check.
        ProgressIndicatorKt.CircularProgressIndicator_MBs18nI(progress, modifier, color, strokeWidth, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changed1);
        return Unit.INSTANCE;
    }
}

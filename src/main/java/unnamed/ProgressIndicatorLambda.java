/*
 * Holds a deferred call to one of three Material 3 progress-indicator composables, with all of its
 * arguments, so that the call can be replayed later with a Composer. The constructor overload
 * fixes kind: progress first gives 1, (modifier, color, progress, ...) gives 2, and (modifier,
 * color, trackColor, strokeCap, progress, ...) gives 0. invoke passes the stored values to the
 * matching function in the same order that constructor took them.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorLambda implements Function2 {
    /**
     * Only 0, 1 or 2, since each constructor hard-codes it; 2 reaches the default branch, which
     * calls the circular indicator.
     */
    public final int kind;
    public final Modifier modifier;
    public final long color;
    public final long trackColor;
    public final int strokeCap;
    /**
     * Forwarded to the composable with its lowest bit set before updateChangedFlags is applied, so
     * a stored 6 becomes 7.
     */
    public final int changed;
    public final int defaultFlags;
    public final float progress;

    /**
     * Progress comes first here, which is what separates this overload from the other two with the
     * same parameter types.
     */
    public ProgressIndicatorLambda(float progress, Modifier modifier, long color, long trackColor, int strokeCap, int changed, int defaultFlags) {
        this.kind = 1;
        this.progress = progress;
        this.modifier = modifier;
        this.color = color;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    public ProgressIndicatorLambda(Modifier modifier, long color, float progress, long trackColor, int strokeCap, int changed, int defaultFlags) {
        this.kind = 2;
        this.modifier = modifier;
        this.color = color;
        this.progress = progress;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    public ProgressIndicatorLambda(Modifier modifier, long color, long trackColor, int strokeCap, float progress, int changed, int defaultFlags) {
        this.kind = 0;
        this.modifier = modifier;
        this.color = color;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.progress = progress;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.changed;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The same or-with-1 step appears in every branch, so each replayed call gets bit
                // 0 set whatever value was stored.
                int flags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                ProgressIndicatorKt.LinearProgressIndicator_rIrjwxo(this.modifier, this.color, this.trackColor, this.strokeCap, this.progress, composer, flags, this.defaultFlags);
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                ProgressIndicatorKt.LinearProgressIndicator__5eSR_E(this.progress, this.modifier, this.color, this.trackColor, this.strokeCap, composer2, flags2, this.defaultFlags);
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(this.modifier, this.color, this.progress, this.trackColor, this.strokeCap, composer3, flags3, this.defaultFlags);
                return unit;
        }
    }
}

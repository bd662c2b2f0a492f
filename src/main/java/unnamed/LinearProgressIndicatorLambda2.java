/*
 * Restart lambda for the Material3 LinearProgressIndicator. It captures the progress supplier,
 * modifier, two long values, the int stroke cap and two masks, and on invoke re-calls the
 * indicator with the given Composer.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LinearProgressIndicatorLambda2
implements Function2 {
    public final int changed;
    public final int changedFlags;
    public final long color;
    public final Modifier modifier;
    public final Function0 progress;
    public final long trackColor;
    public final int strokeCap;

    /**
     * Parameters map in order to progress, modifier, color, trackColor, strokeCap, changed and
     * changedFlags, and the two longs stay primitive.
     */
    public LinearProgressIndicatorLambda2(Function0 function0, Modifier modifier, long l, long l2, int n, int n2, int n3) {
        this.progress = function0;
        this.modifier = modifier;
        this.color = l;
        this.trackColor = l2;
        this.strokeCap = n;
        this.changed = n2;
        this.changedFlags = n3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        object = (Composer)object;
        ((Integer)object2).intValue();
        ProgressIndicatorKt.LinearProgressIndicator__5eSR_E_2(this.progress, this.modifier, this.color, this.trackColor, this.strokeCap, (Composer)object, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), (int)this.changedFlags);
        return Unit.INSTANCE;
    }
}

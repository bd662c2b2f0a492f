/*
 * Restart lambda for the Material 3 LinearProgressIndicator. It captures the modifier, two long
 * values, an int and the masks, and replays them with the new Composer each time Compose restarts
 * the scope.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LinearProgressIndicatorLambda implements Function2 {
    public final Modifier modifier;
    public final long firstLong;
    public final long secondLong;
    public final int packedValue;
    public final int changed;
    public final int defaultFlags;

    public LinearProgressIndicatorLambda(Modifier modifier, long firstLong, long secondLong, int packedValue, int changed, int defaultFlags) {
        this.modifier = modifier;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.packedValue = packedValue;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The refreshed mask, with its low bit set, makes the indicator run again instead of
        // skipping. defaultFlags passes through untouched, and the Integer argument above is
        // ignored.
        ProgressIndicatorKt.LinearProgressIndicator_2cYBFYY(this.modifier, this.firstLong, this.secondLong, this.packedValue, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}

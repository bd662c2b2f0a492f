/*
 * Replays a LinearProgressIndicator call each time it is invoked with a composer. The call uses a
 * captured progress value, a modifier and two colors held as packed long values.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LinearProgressLambda implements Function2 {

    public final float progress;
    public final Modifier modifier;
    /**
     * Compose colors are carried in their packed long form, so both colors pass straight through
     * without boxing.
     */
    public final long color;
    public final long trackColor;
    public final int changedFlags;
    public final int changedFlags1;

    public LinearProgressLambda(float progress, Modifier modifier, long color, long trackColor, int changedFlags, int changedFlags1) {
        this.progress = progress;
        this.modifier = modifier;
        this.color = color;
        this.trackColor = trackColor;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The caller's changed value is dropped. The first captured flag word gets bit 1 and
        // updateChangedFlags, and the second is forwarded unchanged.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ProgressIndicatorKt.LinearProgressIndicator_eaDK9VM(this.progress, this.modifier, this.color, this.trackColor, composer, updatedFlags, this.changedFlags1);
        return Unit.INSTANCE;
    }
}

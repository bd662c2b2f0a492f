/*
 * Wraps an AnimationState in a no-argument callback that, when invoked, marks that state as not
 * running and returns Unit.
 */
package unnamed;

import androidx.compose.animation.core.AnimationState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimationResetLambda implements Function0 {
    public final int variant;
    public final AnimationState state;

    public AnimationResetLambda(int variant, AnimationState state) {
        this.variant = variant;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Both branches make the same call, so the captured variant does not change the effect;
        // every value clears the running flag.
        switch (this.variant) {
            case 0:
                this.state.setRunning$animation_core(false);
                return unit;
            default:
                this.state.setRunning$animation_core(false);
                return unit;
        }
    }
}

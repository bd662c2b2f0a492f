/*
 * Replays one of two lifecycle effect composables with a supplied Composer, chosen by variant.
 * Both branches pass the same captured owner, effects function and defaults, and the changed mask
 * with its low bit set through updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LifecycleEffectLambda3 implements Function2 {
    public final int variant;
    public final LifecycleOwner lifecycleOwner;
    public final Function1 effects;
    public final int changed;
    public final int defaults;

    /**
     * variant is the last constructor parameter. Zero selects LifecycleResumeEffect and any other
     * value selects LifecycleStartEffect.
     */
    public LifecycleEffectLambda3(LifecycleOwner lifecycleOwner, Function1 effects, int changed, int defaults, int variant) {
        this.variant = variant;
        this.lifecycleOwner = lifecycleOwner;
        this.effects = effects;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                LifecycleEffectKt.LifecycleResumeEffect(this.lifecycleOwner, this.effects, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                LifecycleEffectKt.LifecycleStartEffect(this.lifecycleOwner, this.effects, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
        }
        // Both branches break out to return Unit, so the caller gets the same result whichever
        // effect ran.
        return unit;
    }
}

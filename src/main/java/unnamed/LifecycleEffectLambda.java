/*
 * Replays a lifecycle effect call with captured arguments. Kind 0 calls LifecycleStartEffect and
 * any other kind calls LifecycleResumeEffect, each with the same key, owner, effects callback and
 * defaults mask. Both pass the captured changed bits with bit 0 set and run through
 * updateChangedFlags. The Integer given to invoke is unboxed and its value discarded, so the
 * Composer is the only caller-supplied value that reaches the effect.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LifecycleEffectLambda implements Function2 {
    /**
     * Only 0 is tested; every other value selects the resume effect.
     */
    public final int kind;
    public final Object key;
    public final LifecycleOwner lifecycleOwner;
    public final Function1 effects;
    public final int changed;
    public final int defaults;

    public LifecycleEffectLambda(Object key, LifecycleOwner lifecycleOwner, Function1 effects, int changed, int defaults, int kind) {
        this.kind = kind;
        this.key = key;
        this.lifecycleOwner = lifecycleOwner;
        this.effects = effects;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object intValue) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        // These are the captured changed bits, not the caller's; for example, 4 becomes 5 before
        // the rewrite.
        int changed = this.changed;
        switch (i) {
            case 0:
                Composer composer2 = (Composer) composer;
                ((Integer) intValue).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                LifecycleEffectKt.LifecycleStartEffect(this.key, this.lifecycleOwner, this.effects, composer2, $changed, this.defaults);
                return unit;
            default:
                Composer composer3 = (Composer) composer;
                ((Integer) intValue).intValue();
                int $changed2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                LifecycleEffectKt.LifecycleResumeEffect(this.key, this.lifecycleOwner, this.effects, composer3, $changed2, this.defaults);
                return unit;
        }
    }
}

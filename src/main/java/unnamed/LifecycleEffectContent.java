/*
 * Defers a call to one of the lifecycle effect composables, holding its keys, lifecycle owner and
 * effect block, so it can run as a Function2 of a Composer and a change mask. classId 0 runs
 * LifecycleResumeEffect and any other value runs LifecycleStartEffect, with the same arguments in
 * the same order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LifecycleEffectContent implements Function2 {
    /**
     * Supplied by the caller. 0 selects the resume effect, and any other value selects the start
     * effect.
     */
    public final int classId;
    public final Object[] keys;
    public final LifecycleOwner lifecycleOwner;
    public final Function1 effects;
    public final int changed;
    public final int defaultFlags;

    public LifecycleEffectContent(Object[] keys, LifecycleOwner lifecycleOwner, Function1 effects, int changed, int defaultFlags, int classId) {
        this.classId = classId;
        this.keys = keys;
        this.lifecycleOwner = lifecycleOwner;
        this.effects = effects;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.classId) {
            case 0:
                Composer resumeComposer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // The incoming mask is only cast. What goes out is the stored changed, with bit 0
                // set and passed through updateChangedFlags, so the restarted effect does not
                // skip.
                LifecycleEffectKt.LifecycleResumeEffect(this.keys, this.lifecycleOwner, this.effects, resumeComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            default:
                Composer startComposer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                LifecycleEffectKt.LifecycleStartEffect(this.keys, this.lifecycleOwner, this.effects, startComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}

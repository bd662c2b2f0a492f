/*
 * Runs a lifecycle effect again with the keys, owner and effect block captured at construction, as
 * a function of a Composer and an int. Variant 0 calls LifecycleResumeEffect and any other variant
 * calls LifecycleStartEffect. Both calls receive the same three keys, the owner, the effects block
 * and the masks.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LifecycleEffectComposable implements Function2 {
    public final int variant;
    public final Object key1;
    public final Object key2;
    public final Object key3;
    public final LifecycleOwner lifecycleOwner;
    public final Function1 effects;
    public final int changed;
    public final int defaults;

    /**
     * The last int picks the variant; the first two ints are the changed and defaults masks.
     */
    public LifecycleEffectComposable(Object obj, Object obj2, Object obj3, LifecycleOwner lifecycleOwner, Function1 function1, int i, int i2, int i3) {
        this.variant = i3;
        this.key1 = obj;
        this.key2 = obj2;
        this.key3 = obj3;
        this.lifecycleOwner = lifecycleOwner;
        this.effects = function1;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.defaults;
        Object obj3 = this.key3;
        Object obj4 = this.key2;
        Object obj5 = this.key1;
        Unit unit = Unit.INSTANCE;
        int i2 = this.changed;
        switch (this.variant) {
            case 0:
                // The fields are read into Object locals and cast back to their own declared types
                // in the call, so these casts always succeed.
                Object obj6 = this.effects;
                Object obj7 = this.lifecycleOwner;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Only the changed mask gains its lowest bit before updateChangedFlags; defaults
                // goes through as stored.
                LifecycleEffectKt.LifecycleResumeEffect(obj5, obj4, obj3, (LifecycleOwner) obj7, (Function1) obj6, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), i);
                return unit;
            // Every variant except 0 lands here.
            default:
                Object obj8 = this.effects;
                Object obj9 = this.lifecycleOwner;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                LifecycleEffectKt.LifecycleStartEffect(obj5, obj4, obj3, (LifecycleOwner) obj9, (Function1) obj8, composer2, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), i);
                return unit;
        }
    }
}

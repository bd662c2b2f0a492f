/*
 * Re-invokes one of two BackHandler composables, chosen by kind, with the enabled flag, callback
 * and flag masks captured earlier.
 */
package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.material3.internal.BackHandler_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BackHandlerComposable implements Function2 {
    public final int kind;
    public final int defaults;
    public final boolean enabled;
    public final Function0 onBack;
    public final int changed;

    /**
     * Argument order differs from field order; kind comes last.
     */
    public BackHandlerComposable(boolean enabled, Function0 onBack, int changed, int defaults, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.onBack = onBack;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ((Number) changedArg).intValue();
                // Kind 0 uses the androidx.activity.compose BackHandler.
                BackHandlerKt.BackHandler(this.enabled, this.onBack, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return unit;
            default:
                ((Number) changedArg).intValue();
                // Any other kind, including negatives, uses the Material3 internal BackHandler.
                BackHandler_androidKt.BackHandler(this.enabled, this.onBack, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return unit;
        }
    }
}

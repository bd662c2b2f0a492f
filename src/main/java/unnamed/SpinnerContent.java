/*
 * Replays a toolbar or loading spinner call with a captured modifier, color and flag words when
 * invoked with a Composer and a changed flag.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.MOSpinnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpinnerContent implements Function2 {
    public final long color;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;
    /**
     * 0 selects MOToolbarSpinner_iJQMabo; any other value selects MOLoadingSpinner_iJQMabo.
     */
    public final int variant;

    public SpinnerContent(Modifier modifier, long color, int changed, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        int changedFlags = this.changed;
        switch (variant) {
            case 0:
                ((Integer) changedArg).intValue();
                // The captured changed gets bit 0 set before RecomposeScopeImplKt.a, so 4 goes in
                // as 5. defaults passes untouched, and the invoke flag is only cast.
                MOSpinnerKt.MOToolbarSpinner_iJQMabo(this.modifier, this.color, (Composer) composerArg, RecomposeScopeImplKt.a(changedFlags | 1), this.defaults);
                return unit;
            default:
                ((Integer) changedArg).intValue();
                // Same arguments and flag handling as case 0.
                MOSpinnerKt.MOLoadingSpinner_iJQMabo(this.modifier, this.color, (Composer) composerArg, RecomposeScopeImplKt.a(changedFlags | 1), this.defaults);
                return unit;
        }
    }
}

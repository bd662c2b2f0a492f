/*
 * Captures the arguments of one of two composable calls so the call can be replayed later with a
 * Composer. invoke ignores the incoming Integer, sets the lowest bit of the stored changed mask
 * through updateChangedFlags, and passes defaults through unchanged. The constructor used fixes
 * variant, and variant fixes both the target function and the cast applied to callback.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.presentation.compose.components.BortleScaleSelectorKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BortleScaleSelectorLambda implements Function2 {
    public final int variant;
    public final int bortleScale;
    public final boolean deleteEnabled;
    /**
     * Typed only as Function: a one-argument callback comes with variant 0 and a zero-argument one
     * with variant 1, and invoke casts back on that assumption.
     */
    public final Function callback;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * A Function1 callback selects variant 0, so invoke calls BortleScaleSelector.
     */
    public BortleScaleSelectorLambda(int i, int i2, int i3, Modifier modifier, Function1 function1, boolean z) {
        this.variant = 0;
        this.bortleScale = i;
        this.callback = function1;
        this.modifier = modifier;
        this.deleteEnabled = z;
        this.changed = i2;
        this.defaults = i3;
    }

    /**
     * A Function0 callback selects variant 1, so invoke calls SkyQualityLocationSummaryRow.
     */
    public BortleScaleSelectorLambda(int i, int i2, int i3, Modifier modifier, Function0 function0, boolean z) {
        this.variant = 1;
        this.bortleScale = i;
        this.deleteEnabled = z;
        this.callback = function0;
        this.modifier = modifier;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BortleScaleSelectorKt.BortleScaleSelector(this.bortleScale, (Function1) this.callback, this.modifier, this.deleteEnabled, composer, i, this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The argument order differs from the variant 0 call: deleteEnabled comes before
                // callback and modifier here.
                BortleScaleSelectorKt.SkyQualityLocationSummaryRow(this.bortleScale, this.deleteEnabled, (Function0) this.callback, this.modifier, composer2, i2, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
